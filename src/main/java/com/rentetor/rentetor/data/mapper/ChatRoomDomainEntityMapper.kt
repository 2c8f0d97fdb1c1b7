/*
 * Builds a domain ChatRoom from a database query row that bundles the room, its users, its last
 * message, an unread count and a mute flag. Users go through UserDomainEntityMapper. The last
 * message goes through the injected message mapper. Conversion only works in this direction.
 */
package com.rentetor.rentetor.data.mapper

import com.rentetor.rentetor.database.model.ChatRoomQuery
import com.rentetor.rentetor.domain.model.ChatRoom
import kotlin.DeprecationLevel

class ChatRoomDomainEntityMapper(private val chatMessageDomainEntityMapper: ChatMessageDomainEntityMapper): DomainModelEntityModelMapper<ChatRoom, ChatRoomQuery> {

    /**
     * groupAdmin is null when the room has no admin id, or when that id is missing from the room's
     * users. Participants are sorted case-insensitively by usernameASCII, so "bob" and "Alice"
     * come out as Alice, bob.
     */
    override fun mapToDomain(type: ChatRoomQuery): ChatRoom {
        return ChatRoom(
                id = type.chatRoom.id,
                name = type.chatRoom.name,
                picture = type.chatRoom.picture,
                groupAdmin = type.chatRoom.groupAdminUserId?.let { adminId ->
                    type.users.find { it.id == adminId }?.let { UserDomainEntityMapper.mapToDomain(it) }
                },
                participants = type.users
                        .map { UserDomainEntityMapper.mapToDomain(it) }
                        .sortedBy { it.usernameASCII.toLowerCase() },
                lastMessage = type.lastMessage?.let { message -> chatMessageDomainEntityMapper.mapToDomain(message) },
                unreadMessages = type.unreadMessageCount,
                isMuted = type.isMuted,
                type = ChatRoomTypeDomainEntityMapper.mapToDomain(type.chatRoom.type)
        )
    }

    /**
     * The ERROR level makes any call through this class's type fail to compile. A call through the
     * interface type still compiles, and it throws at runtime.
     */
    @Deprecated(level = DeprecationLevel.ERROR, message = "Unsupported")
    override fun mapFromDomain(type: ChatRoom): ChatRoomQuery {
        throw UnsupportedOperationException()
    }
}
