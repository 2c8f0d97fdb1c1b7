/*
 * Turns a chat room's loaded messages into an Epoxy model list of message bubbles, system notices,
 * sender headers, day dividers and a room header. buildModels walks the messages in list order and
 * keeps the previous message. When the sender or the UTC day changes between two neighbours, it
 * emits a header or divider for the earlier message just after that message's bubble. Then it
 * closes the list with the last sender's header, the last message's day divider and the room
 * header. The three delegated properties hold the state it reads. The three constructor lambdas
 * receive clicks and long presses from the bubbles.
 */
package com.rentetor.rentetor.ui.chat.chatroom

import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyAsyncUtil
import com.airbnb.epoxy.EpoxyController
import com.rentetor.rentetor.R
import com.rentetor.rentetor.data.ResourceProvider
import com.rentetor.rentetor.domain.model.ChatMessage
import com.rentetor.rentetor.ui.chat.chatroom.ChatRoomContract.ViewState.ChatListState
import com.rentetor.rentetor.ui.chat.chatroom.ChatRoomContract.ViewState.RoomTitle
import com.rentetor.rentetor.ui.chat.chatroom.epoxymodels.ChatRoomHeaderViewModel_
import com.rentetor.rentetor.ui.chat.chatroom.epoxymodels.MessagesDateDividerModel_
import com.rentetor.rentetor.ui.chat.chatroom.epoxymodels.MyMessageModel_
import com.rentetor.rentetor.ui.chat.chatroom.epoxymodels.OtherMessageHeaderModel_
import com.rentetor.rentetor.ui.chat.chatroom.epoxymodels.OtherMessageModel_
import com.rentetor.rentetor.ui.chat.chatroom.epoxymodels.SystemMessageModel_
import com.rentetor.rentetor.views.DummyHeaderForKeepingScrollOnTop_
import com.rentetor.rentetor.views.EpoxyModelProperty
import org.joda.time.DateTimeZone
import org.joda.time.Days
import org.joda.time.LocalDate
import kotlin.math.abs

/**
 * Passing Epoxy's async background handler for both model building and diffing means buildModels
 * and the diff run off the main thread.
 */
