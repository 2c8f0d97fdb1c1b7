/*
 * Binds one user card in an Epoxy carousel. It loads the avatar and background with Glide, shows
 * the username with an optional verified badge and two count lines, and draws a primary relation
 * button plus an optional secondary icon button. Because Epoxy reuses holders, bind first calls
 * resetToDefaults to clear listeners, colours and visibility left by an earlier model, and only
 * then applies this model's state. unbind cancels the two image loads. user and relation must be
 * assigned before bind runs.
 */
package com.rentetor.rentetor.ui.community

import android.content.Context
import android.view.View
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.airbnb.epoxy.EpoxyModelWithHolder
import com.rentetor.rentetor.R
import com.rentetor.rentetor.domain.model.PartnerType
import com.rentetor.rentetor.domain.model.User
import com.rentetor.rentetor.domain.model.UserRelation
import com.rentetor.rentetor.domain.model.UserType
import com.rentetor.rentetor.extensions.setToVisibility
import com.rentetor.rentetor.ui._utils.UserItemRelationButton
import com.rentetor.rentetor.ui._utils.UserItemRelationButton.Action
import com.rentetor.rentetor.utils.GlideApp
import com.rentetor.rentetor.views.KotlinEpoxyHolder
import com.rentetor.rentetor.views.LoadingView

import de.hdodenhof.circleimageview.CircleImageView

abstract class CarouselUserModel : EpoxyModelWithHolder<CarouselUserModel.Holder>() {

    /**
     * lateinit, so reading it in bind before assignment throws
     * UninitializedPropertyAccessException; the same holds for relation.
     */
    lateinit var user: User

    lateinit var relation: UserRelation

    var userClicked: (() -> Unit)? = null

    /**
     * When non-null, this replaces the button that bind would otherwise derive from relation.
     */
    var primaryAction: UserItemRelationButton? = null

    /**
     * While true, the primary button is made INVISIBLE, and its loading view and the shared scrim
     * are shown instead.
     */
    @JvmField
    var isPrimaryActionLoading: Boolean = false

    @JvmField
    var isSecondaryActionLoading: Boolean = false

    var primaryActionClicked: ((UserItemRelationButton.Action) -> Unit)? = null

    /**
     * When null, the secondary button stays hidden, as resetToDefaults left it.
     */
    var secondaryAction: UserItemRelationButton.Action? = null

    var secondaryActionClicked: ((UserItemRelationButton.Action) -> Unit)? = null

    override fun bind(holder: Holder) {
        // Must run first, since a recycled holder can still carry a click listener, disabled state
        // or badge from another user.
        resetToDefaults(holder)

        // The click lambdas capture these local copies, so they use the callbacks set at bind time
        // rather than re-reading the properties.
        val userClicked = userClicked
        val primaryActionClicked = primaryActionClicked
        // As a local val, secondaryAction smart-casts to non-null inside the check below, so the
        // listener receives an Action rather than Action?.
        val secondaryAction = secondaryAction

        GlideApp
            .with(holder.iv_user_photo)
            .load(user.avatarUrl)
            .asUserAvatar()
            .into(holder.iv_user_photo)
        GlideApp
            .with(holder.iv_user_background)
            .load(user.backgroundUrl)
            .placeholder(R.drawable.me_background_photo_empty_state)
            .into(holder.iv_user_background)

        holder.tv_user_name.text = user.username
        // A resource id of 0 means no drawable, so only verified users get the trailing badge.
        holder.tv_user_name.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            if (user.isVerified) R.drawable.ic_user_verified_small else 0,
            0
        )

        holder.tv_user_primary_text.text = formatToCounter(holder.tv_user_primary_text.context, R.plurals.user_item_favorites_count, user.favoritesCounter)
        // Friends show their friend count. Any other relation shows the follower count for PUBLIC
        // users and the mutual-friend count otherwise.
        holder.tv_user_secondary_text.text = when (relation) {
            is UserRelation.Friend -> {
                formatToCounter(holder.tv_user_secondary_text.context, R.plurals.user_item_friends_count, user.friendsCounter)
            }
            else -> {
                if (user.type == UserType.PUBLIC) {
                    formatToCounter(holder.tv_user_secondary_text.context, R.plurals.user_item_followers_count, user.followersCounter)
                } else {
                    formatToCounter(holder.tv_user_secondary_text.context, R.plurals.user_item_mutual_friends_count, user.mutualCounter)
                }
            }
        }

        // Taps on the card showing the current user do nothing.
        holder.cv_card.setOnClickListener {
            if (!user.isOurOwnUser) {
                userClicked?.invoke()
            }
        }

        // Maps the relation to either a Label (shown only) or an Action (clickable). For example,
        // Unrelated with isFollowed false and a PRIVATE user gives Action.Add, while
        // OutgoingRequest with isFollowed true gives Label.Following.
        val primaryButtonData = primaryAction ?: when (relation) {
            is UserRelation.Unrelated -> {
                // relation is a mutable property, so Kotlin will not smart-cast it; an explicit
                // cast is needed to read isFollowed.
                if ((relation as UserRelation.Unrelated).isFollowed) {
                    UserItemRelationButton.Label.Following
                } else {
                    when (user.type) {
                        UserType.PUBLIC -> UserItemRelationButton.Action.Follow
                        UserType.PRIVATE -> UserItemRelationButton.Action.Add
                    }
                }
            }
            is UserRelation.Friend -> UserItemRelationButton.Label.Friends
            is UserRelation.OutgoingRequest -> {
                if ((relation as UserRelation.OutgoingRequest).isFollowed) {
                    UserItemRelationButton.Label.Following
                } else {
                    UserItemRelationButton.Label.Sent
                }
            }
            is UserRelation.IncomingRequest -> UserItemRelationButton.Action.Accept
            is UserRelation.Blocked -> UserItemRelationButton.Label.Blocked
        }

