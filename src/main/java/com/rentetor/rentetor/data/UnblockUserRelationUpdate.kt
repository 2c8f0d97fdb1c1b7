/*
 * Records a user's local relation after an unblock. A friend_request in the result makes it
 * INCOMING_REQUEST with that request's created_at; otherwise it is UNRELATED with a null time.
 */
package com.rentetor.rentetor.data

import com.rentetor.rentetor.core.ResultKt
import com.rentetor.rentetor.domain.model.User
import com.rentetor.rentetor.network.model.UnblockUserResult
import com.rentetor.rentetor.network.model.UserRelationResult

@Suppress("DEPRECATION")
internal fun updateUserRelationAfterUnblock(
    response: ResultKt<Any>,
    userRelationRepository: UserRelationRepository,
    user: User
) {
    // Any response other than a success holding an UnblockUserResult throws ClassCastException
    // here.
    val value = (response as ResultKt.Success<*>).value as UnblockUserResult

    userRelationRepository.updateUserRelationLocally(
        user.id,
        if (value.friend_request != null) {
            UserRelationResult.FriendshipRelationResult.INCOMING_REQUEST
        } else {
            UserRelationResult.FriendshipRelationResult.UNRELATED
        },
        value.friend_request?.created_at
    )
}
