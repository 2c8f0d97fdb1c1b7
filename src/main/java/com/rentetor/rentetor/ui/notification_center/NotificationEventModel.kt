/*
 * Epoxy model for one notification row: bind fills the holder's views from notificationEvent and
 * wires its click listeners, and unbind cancels the avatar load. The three lateinit properties
 * must be set before bind runs, or reading them throws. The name and avatar report taps through
 * onUserClicked, while a tap on top_parent reports through onNotificationEventClicked. Every view
 * is set on each bind, including clearing the verified icon with 0, so a recycled holder keeps
 * nothing from a previous event.
 */
package com.rentetor.rentetor.ui.notification_center

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.rentetor.rentetor.R
import com.rentetor.rentetor.domain.model.NotificationEvent
import com.rentetor.rentetor.utils.DateTimeUtils
import com.rentetor.rentetor.utils.GlideApp
import com.rentetor.rentetor.views.KotlinEpoxyHolder

abstract class NotificationEventModel : EpoxyModelWithHolder<NotificationEventModel.Holder>() {
    lateinit var notificationEvent: NotificationEvent
    lateinit var onNotificationEventClicked: (notificationEvent: NotificationEvent) -> Unit
    lateinit var onUserClicked: (notificationEvent: NotificationEvent) -> Unit

    override fun bind(holder: Holder) {
        //username
        holder.tv_user_name.text = notificationEvent.username
        //profile thumb
        GlideApp.with(holder.iv_avatar)
            .load(notificationEvent.avatarUrl)
            .asUserAvatar()
            .into(holder.iv_avatar)
        //background
        holder.top_parent.setBackgroundResource(
            if (notificationEvent.isRead) {
                // Read and unread rows differ only by this background color resource.
                R.color.notification_events_read_background
            } else {
                R.color.notification_events_unread_background
            }
        )
        //timestamp
        holder.tv_timestamp.text = DateTimeUtils.getTimeAgo(notificationEvent.timestamp)
        //type description
        holder.tv_notification_type_label.text = when (notificationEvent) {
            is NotificationEvent.Like -> {
                holder.tv_notification_type_label.context.getString(
                    R.string.notification_center_item_like_description
                )
            }
            is NotificationEvent.Comment -> {
                holder.tv_notification_type_label.context.getString(
                    R.string.notification_center_item_comment_description
                )
            }
            is NotificationEvent.Reply -> {
                holder.tv_notification_type_label.context.getString(
                    R.string.notification_center_item_reply_description
                )
            }
            is NotificationEvent.ReplyOwner -> {
                // ReplyOwner shows the same label as a plain Comment.
                holder.tv_notification_type_label.context.getString(
                    R.string.notification_center_item_comment_description
                )
            }
            is NotificationEvent.MentionEvent -> {
                holder.tv_notification_type_label.context.getString(
                    R.string.notification_center_item_mention_description
                )
            }
            is NotificationEvent.MentionComment -> {
                // MentionComment and MentionReply share one label string.
                holder.tv_notification_type_label.context.getString(
                    R.string.notification_center_item_mention_comment_mention_description
                )
            }
            is NotificationEvent.MentionReply -> {
                holder.tv_notification_type_label.context.getString(
                    R.string.notification_center_item_mention_comment_mention_description
                )
            }
        }

        //listeners
        holder.tv_user_name.setOnClickListener {
            // The listener reads notificationEvent when tapped, not when bound, so it reports
            // whichever event the model holds at that moment.
            onUserClicked(notificationEvent)
        }
        //verified icon
        holder.tv_user_name.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            if (notificationEvent.isUserVerified) R.drawable.ic_user_verified_small else 0,
            0
        )
        holder.iv_avatar.setOnClickListener {
            onUserClicked(notificationEvent)
        }
        holder.top_parent.setOnClickListener {
            onNotificationEventClicked(notificationEvent)
        }
    }

    override fun unbind(holder: Holder) {
        // Cancels any pending avatar load so a recycled ImageView does not receive the old image;
        // an IllegalArgumentException from Glide here is swallowed so unbinding carries on.
        try {
            GlideApp.with(holder.iv_avatar).clear(holder.iv_avatar)
        } catch (ignored: IllegalArgumentException) {
        }
    }

    /**
     * Each view is looked up by id through KotlinEpoxyHolder's bind delegate, so these ids must
     * exist in the layout this holder is bound to.
     */
    class Holder : KotlinEpoxyHolder() {
        val top_parent: View by bind(R.id.top_parent)
        val iv_avatar: ImageView by bind(R.id.iv_avatar)
        val tv_user_name: TextView by bind(R.id.tv_user_name)
        val tv_timestamp: TextView by bind(R.id.tv_timestamp)
        val tv_notification_type_label: TextView by bind(R.id.tv_notification_type_label)
    }
}
