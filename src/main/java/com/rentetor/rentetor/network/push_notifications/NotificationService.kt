/*
 * Turns each kind of push into one system notification on one of four channels, which the
 * constructor creates. Each handle method only picks a type, a notification id, a title, and an
 * optional text, deep link and button, then passes them to show, which builds the tap and button
 * intents and posts the notification. The id decides what replaces what: posting again with an id
 * already on screen replaces that notification. The same id is also the request code of both
 * pending intents.
 */
package com.rentetor.rentetor.network.push_notifications

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.rentetor.rentetor.R
import com.rentetor.rentetor.domain.model.ChatMessage
import com.rentetor.rentetor.domain.model.NotificationEvent
import com.rentetor.rentetor.network.model.FriendResult
import com.rentetor.rentetor.network.model.IncomingFriendRequestResult
import com.rentetor.rentetor.network.model.ProfileChangesResult
import com.rentetor.rentetor.network.model.ProfileVerificationResult
import com.rentetor.rentetor.network.model.UserResult
import com.rentetor.rentetor.network.model.push_notification.ReportAbusePostDeleteResult
import com.rentetor.rentetor.network.model.push_notification.ThankYouMessageResult

/**
 * Shows the system notifications of the pushes the app receives. A tap opens MainActivity, with a
 * deep link where the push points at a user, a place or a conversation. Friend pushes carry an action button that
 * PushNotificationActionReceiver handles: the intent action is the type's tag, with the user id and
 * the notification id as extras.
 */
