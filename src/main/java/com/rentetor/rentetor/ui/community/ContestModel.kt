/*
 * Renders one contest card in an Epoxy list. bind loads the avatar and background with Glide,
 * fills in the name and description, wires the click callbacks, and styles the follow button from
 * isFollowing and isPrimaryActionLoading. unbind clears both Glide targets. Holder looks up each
 * view by id through KotlinEpoxyHolder's bind delegate.
 */
package com.rentetor.rentetor.ui.community

import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyAttribute.Option.DoNotHash
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.rentetor.rentetor.R
import com.rentetor.rentetor.ui._utils.UserItemRelationButton
import com.rentetor.rentetor.utils.GlideApp
import com.rentetor.rentetor.views.KotlinEpoxyHolder
import com.rentetor.rentetor.views.LoadingView
import de.hdodenhof.circleimageview.CircleImageView

@EpoxyModelClass
abstract class ContestModel : EpoxyModelWithHolder<ContestModel.Holder>() {
    @EpoxyAttribute lateinit var username: String
    @EpoxyAttribute var backgroundUrl: String? = null
    @EpoxyAttribute @JvmField var isFollowing: Boolean = false
    @EpoxyAttribute var avatarUrl: String? = null
    @EpoxyAttribute @JvmField var isExpanded: Boolean = false

    /**
     * DoNotHash keeps these lambdas out of the model's equality check, so a new lambda instance
     * alone does not make Epoxy treat the model as changed.
     */
    @EpoxyAttribute(DoNotHash) var primaryActionClicked: ((UserItemRelationButton.Action.Follow) -> Unit)? = null
    @EpoxyAttribute(DoNotHash) var userClicked: (() -> Unit)? = null

    @EpoxyAttribute var primaryDescription: String? = null
    @EpoxyAttribute @JvmField var isPrimaryActionLoading: Boolean = false

    override fun bind(holder: Holder) {
        super.bind(holder)

        GlideApp.with(holder.iv_profile)
                .load(avatarUrl)
                .asUserAvatar()
                .into(holder.iv_profile)

        GlideApp.with(holder.iv_background)
                .load(backgroundUrl)
                .placeholder(R.drawable.me_background_photo_empty_state)
                .into(holder.iv_background)

        // The text and the loading view swap visibility. INVISIBLE rather than GONE keeps the
        // button's space reserved, so the layout does not shift while loading.
        holder.tv_request_status.visibility = if (isPrimaryActionLoading) View.INVISIBLE else View.VISIBLE
        holder.lv_request_status.visibility = if (isPrimaryActionLoading) View.VISIBLE else View.INVISIBLE

        holder.tv_user_name.text = username
        holder.tv_subtitle_details_first.text = primaryDescription

        // Listeners are attached only when a callback was supplied. When a callback is null, no
        // listener is set on this bind.
        primaryActionClicked?.let { click ->
            holder.tv_request_status.setOnClickListener { click(UserItemRelationButton.Action.Follow) }
        }

        userClicked?.let { clickFun ->
            holder.top_parent.setOnClickListener {
                // Card taps are ignored while the primary action is loading, so the user cannot
                // navigate away mid-request.
                if (isPrimaryActionLoading) return@setOnClickListener
                clickFun()
            }
        }

        with(holder) {
            tv_request_status.setText(
                    if (isFollowing) R.string.user_item_relation_status_following_user_label
                    else R.string.user_item_relation_status_follow_user_label
            )

            // A followed user gets a disabled button, so the Follow action is only sent from the
            // not-following state.
            tv_request_status.isEnabled = !isFollowing

            tv_request_status.setTypeface(if (isFollowing) Typeface.DEFAULT else Typeface.DEFAULT_BOLD)

            tv_request_status.setBackgroundResource(
                    if (isFollowing) R.drawable.sl_secondary_button_style
                    else R.drawable.sl_partners_button_style
            )

            // When expanded, the card fills its parent's width. Otherwise it uses the fixed
            // carousel item width from resources.
            top_parent.updateLayoutParams {
                width = if (isExpanded) ViewGroup.LayoutParams.MATCH_PARENT
                else top_parent.resources.getDimensionPixelSize(R.dimen.community_carousel_item_contest_width)
            }
        }
    }

    override fun unbind(holder: Holder) {
        // Clearing cancels any pending or finished image load on these views before the holder is
        // reused.
        try {
            GlideApp.with(holder.iv_background).clear(holder.iv_background)
            GlideApp.with(holder.iv_profile).clear(holder.iv_profile)
        } catch (e: IllegalArgumentException) { }
    }

    /**
     * Each view is resolved by id through the bind delegate when first accessed.
     */
    class Holder : KotlinEpoxyHolder() {
        val iv_background by bind<ImageView>(R.id.iv_background)
        val iv_profile by bind<CircleImageView>(R.id.iv_profile)
        val tv_user_name by bind<TextView>(R.id.tv_user_name)
        val tv_subtitle_details_first by bind<TextView>(R.id.tv_subtitle_details_first)
        val tv_request_status by bind<TextView>(R.id.tv_request_status)
        val lv_request_status by bind<LoadingView>(R.id.lv_request_status)
        val top_parent by bind<ConstraintLayout>(R.id.top_parent)
    }
}
