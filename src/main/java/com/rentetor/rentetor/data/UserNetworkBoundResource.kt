/*
 * Loads one user by id, fetching that user from the network and observing the local row.
 * alwaysFetch and networkFetchStrategy go to the base class, which decides when createCall runs.
 * The saved response goes to the user relation repository, and loadFromDb then yields the stored
 * entity for mapToDomain.
 */
package com.rentetor.rentetor.data

import androidx.lifecycle.LiveData
import com.rentetor.rentetor.core.AppExecutors
import com.rentetor.rentetor.core.FetchStrategy
import com.rentetor.rentetor.core.RentetorApiNetworkBoundResource
import com.rentetor.rentetor.core.RentetorApiResponse
import com.rentetor.rentetor.data.mapper.UserDomainEntityMapper
import com.rentetor.rentetor.database.model.UserEntity
import com.rentetor.rentetor.domain.model.User
import com.rentetor.rentetor.network.model.UserResult

class UserNetworkBoundResource(
    private val repository: UsersRepository,
    private val userId: Long,
    private val keepObservingDatabase: Boolean,
    private val fetchStrategy: FetchStrategy,
    executors: AppExecutors,
    alwaysFetch: Boolean,
    networkFetchStrategy: FetchStrategy
) : RentetorApiNetworkBoundResource<UserEntity?, UserResult, User>(executors, alwaysFetch, networkFetchStrategy) {
    /**
     * Construction fails if the id matches the stored current user. For example, stored id 42 with
     * userId 42 throws. No check is made while the stored id is null.
     */
    init {
        val rentetorUserId = repository.preferenceStorage.rentetorUserId
        if (rentetorUserId != null && rentetorUserId == userId) {
            throw IllegalStateException("We shouldn't be getting our own user, we have to check that it's us on the ViewModel")
        }
    }

    /**
     * Saving goes only through the relation repository, with a null second argument and no
     * separate usersDao write here.
     */
    override fun saveCallResult(item: UserResult) {
        repository.userRelationRepository.updateUserRelationsLocally(
            UserRelationRepository.UpdateUserRelationLocalModel.FromUserNetworkModel(item, null),
            UserRelationRepository.UpdateUserRelationLocalOverrideInstruction.DoNotOverride
        )
    }

    override fun loadFromDb(): LiveData<UserEntity?> {
        return repository.usersDao.getUser(userId)
    }

    /**
     * The entity may be null in the LiveData type, but this mapping asserts non-null, so a missing
     * row throws if it reaches here.
     */
    override fun mapToDomain(entity: UserEntity?): User {
        return UserDomainEntityMapper.mapToDomain(entity!!)
    }

    override fun createCall(): LiveData<RentetorApiResponse<UserResult>> {
        return repository.rentetorService.getUser(userId)
    }

}