class NotificationService(
    private val context: Context,
    private val notificationManager: NotificationManagerCompat
) {

    /**
     * The tag also serves as the action string of the button broadcast, and channelId picks the
     * channel the notification lands on. Several types use their ordinal as a fixed notification
     * id, so reordering the constants changes those ids.
     */
    enum class NotificationType(val tag: String, val channelId: String) {
        CHAT_MESSAGE("chatMessage", CHANNEL_CHAT),
        NEW_FRIEND_REQUEST("newFriendRequest", CHANNEL_FRIENDS),
        FRIEND_REQUEST_ACCEPTED("friendRequestAccepted", CHANNEL_FRIENDS),
        FRIEND_JOINED("friendJoined", CHANNEL_FRIENDS),
        NOTIFICATION_EVENT("notificationEvent", CHANNEL_ACTIVITY),
        NEW_REPORT_ABUSE("newReportAbuse", CHANNEL_ACTIVITY),
        COMPLETE_PROFILE("completeProfile", CHANNEL_ACCOUNT),
        EMAIL_VERIFIED("emailVerified", CHANNEL_ACCOUNT),
        PROFILE_VERIFICATION("profileVerification", CHANNEL_ACCOUNT),
        PROFILE_CHANGES("profileModification", CHANNEL_ACCOUNT),
        NEW_PARTNER("newPartner", CHANNEL_ACTIVITY),
        NEW_CONTEST("newContest", CHANNEL_ACTIVITY),
        THANK_YOU_MESSAGE("b2bThankYouMessage", CHANNEL_ACTIVITY),
        NEW_APP_VERSION("newAppVersion", CHANNEL_ACCOUNT)
    }

    /**
     * Channels must exist before show posts to them, because from API 26 a notification on a
     * missing channel is not shown. Creating a channel whose id already exists only updates its
     * name, so building the service again keeps the user's channel settings. Below API 26,
     * NotificationManagerCompat does nothing here.
     */
    init {
        listOf(
            CHANNEL_CHAT to R.string.notification_channel_chat,
            CHANNEL_FRIENDS to R.string.notification_channel_friends,
            CHANNEL_ACTIVITY to R.string.notification_channel_activity,
            CHANNEL_ACCOUNT to R.string.notification_channel_account
        ).forEach { (id, name) ->
            notificationManager.createNotificationChannel(
                NotificationChannelCompat.Builder(id, NotificationManagerCompat.IMPORTANCE_DEFAULT)
                    .setName(context.getString(name))
                    .build()
            )
        }
    }

    /**
     * One notification a chat room: a new message replaces the last one of its room.
     */
    fun handleChatMessageReceived(chatMessage: ChatMessage, isGroup: Boolean) {
        // A group message gets the sender's name formatted into the group title string; a
        // one-to-one message uses the sender's username alone.
        val title = if (isGroup) {
            context.getString(R.string.notification_chat_group_title, chatMessage.user.username)
        } else {
            chatMessage.user.username
        }
        // The room id's hash is the notification id, so each room keeps one notification that
        // every new message replaces. A message with null text shows the attachment string
        // instead.
        show(
            NotificationType.CHAT_MESSAGE, chatMessage.chatRoomId.hashCode(), title,
            chatMessage.message ?: context.getString(R.string.notification_chat_attachment),
            Uri.parse(context.getString(R.string.deeplink_chat_room, chatMessage.chatRoomId))
        )
    }

    fun handleNotificationEvent(notificationEvent: NotificationEvent) {
        // ReplyOwner reuses the comment description, and MentionComment and MentionReply share one
        // string; the event's username becomes the title.
        val description = context.getString(
            when (notificationEvent) {
                is NotificationEvent.Like -> R.string.notification_center_item_like_description
                is NotificationEvent.Comment -> R.string.notification_center_item_comment_description
                is NotificationEvent.Reply -> R.string.notification_center_item_reply_description
                is NotificationEvent.ReplyOwner -> R.string.notification_center_item_comment_description
                is NotificationEvent.MentionEvent -> R.string.notification_center_item_mention_description
                is NotificationEvent.MentionComment -> R.string.notification_center_item_mention_comment_mention_description
                is NotificationEvent.MentionReply -> R.string.notification_center_item_mention_comment_mention_description
            }
        )
        // The id is the event's id passed through toInt(). With no deep link, a tap opens the app
        // with no data in its intent.
        show(
            NotificationType.NOTIFICATION_EVENT, notificationEvent.id.toInt(),
            notificationEvent.username, description
        )
    }

    fun handleFriendRequestReceived(friendRequest: IncomingFriendRequestResult) {
        val user = friendRequest.from_user
        // Keyed on the sender, so a second request from the same user replaces the first. The
        // accept button sends the sender's id to the receiver with the action "newFriendRequest".
        show(
            NotificationType.NEW_FRIEND_REQUEST, notificationId(NotificationType.NEW_FRIEND_REQUEST, user.user_id),
            user.username, context.getString(R.string.notification_friend_request_received),
            userDeepLink(user.user_id), user.user_id, R.string.notification_action_accept
        )
    }

    fun handleFriendRequestAccepted(friend: FriendResult) {
        val user = friend.user_friend
        // This one has no button. The type's own tag in the id keeps it apart from a request
        // notification about the same user.
        show(
            NotificationType.FRIEND_REQUEST_ACCEPTED, notificationId(NotificationType.FRIEND_REQUEST_ACCEPTED, user.user_id),
            user.username, context.getString(R.string.notification_friend_request_accepted),
            userDeepLink(user.user_id)
        )
    }

    fun handleFriendJoined(friend: UserResult) {
        // Same shape as a friend request, but the button uses the add-friend string and its
        // broadcast action is "friendJoined".
        show(
            NotificationType.FRIEND_JOINED, notificationId(NotificationType.FRIEND_JOINED, friend.user_id),
            friend.username, context.getString(R.string.notification_friend_joined),
            userDeepLink(friend.user_id), friend.user_id, R.string.notification_action_add_friend
        )
    }

    fun handleNewPartner(userId: Long) {
        // Title only, with no text; it is keyed on the user id and links to that user's profile.
        // handleNewContest below does the same under its own tag.
        show(
            NotificationType.NEW_PARTNER, notificationId(NotificationType.NEW_PARTNER, userId),
            context.getString(R.string.notification_new_partner), null, userDeepLink(userId)
        )
    }

    fun handleNewContest(userId: Long) {
        show(
            NotificationType.NEW_CONTEST, notificationId(NotificationType.NEW_CONTEST, userId),
            context.getString(R.string.notification_new_contest), null, userDeepLink(userId)
        )
    }

    fun handleNewReportAbuse(result: ReportAbusePostDeleteResult) {
        // Keyed on the hash of the result's event id, with no deep link, so a tap just opens the
        // app.
        show(
            NotificationType.NEW_REPORT_ABUSE, result.eventId.hashCode(),
            context.getString(R.string.notification_report_abuse), null
        )
    }

    fun handleNewAppVersion() {
        // The type's ordinal is a fixed id, so at most one such notification exists and a repeated
        // push replaces it. EMAIL_VERIFIED and COMPLETE_PROFILE below work the same way.
        show(NotificationType.NEW_APP_VERSION, NotificationType.NEW_APP_VERSION.ordinal,
            context.getString(R.string.notification_new_app_version), null)
    }

    fun handleProfileChanges(result: ProfileChangesResult) {
        // Both outcomes share one fixed id, so a later verdict replaces an earlier one;
        // wasAccepted only picks the string. Profile verification below follows the same rule.
        show(
            NotificationType.PROFILE_CHANGES, NotificationType.PROFILE_CHANGES.ordinal,
            context.getString(
                if (result.wasAccepted) R.string.notification_profile_changes_accepted
                else R.string.notification_profile_changes_rejected
            ), null
        )
    }

    fun handleProfileVerification(result: ProfileVerificationResult) {
        show(
            NotificationType.PROFILE_VERIFICATION, NotificationType.PROFILE_VERIFICATION.ordinal,
            context.getString(
                if (result.wasAccepted) R.string.notification_profile_verification_accepted
                else R.string.notification_profile_verification_rejected
            ), null
        )
    }

    fun handleEmailVerified() {
        show(NotificationType.EMAIL_VERIFIED, NotificationType.EMAIL_VERIFIED.ordinal,
            context.getString(R.string.notification_email_verified), null)
    }

    fun handleCompleteProfile() {
        show(NotificationType.COMPLETE_PROFILE, NotificationType.COMPLETE_PROFILE.ordinal,
            context.getString(R.string.notification_complete_profile), null)
    }

    fun handleThankYouMessage(thankYouMessage: ThankYouMessageResult) {
        // Title and text come from the push itself rather than from resources. The notification is
        // keyed on the place id, and a tap opens that place's details.
        show(
            NotificationType.THANK_YOU_MESSAGE, notificationId(NotificationType.THANK_YOU_MESSAGE, thankYouMessage.place_id),
            thankYouMessage.title, thankYouMessage.description,
            Uri.parse(context.getString(R.string.deeplink_place_details, thankYouMessage.place_id))
        )
    }

    /**
     * Formats the user id into the profile deep-link string resource and parses the result.
     */
    private fun userDeepLink(userId: Long): Uri =
        Uri.parse(context.getString(R.string.deeplink_user_profile, userId))

    /**
     * Prefixing the tag keeps equal ids of different types apart. For example, NEW_FRIEND_REQUEST
     * with id 42 hashes the string "newFriendRequest:42", while FRIEND_JOINED with 42 hashes
     * "friendJoined:42".
     */
    private fun notificationId(type: NotificationType, id: Long): Int = "${type.tag}:$id".hashCode()

    /**
     * actionUserId with actionTitle adds the button that PushNotificationActionReceiver handles.
     */
    private fun show(
        type: NotificationType,
        notificationId: Int,
        title: String,
        text: String?,
        deepLink: Uri? = null,
        actionUserId: Long? = null,
        actionTitle: Int? = null
    ) {
        // The launcher activity (MainActivity) handles the deep link in its intent's data.
        val openIntent = (context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?: Intent().setPackage(context.packageName))
            .setAction(Intent.ACTION_VIEW)
            .setData(deepLink)
            .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // The notification id doubles as the request code, so notifications with different ids
        // never share a PendingIntent. Auto-cancel removes the notification once it is tapped.
        val builder = NotificationCompat.Builder(context, type.channelId)
            .setSmallIcon(R.drawable.ic_notification_events_filled)
            .setContentTitle(title)
            .setContentText(text)
            .setAutoCancel(true)
            .setContentIntent(
                PendingIntent.getActivity(context, notificationId, openIntent, PENDING_INTENT_FLAGS)
            )
        // The button is added only when both the user id and its title are given; every other type
        // gets a plain notification.
        if (actionUserId != null && actionTitle != null) {
            val actionIntent = Intent(context, PushNotificationActionReceiver::class.java)
                .setAction(type.tag)
                .putExtra("user_id", actionUserId)
                .putExtra("notification_id", notificationId)
            // Icon 0 gives the action no icon. With FLAG_UPDATE_CURRENT, reposting the same id and
            // action replaces the extras of the existing broadcast PendingIntent, so the button
            // carries the newest values.
            builder.addAction(
                0, context.getString(actionTitle),
                PendingIntent.getBroadcast(context, notificationId, actionIntent, PENDING_INTENT_FLAGS)
            )
        }
        // Posting with an id that is already shown replaces that notification instead of adding
        // another.
        notificationManager.notify(notificationId, builder.build())
    }

    companion object {
        /**
         * Channel ids persist on the device once created. Changing an id here makes a new channel
         * and leaves the old one behind with its user settings.
         */
        private const val CHANNEL_CHAT = "chat"
        private const val CHANNEL_FRIENDS = "friends"
        private const val CHANNEL_ACTIVITY = "activity"
        private const val CHANNEL_ACCOUNT = "account"

        /**
         * FLAG_IMMUTABLE exists from API 23, and Android 12 requires every PendingIntent to state
         * its mutability. Older devices get no extra flag.
         */
        private val PENDING_INTENT_FLAGS = PendingIntent.FLAG_UPDATE_CURRENT or
            (if (Build.VERSION.SDK_INT >= 23) PendingIntent.FLAG_IMMUTABLE else 0)
    }
}
