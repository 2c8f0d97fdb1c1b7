/*
 * Fetches the relation for the user's id from the repository and joins it to the user with the
 * with extension. It then emits the result to this collector.
 */
package com.rentetor.rentetor.ui.community

import com.rentetor.rentetor.data.UserRelationRepository
import com.rentetor.rentetor.domain.model.User
import com.rentetor.rentetor.domain.model.UserWithRelation
import com.rentetor.rentetor.extensions.with

import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<UserWithRelation>.getUserWithRelationAndNavigateResult(
        user: User,
        userRelationRepository: UserRelationRepository
) = emit(user.with(userRelationRepository.getUserRelationSus(user.id)))