        holder.tv_primary_action.setText(primaryButtonData.stringRes)
        // INVISIBLE rather than GONE keeps the button's space, so the card layout does not shift
        // while loading or for the current user.
        holder.tv_primary_action.visibility = if (!isPrimaryActionLoading && !user.isOurOwnUser) VISIBLE else INVISIBLE
        holder.lv_primary_action_loading.setToVisibility(isPrimaryActionLoading)

        // Labels leave the button disabled with no listener, because resetToDefaults already
        // cleared the previous one.
        holder.tv_primary_action.isEnabled = primaryButtonData is Action
        if (holder.tv_primary_action.isEnabled) {
            holder.tv_primary_action.setOnClickListener { primaryActionClicked?.invoke(primaryButtonData as Action) }
        }
        // A destructive action takes precedence over the contest-partner style. Any other case
        // keeps the default friend style.
        val buttonBackgroundRes = when {
            (primaryButtonData as? Action)?.isDestructive == true -> R.drawable.sl_secondary_button_style
            user.partnerData?.typeValue == PartnerType.CONTEST -> R.drawable.sl_partners_button_style
            else -> R.drawable.sl_friend_button_style
        }

        val textColor = when {
            (primaryButtonData as? Action)?.isDestructive == true -> ContextCompat.getColorStateList(holder.tv_primary_action.context, R.color.middle_gray)
            else -> ContextCompat.getColorStateList(holder.tv_primary_action.context, R.color.sl_friend_label_text_state)
        }
        holder.tv_primary_action.setBackgroundResource(buttonBackgroundRes)
        holder.tv_primary_action.setTextColor(textColor)

        // A single scrim covers both buttons, shown while either action is loading.
        holder.scrim_hide_progress.setToVisibility(isPrimaryActionLoading || isSecondaryActionLoading)

        // Without a secondary action, its button and loading view keep the hidden state set by
        // resetToDefaults.
        if (secondaryAction != null) {
            holder.tv_secondary_action.setOnClickListener { secondaryActionClicked?.invoke(secondaryAction) }
            holder.tv_secondary_action.visibility = if (!isSecondaryActionLoading && !user.isOurOwnUser) VISIBLE else INVISIBLE
            holder.lv_secondary_action_loading.setToVisibility(isSecondaryActionLoading)
        }
    }

    private fun formatToCounter(context: Context, stringRes: Int, count: Int): String {
        // The plural form is always chosen from the real count, but counts of 10000 or more are
        // formatted with the string "+9999". For example, 12000 picks the plural for 12000 and
        // displays "+9999".
        return context.resources.getQuantityString(stringRes, count, if (count < 10000) count else "+9999")
    }

    private fun resetToDefaults(holder: Holder) {
        holder.tv_user_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        holder.tv_secondary_action.setToVisibility(false)
        holder.lv_secondary_action_loading.setToVisibility(false)

        holder.iv_user_background.setToVisibility(true)

        holder.tv_primary_action.isEnabled = true
        holder.tv_primary_action.setToVisibility(true)
        holder.lv_primary_action_loading.setToVisibility(false)
        holder.tv_primary_action.setTextColor(ContextCompat.getColorStateList(holder.tv_primary_action.context, R.color.sl_friend_label_text_state))
        holder.tv_primary_action.setBackgroundResource(R.drawable.sl_friend_button_style)
        holder.tv_primary_action.setOnClickListener(null)

        holder.tv_secondary_action.setOnClickListener(null)
        holder.top_parent.setOnClickListener(null)
    }

    override fun unbind(holder: Holder) {
        try {
            // Cancels any pending load into each view so a recycled holder does not receive
            // another user's image. An IllegalArgumentException from these calls is ignored, so
            // unbind always returns normally.
            GlideApp.with(holder.iv_user_background).clear(holder.iv_user_background)
            GlideApp.with(holder.iv_user_photo).clear(holder.iv_user_photo)
        } catch (ignore: IllegalArgumentException) {
        }
    }

    /**
     * View references looked up by id from the card layout and read by bind, resetToDefaults and
     * unbind.
     */
    class Holder : KotlinEpoxyHolder() {
        val iv_user_background: ImageView by bind(R.id.iv_user_background)
        val cv_card: View by bind(R.id.cv_card)
        val iv_user_photo: CircleImageView by bind(R.id.iv_user_photo)
        val tv_secondary_action: ImageView by bind(R.id.tv_secondary_action)
        val scrim_hide_progress: View by bind(R.id.scrim_hide_progress)
        val lv_secondary_action_loading: LoadingView by bind(R.id.lv_secondary_action_loading)
        val tv_user_name: TextView by bind(R.id.tv_user_name)
        val tv_user_primary_text: TextView by bind(R.id.tv_user_primary_text)
        val tv_user_secondary_text: TextView by bind(R.id.tv_user_secondary_text)
        val tv_primary_action: TextView by bind(R.id.tv_primary_action)
        val lv_primary_action_loading: LoadingView by bind(R.id.lv_primary_action_loading)
        val top_parent: ConstraintLayout by bind(R.id.top_parent)
    }
}
