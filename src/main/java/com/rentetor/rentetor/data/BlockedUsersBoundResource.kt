/*
 * Supplies the blocked-users list through the LiveData network-bound base class. The server list
 * is fetched and stored with every relation forced to BLOCKED. The database query for blocked
 * users is then read and mapped to domain models. The database, the relation repository and the
 * service all come from the shared repository.
 */
package com.rentetor.rentetor.data

import androidx.lifecycle.LiveData
import com.rentetor.rentetor.core.AppExecutors
import com.rentetor.rentetor.core.RentetorApiNetworkBoundResource
import com.rentetor.rentetor.core.RentetorApiResponse
import com.rentetor.rentetor.data.UserRelationRepository.UpdateUserRelationLocalModel
import com.rentetor.rentetor.data.UserRelationRepository.UpdateUserRelationLocalOverrideInstruction
import com.rentetor.rentetor.data.mapper.UserWithRelationDomainEntityMapper
import com.rentetor.rentetor.database.model.UserRelationInfo
import com.rentetor.rentetor.database.model.UserWithRelationQuery
import com.rentetor.rentetor.domain.model.UserWithRelation
import com.rentetor.rentetor.network.model.UserResult

class BlockedUsersBoundResource (
    private val repository: UsersRepository,
    executors: AppExecutors
): RentetorApiNetworkBoundResource<List<UserWithRelationQuery>, List<UserResult>, List<UserWithRelation.Blocked>>(executors) {
    /**
     * Each user is passed with its index in the response (0, 1, 2, …) as a Long. Its relation is
     * overridden to BLOCKED whatever the network model says. Everything runs in one transaction,
     * so the list is stored as a whole.
     */
    override fun saveCallResult(item: List<UserResult>) {
        repository.db.runInTransaction {
            repository.userRelationRepository.updateUserRelationsLocally(
                item.mapIndexed { i, networkResult ->
                    UpdateUserRelationLocalModel.FromUserNetworkModel(networkResult, i.toLong())
                },
                UpdateUserRelationLocalOverrideInstruction.OverrideUserRelation(
                    UserRelationInfo.BLOCKED
                )
            )
        }
    }

    /**
     * Only rows whose relation is BLOCKED are queried; the other two arguments are fixed at null
     * and false.
     */
    override fun loadFromDb(): LiveData<List<UserWithRelationQuery>> {
        return repository.userRelationRepository.getUsers(
            null, UserRelationInfo.BLOCKED, false
        )
    }

    override fun mapToDomain(entity: List<UserWithRelationQuery>): List<UserWithRelation.Blocked> {
        // The safe cast drops any row that the mapper does not turn into UserWithRelation.Blocked,
        // instead of failing.
        return entity.mapNotNull { UserWithRelationDomainEntityMapper.mapToDomain(it) as? UserWithRelation.Blocked }
    }

    override fun createCall(): LiveData<RentetorApiResponse<List<UserResult>>> {
        return repository.rentetorService.getBlockedUsers()
    }
}
