/*
 * Writes the local effects of blocking a user, taking a successful empty result as input but not
 * reading it. The steps are: save the user, mark the relation as BLOCKED, clear both follow flags,
 * and delete that user's timeline events.
 */
package com.rentetor.rentetor.data

import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.data.mapper.UserDomainEntityMapper
import com.rentetor.rentetor.domain.model.User
import com.rentetor.rentetor.network.model.Empty
import com.rentetor.rentetor.network.model.UserRelationResult

internal class BlockUserLambda(private val repository: UsersRepository, private val user: User) :
    (Resource.Success<Empty>) -> Unit {
    override fun invoke(it: Resource.Success<Empty>) {
        // All steps share one transaction, so other readers never see the user blocked while the
        // follow flags or timeline events are still stale.
        repository.db.runInTransaction {
            val entity = UserDomainEntityMapper.mapFromDomain(user)
            repository.usersDao.upsert(entity)
            repository.userRelationRepository.updateUserRelationLocally(
                user.id,
                UserRelationResult.FriendshipRelationResult.BLOCKED, null
            )
            repository.userRelationRepository.updateFollowedRelationLocally(user.id, false)
            repository.userRelationRepository.updateFollowerRelationLocally(user.id, false)
            // This runs last, so the timeline rows are removed only after the relation is stored
            // as blocked.
            repository.timelineEventsDao.deleteAllByUserId(user.id)
        }

    }
}
