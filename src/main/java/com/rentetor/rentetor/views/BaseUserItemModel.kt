/*
 * Fills one user row in an Epoxy list: avatar, name with a verified icon, two counter lines and a
 * primary relation button. Epoxy sets the attribute fields before bind, and bind reads them again
 * on every call. The button's label comes from primaryAction when it is set, or else from relation
 * and user.type. The label's kind, Action or Label, then decides whether the button is enabled and
 * clickable and which background and text colour it gets. unbind stops the transition and image
 * load that bind started, so a recycled view starts clean.
 */
package com.rentetor.rentetor.views

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.PluralsRes
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.rentetor.rentetor.R
import com.rentetor.rentetor.domain.model.PartnerType
import com.rentetor.rentetor.domain.model.User
import com.rentetor.rentetor.domain.model.UserRelation
import com.rentetor.rentetor.domain.model.UserType
import com.rentetor.rentetor.extensions.setToVisibility
import com.rentetor.rentetor.ui._utils.UserItemRelationButton
import com.rentetor.rentetor.utils.GlideApp

abstract class BaseUserItemModel : EpoxyModelWithHolder<BaseUserItemModel.Holder>() {

    @EpoxyAttribute
    lateinit var user: User

    @EpoxyAttribute
    lateinit var relation: UserRelation

    @EpoxyAttribute
    var userClicked: (() -> Unit)? = null

    @EpoxyAttribute
    var primaryActionClicked: ((UserItemRelationButton.Action) -> Unit)? = null

    @EpoxyAttribute
    @JvmField
    var isPrimaryActionLoading = false

    @EpoxyAttribute
    var primaryAction: UserItemRelationButton? = null

    override fun bind(holder: Holder) {
        // The click callbacks are copied to locals so each listener keeps the callback from this
        // bind, not whatever the property holds later.
        val userClicked = userClicked
        val primaryActionClicked = primaryActionClicked

        // The delayed transition has to start before any view changes, so that the text and
        // visibility updates below are animated as fades.
        animateChange(holder.content_container)
        GlideApp.with(holder.iv_user_photo)
            .load(user.avatarUrl)
            .asUserAvatar()
            .into(holder.iv_user_photo)

        holder.tv_user_name.text = user.username

        @DrawableRes
        val verifiedIcon = if (user.isVerified) R.drawable.ic_user_verified_small else 0
        holder.tv_user_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, verifiedIcon, 0)

        holder.tv_user_primary_text.text =
                formatToCounter(
                    holder.tv_user_primary_text.context,
                    R.plurals.user_item_favorites_count,
                    user.favoritesCounter
                )

        // Branches are checked in order: your own user and friends show the friend count, PUBLIC
        // users show followers, and everyone else shows mutual friends. For example, a PRIVATE
        // user who is not a friend shows mutualCounter.
        holder.tv_user_secondary_text.text = when {
            user.isOurOwnUser -> formatToCounter(
                holder.tv_user_secondary_text.context,
                R.plurals.user_item_friends_count,
                user.friendsCounter
            )

            relation is UserRelation.Friend -> formatToCounter(
                holder.tv_user_secondary_text.context,
                R.plurals.user_item_friends_count,
                user.friendsCounter
            )

            user.type == UserType.PUBLIC -> formatToCounter(
                holder.tv_user_secondary_text.context,
                R.plurals.user_item_followers_count,
                user.followersCounter
            )

            else -> formatToCounter(
                holder.tv_user_secondary_text.context,
                R.plurals.user_item_mutual_friends_count,
                user.mutualCounter
            )
        }

        // Clicks on your own user's card are ignored, while the card stays clickable.
        holder.card.setOnClickListener {
            if (!user.isOurOwnUser) {
                userClicked?.invoke()
            }
        }

        // An explicit primaryAction overrides the derived choice. Otherwise, an Unrelated user who
        // is not followed gets Follow when PUBLIC and Add when PRIVATE, and a followed user gets
        // the Following label whether the relation is Unrelated or OutgoingRequest.
        val primaryRelationButton =
            primaryAction ?: when (relation) {
                is UserRelation.Unrelated -> when ((relation as UserRelation.Unrelated).isFollowed) {
                    true -> UserItemRelationButton.Label.Following
                    false -> {
                        when (user.type) {
                            UserType.PUBLIC -> UserItemRelationButton.Action.Follow
                            UserType.PRIVATE -> UserItemRelationButton.Action.Add
                        }
                    }
                }

                is UserRelation.Friend -> UserItemRelationButton.Label.Friends

                is UserRelation.OutgoingRequest -> when ((relation as UserRelation.OutgoingRequest).isFollowed) {
                    true -> UserItemRelationButton.Label.Following
                    false -> UserItemRelationButton.Label.Sent
                }

                is UserRelation.IncomingRequest -> UserItemRelationButton.Action.Accept
                is UserRelation.Blocked -> UserItemRelationButton.Label.Blocked
            }

