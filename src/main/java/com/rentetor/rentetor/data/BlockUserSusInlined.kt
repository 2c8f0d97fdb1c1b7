/*
 * Suspend version of the blocking steps, in the same order as the lambda: upsert the user, set
 * BLOCKED, clear both follow flags, and delete their timeline events. It opens no transaction
 * itself, so a caller needing all-or-nothing writes has to supply one.
 */
package com.rentetor.rentetor.data

import com.rentetor.rentetor.data.mapper.UserDomainEntityMapper
import com.rentetor.rentetor.domain.model.User
import com.rentetor.rentetor.network.model.UserRelationResult

internal suspend inline fun UsersRepository.blockUserSusInlined(user: User) {

    val entity = UserDomainEntityMapper.mapFromDomain(user)
    usersDao.upsertSus(entity)
    userRelationRepository.updateUserRelationLocallySus(user.id, UserRelationResult.FriendshipRelationResult.BLOCKED, null)
    userRelationRepository.updateFollowedRelationLocallySus(user.id, false)
    userRelationRepository.updateFollowerRelationLocallySus(user.id, false)
    timelineEventsDao.deleteAllByUserIdSus(user.id)
}
