/*
 * Looks up the relation state for a user by the user's id. It then emits the user paired with that
 * state through the with extension, without emitting any loading value first.
 */
package com.rentetor.rentetor.ui.user_experiences

import com.rentetor.rentetor.data.UserRelationRepository
import com.rentetor.rentetor.domain.model.User
import com.rentetor.rentetor.domain.model.UserWithRelation
import com.rentetor.rentetor.extensions.with

import kotlinx.coroutines.flow.FlowCollector

internal suspend inline fun getUserWithRelationAndNavigateResult(
    userRelationRepository: UserRelationRepository,
    collector: FlowCollector<UserWithRelation>,
    it: User,
) {
    val userRelationState =
        userRelationRepository
            .getUserRelationSus(it.id)
    // If getUserRelationSus throws, this line is never reached and nothing is emitted.
    collector.emit(it with userRelationState)
}
