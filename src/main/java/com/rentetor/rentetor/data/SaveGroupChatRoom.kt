/*
 * Stores a group chat dialog, its users and then the room membership rows in the local database,
 * in that order.
 */
package com.rentetor.rentetor.data

import com.quickblox.chat.model.QBChatDialog
import com.rentetor.rentetor.data.mapper.ChatRoomNetworkEntityMapper
import com.rentetor.rentetor.data.mapper.UserDomainEntityMapper
import com.rentetor.rentetor.database.model.ChatRoomUsersJoinEntity
import com.rentetor.rentetor.database.model.QbUserMappingEntity
import com.rentetor.rentetor.domain.model.User

internal suspend fun ChatRepository.saveGroupChatRoom(
    qbChatDialog: QBChatDialog,
    users: List<User>,
    userIdsToQbUserIds: Set<QbUserMappingEntity>
) {
    // Throws if no user ID is stored, since the room mapping and the first join both need it.
    val userId = preferenceStorage.rentetorUserId!!

    val localChatRoom = ChatRoomNetworkEntityMapper.mapFromNetwork(qbChatDialog to userId)
    chatRoomsDao.insertOrIgnoreSus(localChatRoom)

    val localUsers = users.map { UserDomainEntityMapper.mapFromDomain(it) }
    usersDao.insertOrIgnoreSus(localUsers)

    with(qbChatDialog) {
        // The current user's join comes first, then one per mapping, keyed by its first component
        // (the external ID); the second component is ignored.
        val joins = listOf(ChatRoomUsersJoinEntity(dialogId, preferenceStorage.rentetorUserId!!)) +
            userIdsToQbUserIds.map { (memberId, _) -> ChatRoomUsersJoinEntity(dialogId, memberId) }
        chatRoomsDao.upsertChatRoomUsersJoin(joins)
    }
}
