/*
 * Epoxy model that renders one contact in a carousel: name, avatar, a single description line and
 * an invite button whose label depends on whether the contact was already invited. Epoxy reuses
 * holders across models, so every bind first restores the row to a known baseline through
 * resetToDefaults. It then overrides only what this row shows. The Holder exposes the row's views
 * by id, and unbind clears pending image loads so a recycled row does not show an old image.
 */
package com.rentetor.rentetor.ui.community

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.rentetor.rentetor.R
import com.rentetor.rentetor.extensions.setToVisibility
import com.rentetor.rentetor.utils.GlideApp
import com.rentetor.rentetor.views.KotlinEpoxyHolder
import com.rentetor.rentetor.views.LoadingView
import de.hdodenhof.circleimageview.CircleImageView

@EpoxyModelClass(layout = R.layout.carousel_user_item_view)
abstract class CarouselContactModel : EpoxyModelWithHolder<CarouselContactModel.Holder>() {

    /**
     * Must be assigned before bind runs, because reading an unset lateinit property throws.
     */
    @EpoxyAttribute
    lateinit var username: String

    @EpoxyAttribute
    var avatarUrl: String? = null

    @EpoxyAttribute
    var primaryDescription: String? = null

    /**
     * Picks the button label in bind: true shows the reinvite text, false the invite text.
     */
    @EpoxyAttribute
    @JvmField
    var alreadyInvitedToRentetor: Boolean = false

    /**
     * When null, the button keeps no click listener, because resetToDefaults has already removed
     * the old one.
     */
    @EpoxyAttribute
    var primaryActionClicked: (() -> Unit)? = null

    override fun bind(holder: Holder) {
        // Must come first: the holder may still carry listeners, colors and visibility from the
        // model bound before, and the lines below override parts of this baseline.
        resetToDefaults(holder)

        holder.tv_user_name.text = username

        GlideApp.with(holder.iv_profile)
            .load(avatarUrl)
            .asUserAvatar()
            .into(holder.iv_profile)


        // The background and second subtitle are hidden again here, although resetToDefaults made
        // the background visible.
        holder.iv_background.setToVisibility(false)
        holder.tv_subtitle_details_first.text = primaryDescription
        holder.tv_subtitle_details_second.setToVisibility(false)
        holder.tv_request_status.run {
            setText(
                when {
                    alreadyInvitedToRentetor -> R.string.contacts_item_button_reinvite
                    else -> R.string.contacts_item_button_invite
                }
            )

            // Replaces the friend-style text colors and background applied in resetToDefaults with
            // the invite-button style.
            setTextColor(
                ContextCompat.getColorStateList(
                    holder.tv_request_status.context,
                    R.color.sl_button_rentetor_label_text_state
                )
            )
            setBackgroundResource(R.drawable.sl_rentetor_small_button_style)
        }

        // The action is captured once, so the listener calls the lambda that was set when this
        // bind ran.
        primaryActionClicked?.let { action ->
            holder.tv_request_status.setOnClickListener {
                action.invoke()
            }
        }

    }

    private fun resetToDefaults(holder: Holder) {
        // Removes any compound drawables left beside the name by the model bound before.
        holder.tv_user_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        holder.btn_hide.setToVisibility(false)
        holder.iv_background.setToVisibility(true)
        holder.tv_request_status.isEnabled = true
        holder.tv_request_status.setToVisibility(true)
        holder.tv_request_status_secondary.setToVisibility(false)
        holder.lv_request_status.setToVisibility(false)
        holder.tv_request_status.setTextColor(
            ContextCompat.getColorStateList(
                holder.tv_request_status.context,
                R.color.sl_friend_label_text_state
            )
        )
        holder.tv_request_status.setBackgroundResource(R.drawable.sl_friend_button_style)

        holder.tv_request_status.setOnClickListener(null)
        holder.btn_hide.setOnClickListener(null)
        holder.top_parent.setOnClickListener(null)
    }

    /**
     * The printed number is clamped to 0..9999, but the plural form is chosen from the raw count:
     * 12000 uses the form for 12000 and prints 9999.
     */
    private fun createFavouritesCountDescription(context: Context, favoritesCount: Int): String {
        val safeFavoritesCount = when {
            favoritesCount in 0..9999 -> favoritesCount
            else -> 9999
        }

        return context.resources.getQuantityString(
            R.plurals.user_item_favorites_count,
            favoritesCount,
            safeFavoritesCount
        )
    }

    /**
     * Same clamping as the favourites text, so 15000 friends prints 9999.
     */
    private fun createFriendsCountDescription(context: Context, friendsCount: Int): String {
        val safeFriendsCount = when {
            friendsCount in 0..9999 -> friendsCount
            else -> 9999
        }

        return context.resources.getQuantityString(
            R.plurals.user_item_friends_count,
            friendsCount,
            safeFriendsCount
        )
    }

    /**
     * Same clamping rule, applied to the mutual friends plural string.
     */
    private fun createMutualFriendsCountDescription(context: Context, friendsCount: Int): String {
        val safeFriendsCount = when {
            friendsCount in 0..9999 -> friendsCount
            else -> 9999
        }

        return context.resources.getQuantityString(
            R.plurals.user_item_mutual_friends_count,
            friendsCount,
            safeFriendsCount
        )
    }


    /**
     * Cancels any Glide request on both image views. IllegalArgumentException, which Glide.with
     * can throw when the view's activity is already destroyed, is caught so that unbind does not
     * fail.
     */
    override fun unbind(holder: Holder) {
        try {
            GlideApp.with(holder.iv_background).clear(holder.iv_background)
            GlideApp.with(holder.iv_profile).clear(holder.iv_profile)
        } catch (e: IllegalArgumentException) {
        }
    }

    /**
     * Each property is a view from the row layout, looked up by its id through bind. Some views
     * are only reset or hidden by this model.
     */
    class Holder : KotlinEpoxyHolder() {

        val iv_background: ImageView by bind(R.id.iv_background)
        val iv_profile: CircleImageView by bind(R.id.iv_profile)
        val btn_hide: ImageView by bind(R.id.btn_hide)
        val scrim_hide_progress: View by bind(R.id.scrim_hide_progress)
        val lv_hide: LoadingView by bind(R.id.lv_hide)
        val tv_user_name: TextView by bind(R.id.tv_user_name)
        val tv_subtitle_details_first: TextView by bind(R.id.tv_subtitle_details_first)
        val tv_subtitle_details_second: TextView by bind(R.id.tv_subtitle_details_second)
        val tv_request_status: TextView by bind(R.id.tv_request_status)
        val tv_request_status_secondary: TextView by bind(R.id.tv_request_status_secondary)
        val lv_request_status: LoadingView by bind(R.id.lv_request_status)
        val top_parent: ConstraintLayout by bind(R.id.top_parent)
    }
}