class ChatMessagesController(
    private val resourceProvider: ResourceProvider,
    private val picturesClicked: (ChatMessage.Picture) -> Unit,
    private val placeClicked: (ChatMessage.Place) -> Unit,
    private val messageLongPressed: (ChatMessage) -> Unit
) : EpoxyController(EpoxyAsyncUtil.getAsyncBackgroundHandler(), EpoxyAsyncUtil.getAsyncBackgroundHandler()) {

    /**
     * Only a Loaded state with non-null chatMessages produces message models. Any other state
     * yields just the dummy header.
     */
    var listState: ChatListState by EpoxyModelProperty<ChatListState> { ChatListState.Loading }
    /**
     * Read only as the room header's avatars, so it has no effect while roomTitle is null.
     */
    var roomPicture: List<String> by EpoxyModelProperty<List<String>> { emptyList() }
    /**
     * While null, no room header is added, even for an empty loaded chat.
     */
    var roomTitle: RoomTitle? by EpoxyModelProperty<RoomTitle?> { null }

    /**
     * Model order matters: the dummy header comes first, then each message followed by any header
     * or divider that closes its group, then the trailing header, last divider and room header.
     */
    override fun buildModels() {

        // Keep scroll on top by adding dummy header
        DummyHeaderForKeepingScrollOnTop_()
                .id("dummy header")
                .addTo(this)

        (listState as? ChatListState.Loaded)?.let { loadedState ->
            loadedState.chatMessages?.let { chatMessages ->

                var previousChatMessage: ChatMessage? = null
                // The leading null entry adds no models, because both previous and current are
                // null on that pass. Each later pass sees the element before it as previous.
                for (index in listOf<ChatMessage?>(null) + chatMessages) {

                    // Dividers and headers are decided only between two real neighbours, and they
                    // describe the earlier one.
                    previousChatMessage?.let { previous ->
                        index?.let { current ->

                            val day1 = LocalDate(previous.timestamp, DateTimeZone.UTC)
                            // Both days are taken in UTC, not the device zone. So 23:30 and 00:30
                            // UTC on consecutive days count as different days even if they share a
                            // local date.
                            val day2 = LocalDate(current.timestamp, DateTimeZone.UTC)

                            // Add header of previous message, if the user has changed.
                            if (!previous.isOurOwnMessage && previous.user.id != current.user.id && !previous.isSystem) {

                                // Example: for A and B from user 1 followed by C from user 2, the
                                // pass for C emits one header for user 1 after B. The previous
                                // message id keeps each such header's id unique.
                                OtherMessageHeaderModel_()
                                        .id("${previous.id} ${previous.user.id}")
                                        .user(previous.user)
                                        .userClicked { }
                                        .addTo(this)
                            }

                            // Add date divider if chat messages belong to different dates.
                            val days = Days.daysBetween(day1, day2)
                            // abs lets a divider appear even when a message is older than the one
                            // before it. Any non-zero day gap adds exactly one divider, not one
                            // per day.
                            if (abs(days.days) > 0) {
                                // The divider shows the earlier message's day, placed after that
                                // day's last message. Its id comes from that day's UTC millis.
                                MessagesDateDividerModel_()
                                        .id("dayDivider: ${day1.toDate().time}")
                                        .date(day1)
                                        .addTo(this)
                            }
                        }
                    }

                    // ChatMessage subtypes matching neither branch below add no model.
                    index?.let { current ->
                        // Append current views
                        when (current) {
                            is ChatMessage.Text, is ChatMessage.Picture, is ChatMessage.Place -> {
                                // Text, Picture and Place share one model per side. The casts
                                // inside the click lambdas run only when that click fires, not
                                // while building.
                                if (current.isOurOwnMessage) {

                                    // The message id is the model id, so Epoxy diffing matches
                                    // bubbles across rebuilds.
                                    MyMessageModel_()
                                            .id(current.id)
                                            .myChatMessage(current)
                                            .picturesClicked { picturesClicked(current as ChatMessage.Picture) }
                                            .placeClicked { placeClicked(current as ChatMessage.Place) }
                                            .messageLongPressed { messageLongPressed(current) }
                                            .addTo(this)
                                } else {

                                    // Same listeners as our own bubble, but a different model for
                                    // other users' messages.
                                    OtherMessageModel_()
                                            .id(current.id)
                                            .chatMessage(current)
                                            .picturesClicked { picturesClicked(current as ChatMessage.Picture) }
                                            .placeClicked { placeClicked(current as ChatMessage.Place) }
                                            .messageLongPressed { messageLongPressed(current) }
                                            .addTo(this)
                                }
                            }

                            is ChatMessage.SystemUserJoinedGroup, is ChatMessage.SystemUserLeftGroup, is ChatMessage.SystemUserKickedFromGroup,
                            is ChatMessage.SystemGroupNameChanged, is ChatMessage.SystemGroupPictureChanged -> {

                                // Joined and kicked notices show the affected user's avatar. Left,
                                // renamed and picture-changed notices show the acting user's
                                // avatar.
                                val avatarUrl = when (current) {
                                    is ChatMessage.SystemUserJoinedGroup -> current.targetUser.avatarUrl
                                    is ChatMessage.SystemUserKickedFromGroup -> current.targetUser.avatarUrl
                                    else -> current.user.avatarUrl
                                }

                                // For the kick notice, the format arguments are the kicked user
                                // first and then the acting user. The else branch is reached only
                                // by types the enclosing branch already excludes.
                                val text = when (current) {
                                    is ChatMessage.SystemUserJoinedGroup -> resourceProvider.getString(R.string.chatroom_system_messages_user_joined_group, current.targetUser.username)
                                    is ChatMessage.SystemUserLeftGroup -> resourceProvider.getString(R.string.chatroom_system_messages_user_left_group, current.user.username)
                                    is ChatMessage.SystemUserKickedFromGroup -> resourceProvider.getString(R.string.chatroom_system_messages_kicked_from_group, current.targetUser.username, current.user.username)
                                    is ChatMessage.SystemGroupNameChanged -> resourceProvider.getString(R.string.chatroom_system_messages_user_changed_group_name, current.user.username, current.message)
                                    is ChatMessage.SystemGroupPictureChanged -> resourceProvider.getString(R.string.chatroom_system_messages_user_changed_group_picture, current.user.username)
                                    else -> throw IllegalStateException()
                                }

                                // System notices take no click or long-press listeners.
                                SystemMessageModel_()
                                        .id(current.id)
                                        .avatarUrl(avatarUrl)
                                        .text(text)
                                        .addTo(this)
                            }
                        }
                    }

                    // Stores the current message, so the next pass can compare it with its
                    // successor.
                    previousChatMessage = index
                }

                // Add header of last message of other user
                chatMessages.lastOrNull()?.let { message ->
                    if (!message.isOurOwnMessage && !message.isSystem) {
                        // The loop only emits headers between neighbours, so the final run of
                        // another user's messages gets its header here. The id prefix keeps it
                        // distinct from the in-loop header ids.
                        OtherMessageHeaderModel_()
                                .id("lastMessageFromOtherUserHeader ${message.user.id}")
                                .user(message.user)
                                .userClicked { }
                                .addTo(this)
                    }
                }

                // Add a divider of date of the last message
                chatMessages.lastOrNull()?.let { lastMessage ->
                    MessagesDateDividerModel_()
                            .id("lastMessageDivider")
                            .date(LocalDate(lastMessage.timestamp, DateTimeZone.UTC))
                            .addTo(this)
                }

                // The fixed id means at most one room header. It is added last, after every
                // message model.
                roomTitle?.let { data ->

                    ChatRoomHeaderViewModel_()
                            .id("chatRoomHeader")
                            .avatars(roomPicture)
                            .title(data.title)
                            .apply {
                                // With no messages, the header is stretched to match the parent's
                                // height, so it fills the list instead of sitting alone at its
                                // normal size.
                                if (chatMessages.isEmpty()) {
                                    viewHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                                }
                            }
                            .addTo(this)
                }
            }
        }
    }
}