        holder.tv_primary_action.setText(primaryRelationButton.stringRes)

        // INVISIBLE keeps the button's space in the layout while the loading view is shown, and
        // your own user never sees the button.
        val shouldShowRelationPrimaryButton = !isPrimaryActionLoading && !user.isOurOwnUser
        holder.tv_primary_action.setVisibility(if (shouldShowRelationPrimaryButton) View.VISIBLE else View.INVISIBLE)
        holder.lv_primary_action_loading.setToVisibility(isPrimaryActionLoading)

        // Only Action values are enabled and get a click handler that passes the chosen action on;
        // Label values are shown as disabled text.
        val isButton = primaryRelationButton is UserItemRelationButton.Action
        holder.tv_primary_action.isEnabled = isButton
        if (isButton) {
            val relationAction = primaryRelationButton as UserItemRelationButton.Action
            holder.tv_primary_action.setOnClickListener {
                primaryActionClicked?.invoke(relationAction)
            }
        }

        @DrawableRes
        val backgroundRes = when {
            isButton && (primaryRelationButton as UserItemRelationButton.Action).isDestructive ->
                R.drawable.sl_secondary_button_style

            user.partnerData?.typeValue == PartnerType.CONTEST -> R.drawable.sl_partners_button_style

            else -> R.drawable.sl_friend_button_style
        }

        // Only destructive actions use middle_gray; every other case shares the state-list colour.
        val textColor = when {
            isButton -> if ((primaryRelationButton as UserItemRelationButton.Action).isDestructive) {
                ContextCompat.getColorStateList(holder.tv_primary_action.context, R.color.middle_gray)
            } else {
                ContextCompat.getColorStateList(
                    holder.tv_primary_action.context,
                    R.color.sl_friend_label_text_state
                )
            }

            else -> ContextCompat.getColorStateList(
                holder.tv_primary_action.context,
                R.color.sl_friend_label_text_state
            )
        }

        holder.tv_primary_action.setBackgroundResource(backgroundRes)
        holder.tv_primary_action.setTextColor(textColor)
    }

    /**
     * Ends any running fade and cancels the avatar request so a recycled view gets no stale
     * animation or image. Any IllegalArgumentException from these calls is swallowed, so unbind
     * never throws.
     */
    override fun unbind(holder: Holder) {
        try {
            TransitionManager.endTransitions(holder.content_container)
            GlideApp.with(holder.iv_user_photo).clear(holder.iv_user_photo)
        } catch (exception: IllegalArgumentException) {
            // Well.. just in case..
        }
    }

    /**
     * Each property looks up its view by id through bind; the secondary action views are declared
     * but not used in this model.
     */
    class Holder : KotlinEpoxyHolder() {
        val top_parent by bind<FrameLayout>(R.id.top_parent)
        val card by bind<CardView>(R.id.cv_card)
        val content_container by bind<ConstraintLayout>(R.id.cl_content)
        val iv_user_photo by bind<ImageView>(R.id.iv_user_photo)
        val tv_user_name by bind<TextView>(R.id.tv_user_name)
        val tv_user_primary_text by bind<TextView>(R.id.tv_user_primary_text)
        val tv_user_secondary_text by bind<TextView>(R.id.tv_user_secondary_text)
        val tv_primary_action by bind<TextView>(R.id.tv_primary_action)
        val lv_primary_action_loading by bind<LoadingView>(R.id.lv_primary_action_loading)
        val tv_secondary_action by bind<TextView>(R.id.tv_secondary_action)
        val lv_secondary_action_loading by bind<LoadingView>(R.id.lv_secondary_action_loading)
    }

    /**
     * Counts of 10,000 or more display "+9999", but the plural form is still chosen from the real
     * count. For example, 12000 picks the plural for 12000 and shows "+9999".
     */
    private fun formatToCounter(context: Context, @PluralsRes stringRes: Int, count: Int): String {
        val countString = if (count < 10_000) count else "+9999"
        return context.resources.getQuantityString(
            stringRes,
            count,
            countString
        )
    }

    /**
     * The set plays in sequence, fading out and then in. Its duration of 200 ms is applied to each
     * child, so a full change takes about 400 ms.
     */
    private fun animateChange(container: ViewGroup) {
        TransitionManager.beginDelayedTransition(
            container,
            TransitionSet().apply {
                ordering = TransitionSet.ORDERING_SEQUENTIAL
                addTransition(Fade(Fade.OUT))
                addTransition(Fade(Fade.IN))

                duration = 200
            }
        )
    }
}
