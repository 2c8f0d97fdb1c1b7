package com.rentetor.rentetor.data

import com.quickblox.chat.model.QBChatDialog
import com.rentetor.rentetor.database.model.QbUserMappingEntity
import com.rentetor.rentetor.domain.model.User

/**
 * The transaction that stores a new group room, its users and the memberships.
 */
internal class ChatRepositoryGetOrCreateGroupChatRoom(
    private val repository: ChatRepository,
    private val chatDialog: QBChatDialog,
    private val users: List<User>,
    private val qbUserIds: Set<QbUserMappingEntity>
) : suspend () -> Unit {
    override suspend fun invoke() {
        repository.saveGroupChatRoom(chatDialog, users, qbUserIds)
    }
}
