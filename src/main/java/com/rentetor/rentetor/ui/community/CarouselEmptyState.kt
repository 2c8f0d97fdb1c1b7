/*
 * Custom ConstraintLayout for a carousel's empty state. Its setters find child views by id and
 * fill the subtitle, the top image, and the action button's text and click handler. setHeightRes
 * sizes the view itself. A null or empty subtitle and a null image hide their views instead of
 * leaving old content.
 */
package com.rentetor.rentetor.ui.community

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DimenRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.rentetor.rentetor.R
import com.rentetor.rentetor.extensions.setToVisibility

class CarouselEmptyState : ConstraintLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * JvmOverloads gives Java callers a no-argument version that uses the standard carousel item
     * height.
     */
    @JvmOverloads
    fun setHeightRes(@DimenRes heightRes: Int = R.dimen.community_carousel_item_height) {
        // Needs existing layoutParams, as when the view sits in a parent. Assigning them again
        // makes the new height take effect.
        layoutParams = layoutParams.apply {
            height = resources.getDimensionPixelSize(heightRes)
        }
    }

    fun setSubtitleText(text: CharSequence?) {
        // A null or empty text hides the subtitle, and any other text shows it.
        findViewById<TextView>(R.id.tv_subtitle).setToVisibility(!text.isNullOrEmpty())
        findViewById<TextView>(R.id.tv_subtitle).text = text
    }

    fun setButtonText(text: CharSequence?) {
        findViewById<Button>(R.id.btn_action).text = text
    }

    fun setImage(resource: Int?) {
        findViewById<ImageView>(R.id.iv_top_image).setToVisibility(resource != null)

        resource?.let {
            findViewById<ImageView>(R.id.iv_top_image).setImageResource(resource)
        }
    }

    /**
     * Each call replaces the button's previous click listener.
     */
    fun setActionButton(onClick: () -> Unit) {
        findViewById<Button>(R.id.btn_action).setOnClickListener { onClick() }
    }
}
