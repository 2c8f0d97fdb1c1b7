/*
 * Maps a chat message row read from the database into the matching ChatMessage subtype. Delivery
 * and read flags are derived once per message from the two per-key timestamp maps given to the
 * constructor. They are then copied into whichever subtype the message type selects, together with
 * the author, text and attachments. Only the database-to-domain direction is supported.
 */
package com.rentetor.rentetor.data.mapper

import com.rentetor.rentetor.database.model.ChatMessageQuery
import com.rentetor.rentetor.database.model.ChatMessageTypeInfo
import com.rentetor.rentetor.domain.model.ChatMessage
import com.rentetor.rentetor.domain.model.ChatMessageAttachment
import kotlin.DeprecationLevel

@Suppress("DEPRECATION")
class ChatMessageDomainEntityMapper(
    private val readStatuses: Map<Int, Long>,
    private val deliveredStatuses: Map<Int, Long>
) : DomainModelEntityModelMapper<ChatMessage, ChatMessageQuery> {

    override fun mapToDomain(query: ChatMessageQuery): ChatMessage {
        // Read by all means every recorded read time is at or after the message time, checked
        // through the smallest one. With read times 100 and 50 and a message at 80, 50 < 80 gives
        // false. An empty map falls back to the message time and gives true.
        val isRead = (readStatuses.values.minOrNull() ?: query.timestamp) >= query.timestamp
        // The same rule applies to delivery, so an empty map also counts as delivered to all.
        val isDelivered = (deliveredStatuses.values.minOrNull() ?: query.timestamp) >= query.timestamp
        // Delivered to any compares the largest time instead. Delivery times 100 and 50 with a
        // message at 80 give true here but false above. An empty map uses 0, which is true only
        // for a timestamp of 0 or less.
        val isDeliveredToAny = (deliveredStatuses.values.maxOrNull() ?: 0L) >= query.timestamp

        // Used as an expression, this when must cover every ChatMessageTypeInfo value, so a new
        // type fails to compile until a branch is added here.
        return when (query.type) {
            ChatMessageTypeInfo.TEXT -> {
                // A missing text becomes an empty string here, while picture and place messages
                // keep it null.
                ChatMessage.Text(
                    id = query.id,
                    chatRoomId = query.chatRoomId,
                    user = UserDomainEntityMapper.mapToDomain(query.user),
                    timestamp = query.timestamp,
                    isDeliveredToAll = isDelivered,
                    isDeliveredToAny = isDeliveredToAny,
                    isReadByAll = isRead,
                    isReadByUs = query.isReadByUs,
                    message = query.text ?: ""
                )
            }
            ChatMessageTypeInfo.PICTURE -> {
                ChatMessage.Picture(
                    id = query.id,
                    chatRoomId = query.chatRoomId,
                    user = UserDomainEntityMapper.mapToDomain(query.user),
                    timestamp = query.timestamp,
                    isDeliveredToAll = isDelivered,
                    isDeliveredToAny = isDeliveredToAny,
                    isReadByAll = isRead,
                    isReadByUs = query.isReadByUs,
                    message = query.text,
                    attachments = query.pictures.map {
                        // Each attachment is tied back to this message through query.id.
                        ChatMessageAttachment.PictureAttachment(
                            chatMessageId = query.id,
                            pictureFileId = it.fileId,
                            pictureUri = it.fileUri
                        )
                    }
                )
            }
            ChatMessageTypeInfo.PLACE -> {
                ChatMessage.Place(
                    id = query.id,
                    chatRoomId = query.chatRoomId,
                    user = UserDomainEntityMapper.mapToDomain(query.user),
                    timestamp = query.timestamp,
                    isDeliveredToAll = isDelivered,
                    isDeliveredToAny = isDeliveredToAny,
                    isReadByAll = isRead,
                    isReadByUs = query.isReadByUs,
                    message = query.text,
                    attachments = query.places.map {
                        // Places go through PlaceDomainEntityMapper, and the order of query.places
                        // is kept.
                        ChatMessageAttachment.PlaceAttachment(
                            chatMessageId = query.id,
                            place = PlaceDomainEntityMapper.mapToDomain(it)
                        )
                    }
                )
            }
            // Joined and kicked messages require a target user; a row without one throws
            // NullPointerException on the !! below.
            ChatMessageTypeInfo.SYSTEM_USER_JOINED_GROUP -> {
                ChatMessage.SystemUserJoinedGroup(
                    id = query.id,
                    chatRoomId = query.chatRoomId,
                    user = UserDomainEntityMapper.mapToDomain(query.user),
                    timestamp = query.timestamp,
                    isDeliveredToAll = isDelivered,
                    isDeliveredToAny = isDeliveredToAny,
                    isReadByAll = isRead,
                    isReadByUs = query.isReadByUs,
                    targetUser = UserDomainEntityMapper.mapToDomain(query.targetUser!!)
                )
            }
            // Left-group and picture-changed messages carry neither a target user nor text.
            ChatMessageTypeInfo.SYSTEM_USER_LEFT_GROUP -> {
                ChatMessage.SystemUserLeftGroup(
                    id = query.id,
                    chatRoomId = query.chatRoomId,
                    user = UserDomainEntityMapper.mapToDomain(query.user),
                    timestamp = query.timestamp,
                    isDeliveredToAll = isDelivered,
                    isDeliveredToAny = isDeliveredToAny,
                    isReadByAll = isRead,
                    isReadByUs = query.isReadByUs
                )
            }
            ChatMessageTypeInfo.SYSTEM_USER_KICKED_FROM_GROUP -> {
                ChatMessage.SystemUserKickedFromGroup(
                    id = query.id,
                    chatRoomId = query.chatRoomId,
                    user = UserDomainEntityMapper.mapToDomain(query.user),
                    timestamp = query.timestamp,
                    isDeliveredToAll = isDelivered,
                    isDeliveredToAny = isDeliveredToAny,
                    isReadByAll = isRead,
                    isReadByUs = query.isReadByUs,
                    targetUser = UserDomainEntityMapper.mapToDomain(query.targetUser!!)
                )
            }
            // The text is carried as message, and is empty when missing, as for TEXT.
            ChatMessageTypeInfo.SYSTEM_GROUP_NAME_CHANGED -> {
                ChatMessage.SystemGroupNameChanged(
                    id = query.id,
                    chatRoomId = query.chatRoomId,
                    user = UserDomainEntityMapper.mapToDomain(query.user),
                    timestamp = query.timestamp,
                    isDeliveredToAll = isDelivered,
                    isDeliveredToAny = isDeliveredToAny,
                    isReadByAll = isRead,
                    isReadByUs = query.isReadByUs,
                    message = query.text ?: ""
                )
            }
            ChatMessageTypeInfo.SYSTEM_GROUP_PICTURE_CHANGED -> {
                ChatMessage.SystemGroupPictureChanged(
                    id = query.id,
                    chatRoomId = query.chatRoomId,
                    user = UserDomainEntityMapper.mapToDomain(query.user),
                    timestamp = query.timestamp,
                    isDeliveredToAll = isDelivered,
                    isDeliveredToAny = isDeliveredToAny,
                    isReadByAll = isRead,
                    isReadByUs = query.isReadByUs
                )
            }
        }
    }

    /**
     * Because this is declared at ERROR level, a direct call on this class does not compile. A
     * call through the DomainModelEntityModelMapper interface still compiles and reaches the
     * throw.
     */
    @Deprecated(level = DeprecationLevel.ERROR, message = "Unsupported")
    override fun mapFromDomain(type: ChatMessage): ChatMessageQuery {
        throw UnsupportedOperationException()
    }
}
