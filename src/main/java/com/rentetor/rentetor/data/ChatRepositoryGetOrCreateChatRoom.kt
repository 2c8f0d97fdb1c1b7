package com.rentetor.rentetor.data

import com.quickblox.chat.model.QBChatDialog
import com.rentetor.rentetor.domain.model.User

/**
 * The transaction that stores a new private room, its other user and both memberships.
 */
internal class ChatRepositoryGetOrCreateChatRoom(
    private val repository: ChatRepository,
    private val chatDialog: QBChatDialog,
    private val user: User,
    private val userId: Long
) : suspend () -> Unit {
    override suspend fun invoke() {
        GetOrCreateChatRoomLambda(repository, chatDialog, user, userId).execute()
    }
}
