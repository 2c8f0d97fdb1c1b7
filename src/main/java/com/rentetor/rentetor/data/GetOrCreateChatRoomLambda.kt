/*
 * Saves a chat dialog and a user locally, then links both the current user and the given user id
 * to that dialog. The room, mapped with a null second element, and the user are written through
 * insertOrIgnoreSus before the two membership rows are upserted in one call.
 */
package com.rentetor.rentetor.data

import com.quickblox.chat.model.QBChatDialog
import com.rentetor.rentetor.data.mapper.ChatRoomNetworkEntityMapper
import com.rentetor.rentetor.data.mapper.UserDomainEntityMapper
import com.rentetor.rentetor.database.model.ChatRoomUsersJoinEntity
import com.rentetor.rentetor.domain.model.User

class GetOrCreateChatRoomLambda(
        private val repository: ChatRepository,
        private val qbChatDialog: QBChatDialog,
        private val user: User,
        private val userId: Long
) {
    suspend fun execute() {
        (qbChatDialog to null).let(ChatRoomNetworkEntityMapper::mapFromNetwork)
                .let { repository.chatRoomsDao.insertOrIgnoreSus(it) }

        user.let(UserDomainEntityMapper::mapFromDomain)
                .let { repository.usersDao.insertOrIgnoreSus(it) }

        listOf(
                ChatRoomUsersJoinEntity(qbChatDialog.dialogId, repository.preferenceStorage.rentetorUserId!!),
                ChatRoomUsersJoinEntity(qbChatDialog.dialogId, userId)
        ).let { repository.chatRoomsDao.upsertChatRoomUsersJoin(it) }
    }
}
