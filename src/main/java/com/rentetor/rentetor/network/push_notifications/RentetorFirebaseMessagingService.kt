/*
 * Receives Firebase Cloud Messaging pushes and turns each one into local data updates and, in most
 * cases, a system notification. onMessageReceived reads the "custom" JSON string from the payload,
 * maps its "type" to NotificationTypeResult and decodes its "data" with Moshi into the matching
 * result model; payloads with no recognised type are treated as QuickBlox chat pushes. The
 * handlers that receive data write it to a repository or DAO before asking NotificationService to
 * show anything. Any exception raised during dispatch is logged and sent to Crashlytics instead of
 * escaping the service. onNewToken registers a refreshed token with both the token service and
 * QuickBlox.
 */
package com.rentetor.rentetor.network.push_notifications

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.quickblox.auth.session.QBSettings
import com.quickblox.chat.QBChatService
import com.quickblox.messages.services.SubscribeService
import com.squareup.moshi.Moshi
import com.rentetor.rentetor.Injection
import com.rentetor.rentetor.core.ResultKt
import com.rentetor.rentetor.data.ChatRepository
import com.rentetor.rentetor.data.FriendRequestsRepository
import com.rentetor.rentetor.data.FriendsRepository
import com.rentetor.rentetor.data.NotificationEventsRepository
import com.rentetor.rentetor.data.ThankYouMessageRepository
import com.rentetor.rentetor.data.TimelineEventsRepository
import com.rentetor.rentetor.data.UserProfileRepository
import com.rentetor.rentetor.database.dao.ChatRoomsDao
import com.rentetor.rentetor.database.model.ChatRoomTypeInfo
import com.rentetor.rentetor.domain.model.NotificationEvent
import com.rentetor.rentetor.network.mapper.FromNotificationEventRawResultToNotificationEventResults
import com.rentetor.rentetor.network.mapper.MoshiFactory
import com.rentetor.rentetor.network.model.EmailVerifiedResult
import com.rentetor.rentetor.network.model.FriendResult
import com.rentetor.rentetor.network.model.IncomingFriendRequestResult
import com.rentetor.rentetor.network.model.NotificationEventRawResult
import com.rentetor.rentetor.network.model.NotificationEventResult
import com.rentetor.rentetor.network.model.ProfileChangesResult
import com.rentetor.rentetor.network.model.ProfileVerificationResult
import com.rentetor.rentetor.network.model.UserResult
import com.rentetor.rentetor.network.model.push_notification.ReportAbusePostDeleteResult
import com.rentetor.rentetor.network.model.push_notification.ThankYouMessageResult

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first

import org.json.JSONObject

import timber.log.Timber

/**
 * Entry point for push messages; the platform creates it and calls onCreate before
 * onMessageReceived or onNewToken.
 */
class RentetorFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * Set in onCreate; reading any of these three lateinit fields before onCreate has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var fcmTokenService: FcmTokenService
    private lateinit var notificationService: NotificationService
    private lateinit var moshi: Moshi

    /**
     * Builds the long-lived collaborators once per service instance; the repositories, by
     * contrast, are fetched from Injection separately for each message in onMessageReceived.
     */
    override fun onCreate() {
        super.onCreate()
        fcmTokenService = Injection.provideFcmTokenService()
        moshi = MoshiFactory.build()
        notificationService = Injection.provideNotificationService(this)
    }

    /**
     * Dispatches one push: builds a JSON view of the data map, picks a branch by type tag and
     * hands the decoded model to a handler; no exception escapes, because the whole dispatch sits
     * inside a single try.
     */
    override fun onMessageReceived(message: RemoteMessage) {
        Timber.d("FCM: onMessageReceived data: ${message.data} | notification: ${message.notification}")

        // Wraps the string-to-string data map so the nested "custom" value and the chat keys can
        // be read with JSONObject accessors.
        val json = JSONObject(message.data as Map<*, *>)
        try {
            // The "custom" entry is itself a JSON string; when it is absent optString returns the
            // null fallback and customJson stays null, which sends control to the chat branch.
            val customJson =
                json.optString("custom", null)?.let { JSONObject(it) }

            // Kept as a raw object; each branch re-serialises it with toString for Moshi. If
            // "data" is missing, toString gives "null", the adapter returns null and the !!
            // throws, which ends in handleParsingFailure.
            val data = customJson?.opt("data")
            // Null both when "type" is missing and when its tag matches no enum entry, so an
            // unrecognised server type is also routed to the chat branch.
            val notificationTypeResult =
            // if custom is not found or type is not found, probably this is from quickBlox chat
                customJson?.optString("type", null)?.let { NotificationTypeResult.findByTag(it) }

            if (notificationTypeResult == null) {
                // getString and getInt throw JSONException when a key is missing, so a non-chat
                // payload without a known type is reported as a parsing failure rather than
                // dropped silently.
                val chatRoomId = json.getString("dialog_id")
                val messageId = json.getString("message_id")
                val senderId = json.getInt("user_id")

                handleQuickBloxChatMessage(
                    chatRoomId, messageId, senderId,
                    Injection.provideChatRepository(this),
                    Injection.provideAppDatabase(this).chatRoomsDao(),
                )
            } else {
                // The when covers every enum entry, so each recognised type reaches exactly one
                // handler.
                when (notificationTypeResult) {
                    NotificationTypeResult.NEW_FRIEND_REQUEST ->
                        moshi.adapter(IncomingFriendRequestResult::class.java)
                            .fromJson(data.toString())!!
                            .let {
                                handleFriendRequestReceived(
                                    it,
                                    Injection.provideFriendsRepository(this),
                                    Injection.provideFriendRequestsRepository(this),
                                )
                            }
                    NotificationTypeResult.FRIEND_REQUEST_ACCEPTED ->
                        moshi.adapter(FriendResult::class.java)
                            .fromJson(data.toString())!!
                            .let {
                                handleFriendRequestAccepted(
                                    it,
                                    Injection.provideFriendsRepository(this)
                                )
                            }
                    NotificationTypeResult.FRIEND_JOINED ->
                        moshi.adapter(UserResult::class.java)
                            .fromJson(data.toString())!!
                            .let(::handleFriendJoined)
                    // The mapper converts the raw event into a list of typed results; firstOrNull
                    // yields null on an empty list, and the ?: return then skips the notification.
                    // The handler returns Unit, which is non-null, so a successful handler never
                    // triggers that return.
                    NotificationTypeResult.NEW_TIMELINE_EVENT_LIKE -> moshi
                        .adapter(NotificationEventRawResult::class.java)
                        .fromJson(data.toString())!!
                        .let { FromNotificationEventRawResultToNotificationEventResults().fromJson(listOf(it)).firstOrNull() }
                        ?.let { handleNewTimelineEventLike(it as NotificationEventResult.Like, Injection.provideNotificationEventsRepository(this)) }
                        ?: return
                    NotificationTypeResult.NEW_TIMELINE_EVENT_COMMENT -> moshi
                        .adapter(NotificationEventRawResult::class.java)
                        .fromJson(data.toString())!!
                        .let { FromNotificationEventRawResultToNotificationEventResults().fromJson(listOf(it)).firstOrNull() }
                        ?.let { handleNewTimelineEventComment(it as NotificationEventResult.Comment, Injection.provideNotificationEventsRepository(this)) }
                        ?: return
                    NotificationTypeResult.NEW_TIMELINE_EVENT_REPLY -> moshi
                        .adapter(NotificationEventRawResult::class.java)
                        .fromJson(data.toString())!!
                        .let { FromNotificationEventRawResultToNotificationEventResults().fromJson(listOf(it)).firstOrNull() }
                        ?.let { handleNewTimelineEventReply(it as NotificationEventResult.Reply, Injection.provideNotificationEventsRepository(this)) }
                        ?: return
                    NotificationTypeResult.NEW_TIMELINE_EVENT_REPLY_OWNER -> moshi
                        .adapter(NotificationEventRawResult::class.java)
                        .fromJson(data.toString())!!
                        .let { FromNotificationEventRawResultToNotificationEventResults().fromJson(listOf(it)).firstOrNull() }
                        ?.let { handleNewTimelineEventReplyOwner(it as NotificationEventResult.ReplyOwner, Injection.provideNotificationEventsRepository(this)) }
                        ?: return
                    NotificationTypeResult.NEW_REPORT_ABUSE ->
                        moshi.adapter(ReportAbusePostDeleteResult::class.java)
                            .fromJson(data.toString())!!
                            .let {
                                handleNewReportAbuse(
                                    it,
                                    Injection.provideTimelineEventsRepository(this),
                                )
                            }
                    // One tag covers three mention kinds; the inner when picks the handler from
                    // the mapped subtype, and any other subtype returns without storing or
                    // notifying.
                    NotificationTypeResult.NEW_TIMELINE_EVENT_MENTION -> moshi
                        .adapter(NotificationEventRawResult::class.java)
                        .fromJson(data.toString())!!
                        .let { FromNotificationEventRawResultToNotificationEventResults().fromJson(listOf(it)).firstOrNull() }
                        ?.let {
                            when (it) {
                                is NotificationEventResult.MentionEvent -> handleMentionEvent(it, Injection.provideNotificationEventsRepository(this))
                                is NotificationEventResult.MentionComment -> handleMentionComment(it, Injection.provideNotificationEventsRepository(this))
                                is NotificationEventResult.MentionReply -> handleMentionReply(it, Injection.provideNotificationEventsRepository(this))
                                else -> return
                            }
                        }
                        ?: return
                    // No payload is decoded for this type; data is ignored.
                    NotificationTypeResult.COMPLETE_PROFILE -> handleCompleteProfile()
                    NotificationTypeResult.EMAIL_VERIFIED ->
                        moshi.adapter(EmailVerifiedResult::class.java)
                            .fromJson(data.toString())!!
                            .let {
                                handleEmailVerified(
                                    it,
                                    Injection.provideUserProfileRepository(this),
                                )
                            }
                    NotificationTypeResult.PROFILE_VERIFICATION ->
                        moshi.adapter(ProfileVerificationResult::class.java)
                            .fromJson(data.toString())!!
                            .let {
                                handleProfileVerification(
                                    it,
                                    Injection.provideUserProfileRepository(this),
                                )
                            }
                    NotificationTypeResult.PROFILE_CHANGES ->
                        moshi.adapter(ProfileChangesResult::class.java)
                            .fromJson(data.toString())!!
                            .let {
                                handleProfileChanges(
                                    it,
                                    Injection.provideUserProfileRepository(this),
                                )
                            }
                    // Only "user_id" is read, as a Long, straight from JSONObject; getLong throws
                    // if the key is missing or not numeric.
                    NotificationTypeResult.NEW_PARTNER -> {
                            val id = JSONObject(data.toString()).getLong("user_id")
                            handleNewPartner(id)
                    }
                    NotificationTypeResult.NEW_CONTEST -> {
                        val id = JSONObject(data.toString()).getLong("user_id")
                        handleNewContest(id)
                    }
                    // Like COMPLETE_PROFILE, no data is read for this type.
                    NotificationTypeResult.NEW_APP_VERSION -> handleNewAppVersion()
                    NotificationTypeResult.THANK_YOU_MESSAGE ->
                        moshi.adapter(ThankYouMessageResult::class.java)
                            .fromJson(data.toString())!!
                            .let {
                                handleThankYouMessage(
                                    it,
                                    Injection.provideThankYouMessageRepository(this),
                                )
                            }
                }
            }
        } catch (e: Exception) {
            // Catches every Exception, including ones thrown by repositories and
            // NotificationService, not only JSON or Moshi errors; all of them are reported as
            // parsing failures together with the full payload.
            handleParsingFailure(e, json.toString())
        }

    }

    /**
     * Stores the request first, so it is saved locally even when no notification follows; the
     * notification is skipped when the sender is already in the friends list.
     */
    private fun handleFriendRequestReceived(
        friendRequest: IncomingFriendRequestResult,
        friendsRepository: FriendsRepository,
        friendRequestsRepository: FriendRequestsRepository
    ) {
        friendRequestsRepository.insertIncomingFriendRequestLocally(friendRequest)
        if (friendsRepository.isUserIdMyFriendSync(friendRequest.from_user.user_id)) return
        notificationService.handleFriendRequestReceived(friendRequest)
    }

    /**
     * Adds the new friend locally before notifying, so the notification and the stored friends
     * list agree.
     */
    private fun handleFriendRequestAccepted(
        friend: FriendResult,
        friendsRepository: FriendsRepository
    ) {
        friendsRepository.insertFriendLocally(friend)
        notificationService.handleFriendRequestAccepted(friend)
    }

    private fun handleFriendJoined(friend: UserResult) {
        notificationService.handleFriendJoined(friend)
    }

    /**
     * Inserts the event, then reads it back by notification_id as the domain type, so the
     * notification is built from the stored form; the insert must come first or the lookup would
     * not find the event. The read-back is cast to NotificationEvent.Like, and a mismatch throws
     * into the outer catch.
     */
    private fun handleNewTimelineEventLike(
        message: NotificationEventResult.Like,
        notificationEventsRepository: NotificationEventsRepository
    ) {
        notificationEventsRepository.insertNotificationEventLocally(message, true)
        val notification =
            notificationEventsRepository.getLocalNotificationEventSync(message.notification_id) as NotificationEvent.Like
        notificationService.handleNotificationEvent(notification)
    }

    /**
     * Same insert-then-read-back sequence as the like handler, cast to NotificationEvent.Comment.
     */
    private fun handleNewTimelineEventComment(
        message: NotificationEventResult.Comment,
        notificationEventsRepository: NotificationEventsRepository
    ) {
        notificationEventsRepository.insertNotificationEventLocally(message, true)
        val notification =
            notificationEventsRepository.getLocalNotificationEventSync(message.notification_id) as NotificationEvent.Comment
        notificationService.handleNotificationEvent(notification)
    }

    /**
     * Same insert-then-read-back sequence, cast to NotificationEvent.Reply.
     */
    private fun handleNewTimelineEventReply(
        message: NotificationEventResult.Reply,
        notificationEventsRepository: NotificationEventsRepository
    ) {
        notificationEventsRepository.insertNotificationEventLocally(message, true)
        val notification =
            notificationEventsRepository.getLocalNotificationEventSync(message.notification_id) as NotificationEvent.Reply
        notificationService.handleNotificationEvent(notification)
    }

    /**
     * Same insert-then-read-back sequence, cast to NotificationEvent.ReplyOwner.
     */
    private fun handleNewTimelineEventReplyOwner(
        message: NotificationEventResult.ReplyOwner,
        notificationEventsRepository: NotificationEventsRepository
    ) {
        notificationEventsRepository.insertNotificationEventLocally(message, true)
        val notification =
            notificationEventsRepository.getLocalNotificationEventSync(message.notification_id) as NotificationEvent.ReplyOwner
        notificationService.handleNotificationEvent(notification)
    }

    /**
     * Mention variants follow the same insert-then-read-back pattern; each casts to its own
     * NotificationEvent subtype.
     */
    private fun handleMentionEvent(
        message: NotificationEventResult.MentionEvent,
        notificationEventsRepository: NotificationEventsRepository
    ) {
        notificationEventsRepository.insertNotificationEventLocally(message, true)
        val notification =
            notificationEventsRepository.getLocalNotificationEventSync(message.notification_id) as NotificationEvent.MentionEvent
        notificationService.handleNotificationEvent(notification)
    }

    private fun handleMentionComment(
        message: NotificationEventResult.MentionComment,
        notificationEventsRepository: NotificationEventsRepository
    ) {
        notificationEventsRepository.insertNotificationEventLocally(message, true)
        val notification =
            notificationEventsRepository.getLocalNotificationEventSync(message.notification_id) as NotificationEvent.MentionComment
        notificationService.handleNotificationEvent(notification)
    }

    private fun handleMentionReply(
        message: NotificationEventResult.MentionReply,
        notificationEventsRepository: NotificationEventsRepository
    ) {
        notificationEventsRepository.insertNotificationEventLocally(message, true)
        val notification =
            notificationEventsRepository.getLocalNotificationEventSync(message.notification_id) as NotificationEvent.MentionReply
        notificationService.handleNotificationEvent(notification)
    }

    /**
     * Removes the reported event, or the sub-event identified by subEventId, from local storage
     * before the user is notified.
     */
    private fun handleNewReportAbuse(
        result: ReportAbusePostDeleteResult,
        timelineEventsRepository: TimelineEventsRepository
    ) {
        timelineEventsRepository.deleteLocally(result.eventId, result.subEventId)
        notificationService.handleNewReportAbuse(result)
    }

    private fun handleCompleteProfile() {
        notificationService.handleCompleteProfile()
    }

    /**
     * Marks the email as verified in the local profile, then shows a notification that carries no
     * payload data.
     */
    private fun handleEmailVerified(
        result: EmailVerifiedResult,
        userProfileRepository: UserProfileRepository
    ) {
        userProfileRepository.updateEmailVerificationStatus(result.email)
        notificationService.handleEmailVerified()
    }

    /**
     * Records the accept or reject outcome in the profile before passing the full result to the
     * notification.
     */
    private fun handleProfileVerification(
        result: ProfileVerificationResult,
        userProfileRepository: UserProfileRepository
    ) {
        userProfileRepository.updatePendingVerification(result.wasAccepted)
        notificationService.handleProfileVerification(result)
    }

    private fun handleProfileChanges(
        result: ProfileChangesResult,
        userProfileRepository: UserProfileRepository
    ) {
        userProfileRepository.updateProfileChanges(result)
        notificationService.handleProfileChanges(result)
    }

    private fun handleNewPartner(userId: Long) {
        notificationService.handleNewPartner(userId)
    }

    private fun handleNewContest(userId: Long) {
        notificationService.handleNewContest(userId)
    }

    private fun handleNewAppVersion() {
        notificationService.handleNewAppVersion()
    }

    /**
     * Always stores the message. A system notification is posted only when the process lifecycle
     * is below STARTED, meaning no activity is visible; in the foreground the stored message is
     * all that changes.
     */
    private fun handleThankYouMessage(
        thankYouMessageResult: ThankYouMessageResult,
        thankYouMessageRepository: ThankYouMessageRepository,
    ) {
        thankYouMessageRepository.addThankYouMessages(thankYouMessageResult)
        val lifecycleIsVisibleOrResumed =
            ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
        if (!lifecycleIsVisibleOrResumed) {
            notificationService.handleThankYouMessage(thankYouMessageResult)
        }
    }

    /**
     * Uses runBlocking to call suspend functions, so the calling thread stays blocked until the
     * message lookup and the DAO reads finish.
     */
    private fun handleQuickBloxChatMessage(
        chatRoomId: String,
        messageId: String,
        senderId: Int,
        chatRepository: ChatRepository,
        chatRoomsDao: ChatRoomsDao,
    ) = runBlocking {
        val chatService = QBChatService.getInstance()
        Timber.e("chatRoomId: $chatRoomId, messageId: $messageId, isLoggedIn: ${chatService.isLoggedIn}")

        // Fetches the full message by its ids; on Failure the result is only logged and no
        // notification is shown.
        chatRepository.getMessageById(messageId, chatRoomId).let { result ->
            when (result) {
                is ResultKt.Success -> {
                    // Takes only the first emission of the room flow; when the room is not stored
                    // locally, chatType is null and isGroup becomes false.
                    val chatType = chatRoomsDao.getById(chatRoomId, null).first()?.chatRoom?.type
                    val isGroup = chatType == ChatRoomTypeInfo.GROUP
                    // All three checks must pass: the room is not the one currently open, the room
                    // is not muted, and QuickBlox push notifications are enabled. Note that the
                    // mute check uses the chatRoomId taken from the fetched message rather than
                    // the one in the push payload.
                    if (Injection.providePreferenceStorage(this@RentetorFirebaseMessagingService).currentChatRoomId != chatRoomId &&
                        !chatRoomsDao.isMutedSync(result.value.chatRoomId) &&
                        QBSettings.getInstance().isEnablePushNotification
                    ) {
                        notificationService.handleChatMessageReceived(result.value, isGroup)
                    }
                }
                is ResultKt.Failure -> {
                    Timber.e(result.toString())
                }
            }
        }
    }

    /**
     * Logs the error locally and records it in Crashlytics, wrapping the original exception so the
     * payload text appears next to its stack trace.
     */
    private fun handleParsingFailure(exception: Exception, json: String) {
        exception.printStackTrace()
        Timber.e("FCM: could not parse json: $json || $exception")
        FirebaseCrashlytics.getInstance()
            .recordException(Exception("Couldn't parse notification: json: $json", exception))
    }

    /**
     * Called when FCM issues a new token; the token is uploaded for the app's own pushes, and
     * QuickBlox is subscribed again so chat pushes keep arriving.
     */
    override fun onNewToken(token: String) {
        fcmTokenService.uploadToken(token)
        SubscribeService.subscribeToPushes(this, true)
    }

    /**
     * Maps the "type" strings found in the custom payload to dispatch branches; the tag is the
     * exact value the payload carries.
     */
    enum class NotificationTypeResult(val tag: String) {
        NEW_FRIEND_REQUEST("newFriendRequest"),
        FRIEND_REQUEST_ACCEPTED("friendRequestAccepted"),
        FRIEND_JOINED("friendJoined"),
        NEW_TIMELINE_EVENT_LIKE("timelineLike"),
        NEW_TIMELINE_EVENT_COMMENT("timelineSubEvent"),
        NEW_TIMELINE_EVENT_REPLY("replyevent"),
        NEW_TIMELINE_EVENT_REPLY_OWNER("replyowner"),
        NEW_REPORT_ABUSE("newReportAbuse"),
        NEW_TIMELINE_EVENT_MENTION("timelineMentionEvent"),
        COMPLETE_PROFILE("completeProfile"),
        EMAIL_VERIFIED("emailVerified"),
        PROFILE_VERIFICATION("profileVerification"),
        PROFILE_CHANGES("profileModification"),
        NEW_PARTNER("newPartner"),
        NEW_CONTEST("newContest"),
        THANK_YOU_MESSAGE("b2bThankYouMessage"),
        NEW_APP_VERSION("newAppVersion");

        companion object {
            /**
             * Matches tags case-insensitively, so "ReplyEvent" finds NEW_TIMELINE_EVENT_REPLY; it
             * returns null for any unknown tag, and onMessageReceived treats null as a chat push.
             */
            fun findByTag(tag: String) = values().find { it.tag.equals(tag, true) }
        }
    }
}
