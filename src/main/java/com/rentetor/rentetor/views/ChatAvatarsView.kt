/*
 * Custom view that shows a chat's avatars: one large image for a single member, or up to three
 * smaller images plus a "+N" count over a scrim for larger groups, with an optional online-status
 * checkbox. The constructors inflate the layout and read XML sizes once, fixing the dimensions of
 * every child. After that, assigning avatars or isOnline only toggles visibility and reloads
 * images. Both values are saved into a Bundle around the superclass state so they come back on
 * restore.
 */
package com.rentetor.rentetor.views

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.RequiresApi
import androidx.constraintlayout.widget.ConstraintLayout

import com.rentetor.rentetor.R
import com.rentetor.rentetor.extensions.setToVisibility
import com.rentetor.rentetor.utils.GlideApp

/**
 * Customized view which displays avatars depending on the size of the [avatars] list.
 * Also supports online status.
 */
class ChatAvatarsView : FrameLayout {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Must run in every constructor so the child views exist before the lazy lookups below or
        // the property setters touch them.
        setUp(attrs)
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        setUp(attrs)
    }

    /**
     * Bundle keys used by onSaveInstanceState and onRestoreInstanceState.
     */
    private val KEY_SUPER_STATE = "KEY_SUPER_STATE"

    private val KEY_AVATARS_STATE = "KEY_AVATARS_STATE"
    private val KEY_IS_ONLINE_STATE = "KEY_IS_ONLINE_STATE"

    private val iv_third: ImageView by lazy { findViewById<ImageView>(R.id.iv_third) }
    private val iv_second: ImageView by lazy { findViewById<ImageView>(R.id.iv_second) }
    private val iv_first: ImageView by lazy { findViewById<ImageView>(R.id.iv_first) }
    private val iv_avatar: ImageView by lazy { findViewById<ImageView>(R.id.iv_avatar) }
    private val iv_scrim: ImageView by lazy { findViewById<ImageView>(R.id.iv_scrim) }
    private val tv_avatar_count: TextView by lazy { findViewById<TextView>(R.id.tv_avatar_count) }

    private val cb_online_status: CheckBox by lazy { findViewById<CheckBox>(R.id.cb_online_status) }

    // view attributes
    private var imageSize: Float = 0F
    /**
     * Defaults to imageSize when the private_image_size attribute is absent.
     */
    private var privateImageSize: Float = 0F // size for the imageview when

    // this.avatars.size == 1
    private var onlineStatusSize: Float = 0F
    /**
     * Fraction of imageSize used as each stacked image's start margin, e.g. imageSize 40px and 0.5
     * give a 20px offset.
     */
    private var spreadPercentageOfSize = 0F // how much to each avatar circles in percentage
    private var countTextSize: Float = 0F

    /**
     * A list of avatars which will be shown.
     * If there are more than 3, the remaining count is shown.
     */
    var avatars: List<String?> = listOf()
        set(value) {
            field = value
            // getOrNull yields null past the end of the list, so short lists pass null to load.
            val avatar1 = value.getOrNull(0)
            val avatar2 = value.getOrNull(1)
            val avatar3 = value.getOrNull(2)
            // setting multiple avatars
            iv_first.setToVisibility(value.size > 1)
            GlideApp.with(this)
                .load(avatar1)
                .asUserAvatar()
                .into(iv_first)
            iv_second.setToVisibility(value.size > 1)
            GlideApp.with(this)
                .load(avatar2)
                .asUserAvatar()
                .into(iv_second)
            iv_third.setToVisibility(value.size > 2)
            GlideApp.with(this)
                .load(avatar3)
                .asUserAvatar()
                .into(iv_third)
            // setting 1 single avatar
            iv_avatar.setToVisibility(value.size == 1)
            GlideApp.with(this)
                .load(avatar1) // null if the list is empty
                .asUserAvatar()
                .into(iv_avatar)
            // setting avatar count
            val countSize = value.size - 3
            iv_scrim.setToVisibility(countSize > 0)
            tv_avatar_count.setToVisibility(countSize > 0)
            tv_avatar_count.text = "+$countSize"
        }

    /**
     * if true then the [cb_online_status] will be visible
     */
    var isOnline: Boolean = false
        set(value) {
            field = value
            cb_online_status.setToVisibility(value)
        }

    private fun setUp(attrs: AttributeSet?) {
        inflate(context, R.layout.view_chat_avatars, this)
        // Without attributes, the sizes stay 0F and the layout's own dimensions are left
        // unchanged.
        attrs?.let { resolveAttrs(it) }
    }

    private fun resolveAttrs(attrs: AttributeSet) {
        with(
            context.obtainStyledAttributes(
                attrs,
                R.styleable.ChatAvatarsView, 0, 0
            )
        ) {
            try {
                // -1F marks a missing attribute; only the online-status size is checked for it
                // below.
                imageSize = getDimension(R.styleable.ChatAvatarsView_image_size, -1F)
                privateImageSize = getDimension(R.styleable.ChatAvatarsView_private_image_size, imageSize)
                onlineStatusSize = getDimension(R.styleable.ChatAvatarsView_online_status_size, -1F)
                spreadPercentageOfSize = getFloat(R.styleable.ChatAvatarsView_spread_percentage, -1F)
                countTextSize = getDimension(R.styleable.ChatAvatarsView_count_text_size, -1F)
            } finally {
                // In finally, so the TypedArray is released even if a read throws.
                recycle()
            }
        }

        // setting laying parameters
        (iv_third.layoutParams as ConstraintLayout.LayoutParams).apply {
            width = imageSize.toInt()
            height = imageSize.toInt()
            // The second and third images are offset by the same margin, which makes them overlap
            // in a spread stack.
            marginStart = (imageSize * spreadPercentageOfSize).toInt()
        }
        (iv_second.layoutParams as ConstraintLayout.LayoutParams).apply {
            width = imageSize.toInt()
            height = imageSize.toInt()
            marginStart = (imageSize * spreadPercentageOfSize).toInt()
        }
        (iv_first.layoutParams as ConstraintLayout.LayoutParams).apply {
            width = imageSize.toInt()
            height = imageSize.toInt()
        }
        (iv_avatar.layoutParams as ConstraintLayout.LayoutParams).apply {
            width = privateImageSize.toInt()
            height = privateImageSize.toInt()
        }
        (cb_online_status.layoutParams as ConstraintLayout.LayoutParams).apply {
            // use defined width or default
            if (onlineStatusSize != -1F) width = onlineStatusSize.toInt()
            if (onlineStatusSize != -1F) height = onlineStatusSize.toInt()
            // Radius for ConstraintLayout circular positioning, half the single-avatar size, e.g.
            // 48px gives 24, placing the status on that avatar's edge.
            circleRadius = privateImageSize.div(2).toInt()
        }

        // apply parameters
        iv_third.layoutParams = iv_third.layoutParams
        iv_second.layoutParams = iv_second.layoutParams
        iv_first.layoutParams = iv_first.layoutParams
        iv_avatar.layoutParams = iv_avatar.layoutParams
        cb_online_status.layoutParams = cb_online_status.layoutParams

        // Pixel units, because getDimension already converted the attribute to pixels.
        tv_avatar_count.setTextSize(TypedValue.COMPLEX_UNIT_PX, countTextSize)
    }

    override fun onSaveInstanceState(): Parcelable? {
        val bundle = Bundle()

        bundle.putParcelable(KEY_SUPER_STATE, super.onSaveInstanceState())
        // Copied into an ArrayList because putStringArrayList accepts only that type.
        bundle.putStringArrayList(KEY_AVATARS_STATE, ArrayList<String?>(avatars))
        bundle.putBoolean(KEY_IS_ONLINE_STATE, isOnline)

        return bundle
    }

    override fun onRestoreInstanceState(restoredState: Parcelable?) {
        if (restoredState is Bundle) {
            // Goes through the setters, so images and visibility are rebuilt; a missing list
            // restores as empty.
            avatars = restoredState.getStringArrayList(KEY_AVATARS_STATE)?.toList() ?: listOf()
            isOnline = restoredState.getBoolean(KEY_IS_ONLINE_STATE, isOnline)
            super.onRestoreInstanceState(restoredState.getParcelable(KEY_SUPER_STATE))
            return
        }
        // States that are not this view's Bundle go to the superclass unchanged.
        super.onRestoreInstanceState(restoredState)
    }
}
