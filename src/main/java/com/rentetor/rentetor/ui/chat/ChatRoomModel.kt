/*
 * Binds one chat room to a row in an Epoxy-driven chat list. bind copies the chatRoom and
 * isUserOnline attributes into the row's views. From the room it works out the avatars, the "@"
 * identifier, the title, a verified icon, a message-status badge and a preview of the last
 * message. It also wires taps and long presses to the optional callbacks. Holder exposes the row's
 * views by resource id, and bind reaches them only through it.
 */
package com.rentetor.rentetor.ui.chat

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.rentetor.rentetor.R
import com.rentetor.rentetor.domain.model.ChatMessage
import com.rentetor.rentetor.domain.model.ChatRoom
import com.rentetor.rentetor.domain.model.ChatRoomType
import com.rentetor.rentetor.extensions.setToVisibility
import com.rentetor.rentetor.utils.DateTimeUtils
import com.rentetor.rentetor.views.ChatAvatarsView
import com.rentetor.rentetor.views.KotlinEpoxyHolder

abstract class ChatRoomModel : EpoxyModelWithHolder<ChatRoomModel.Holder>() {
    /**
     * Being lateinit, it must be set before bind runs, or the first read throws
     * UninitializedPropertyAccessException.
     */
    @EpoxyAttribute
    lateinit var chatRoom: ChatRoom

    /**
     * Optional; when it is null, a tap on the row does nothing.
     */
    @EpoxyAttribute
    var chatRoomClicked: ((ChatRoom) -> Unit)? = null

    @EpoxyAttribute
    var chatRoomLongPressed: ((ChatRoom) -> Unit)? = null

    /**
     * Drives both the online flag on the avatar view and the visibility of the online-status
     * checkbox.
     */
    @EpoxyAttribute
    @JvmField
    var isUserOnline: Boolean = false

    override fun bind(holder: Holder): Unit = with(holder) {
        // The local copy is what the click lambdas below capture, so they pass the room seen at
        // bind time rather than re-reading the attribute later.
        val chatRoom = chatRoom

        // A private room shows the other participant's avatar, which may be a null entry if there
        // is none. A group with its own picture shows that picture. Otherwise, with 3 participants
        // including us, 2 avatars are shown; with a single participant, that one is shown even if
        // it is our own user.
        val pictures =
            when {
                chatRoom.type == ChatRoomType.PRIVATE -> listOf(chatRoom.participants.firstOrNull { !it.isOurOwnUser }?.avatarUrl)
                chatRoom.type == ChatRoomType.GROUP && chatRoom.picture != null -> listOf(chatRoom.picture)
                chatRoom.participants.size > 1 -> chatRoom.participants.filterNot { it.isOurOwnUser }.map { it.avatarUrl }
                else -> chatRoom.participants.map { it.avatarUrl }
            }

        view_chat_avatars.avatars = pictures
        holder.view_chat_avatars.isOnline = isUserOnline

        // Only private rooms get an identifier, e.g. "@" plus the other user's identifier, or just
        // "@" when it is missing. Any other room sets null, clearing text left from a recycled
        // row.
        tv_identifier.text =
            when {
                chatRoom.type == ChatRoomType.PRIVATE -> {
                    val string1 = "@"
                    val string2 = chatRoom.participants.firstOrNull { !it.isOurOwnUser }?.identifier ?: ""
                    string1 + string2
                }
                else -> null
            }

        tv_chat_user_name.text =
            when {
                chatRoom.type == ChatRoomType.PRIVATE -> chatRoom.participants.firstOrNull { !it.isOurOwnUser }?.username
                chatRoom.type == ChatRoomType.GROUP && chatRoom.name != null -> chatRoom.name
                // With 3 or more participants and no group name, the others are joined with the
                // default ", " separator. With 2 or fewer, sorting by isOurOwnUser puts false
                // first, so our own name comes last.
                chatRoom.participants.size > 2 -> chatRoom.participants.filterNot { it.isOurOwnUser }.joinToString { it.username }
                else -> chatRoom.participants.sortedBy { it.isOurOwnUser }.joinToString { it.username }
            }

        val rightCompoundDrawableId =
            when {
                chatRoom.type == ChatRoomType.PRIVATE -> {
                    val participant = chatRoom.participants.firstOrNull { !it.isOurOwnUser }
                    when {
                        participant != null && participant.isVerified -> R.drawable.ic_user_verified_small
                        else -> 0
                    }
                }
                else -> 0
            }
        // A value of 0 removes the drawable, so a recycled row never keeps a stale verified icon.
        holder.tv_chat_user_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, rightCompoundDrawableId, 0)

