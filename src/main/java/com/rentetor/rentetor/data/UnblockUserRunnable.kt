/*
 * Performs the same relation update as updateUserRelationAfterUnblock, but reads a
 * Resource.Success and takes the user from its handler. UnblockUserSuccessHandler runs it inside a
 * database transaction, so the write happens within that transaction.
 */
package com.rentetor.rentetor.data

import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.network.model.UnblockUserResult
import com.rentetor.rentetor.network.model.UserRelationResult

@Suppress("DEPRECATION")
internal class UnblockUserRunnable(
    private val handler: UnblockUserSuccessHandler,
    private val success: Resource.Success<UnblockUserResult>
) : Runnable {

    override fun run() {
        handler.repository.userRelationRepository.updateUserRelationLocally(
            handler.user.id,
            if (success.data.friend_request != null) {
                UserRelationResult.FriendshipRelationResult.INCOMING_REQUEST
            } else {
                UserRelationResult.FriendshipRelationResult.UNRELATED
            },
            success.data.friend_request?.created_at
        )
    }
}