        // Unread messages take priority over delivery status. Without unread messages, read beats
        // delivered, and delivered beats sent. When there is no last message, 0 is chosen and the
        // badge is hidden.
        val newMessagesBadgeId =
            when {
                chatRoom.unreadMessages > 0 -> R.drawable.badge
                else -> {
                    val message = chatRoom.lastMessage

                    when {
                        message != null && message.isReadByAll -> R.drawable.ic_message_read
                        message != null && message.isDeliveredToAll -> R.drawable.ic_message_delivered
                        chatRoom.lastMessage != null -> R.drawable.ic_message_sent
                        else -> 0
                    }
                }
            }

        holder.iv_new_messages_badge.setImageResource(newMessagesBadgeId)
        holder.iv_new_messages_badge.setToVisibility(newMessagesBadgeId != 0)

        holder.cb_online_status.setToVisibility(isUserOnline)
        holder.iv_muted_indicator.setToVisibility(chatRoom.isMuted)

        val lastMessage = chatRoom.lastMessage
        when {
            lastMessage != null -> {
                holder.tv_last_message.setToVisibility(true)
                holder.tv_last_message_timestamp.setToVisibility(true)

                // Text content wins over type. An own text message reads "you: hello". Without
                // text, the preview is chosen by the Place or Picture subtype, and any other case
                // leaves it empty.
                holder.tv_last_message.text =
                    when {
                        lastMessage.isOurOwnMessage && lastMessage.message != null -> "you: ${lastMessage.message}"
                        !lastMessage.isOurOwnMessage && lastMessage.message != null -> lastMessage.message
                        lastMessage.isOurOwnMessage && lastMessage is ChatMessage.Place -> " you sent a place"
                        lastMessage.isOurOwnMessage && lastMessage is ChatMessage.Picture -> "you sent a picture"
                        !lastMessage.isOurOwnMessage && lastMessage is ChatMessage.Place -> " ${lastMessage.user.username} sent you a place"
                        !lastMessage.isOurOwnMessage && lastMessage is ChatMessage.Picture -> "${lastMessage.user.username} sent you a picture"
                        else -> ""
                    }

                // Picture and Place messages get a small leading icon; 0 clears it for every other
                // message type.
                val iconId =
                    when (lastMessage) {
                        is ChatMessage.Picture -> R.drawable.ic_chat_image_mini
                        is ChatMessage.Place -> R.drawable.ic_chat_place_mini
                        else -> 0
                    }

                holder.tv_last_message.setCompoundDrawablesWithIntrinsicBounds(iconId, 0, 0, 0)
                holder.tv_last_message_timestamp.text = DateTimeUtils.getTimeAgo(lastMessage.timestamp)
            }
            else -> {
                // Clearing and hiding both views keeps a recycled row from showing the previous
                // room's preview.
                holder.tv_last_message.text = null
                holder.tv_last_message_timestamp.text = null
                holder.tv_last_message.setToVisibility(false)
                holder.tv_last_message_timestamp.setToVisibility(false)
            }
        }

        holder.cl_top_parent.setOnClickListener {
            chatRoomClicked?.invoke(chatRoom)
        }

        holder.cl_top_parent.setOnLongClickListener {
            chatRoomLongPressed?.invoke(chatRoom)
            // Returning true consumes the long press even when no callback is set.
            true
        }
    }

    /**
     * Each property is resolved from its view id through the bind delegate of KotlinEpoxyHolder.
     */
    class Holder : KotlinEpoxyHolder() {
        val cl_top_parent by bind<ConstraintLayout>(R.id.cl_top_parent)
        val view_chat_avatars by bind<ChatAvatarsView>(R.id.view_chat_avatars)
        val tv_chat_user_name by bind<TextView>(R.id.tv_chat_user_name)
        val cb_online_status by bind<CheckBox>(R.id.cb_online_status)
        val tv_identifier by bind<TextView>(R.id.tv_identifier)
        val tv_last_message by bind<TextView>(R.id.tv_last_message)
        val tv_last_message_timestamp by bind<TextView>(R.id.tv_last_message_timestamp)
        val iv_muted_indicator by bind<ImageView>(R.id.iv_muted_indicator)
        val iv_new_messages_badge by bind<ImageView>(R.id.iv_new_messages_badge)
    }
}
