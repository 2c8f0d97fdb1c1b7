/*
 * Supplies the profile-specific steps to FlowNetworkBoundResource: the network call that fetches
 * the user profile, the database flow it observes, the mapping from a stored profile to the domain
 * model, and how a fetched result is saved. Saving writes the profile row and, when a user id is
 * stored, the users row inside one Room transaction, so both change together.
 */
package com.rentetor.rentetor.data

import androidx.room.withTransaction
import com.rentetor.rentetor.core.FetchStrategy
import com.rentetor.rentetor.core.FlowNetworkBoundResource
import com.rentetor.rentetor.data.mapper.UserProfileDomainEntityMapper
import com.rentetor.rentetor.data.mapper.UserProfileNetworkEntityMapper
import com.rentetor.rentetor.data.mapper.UserProfileNetworkUserEntityMapper
import com.rentetor.rentetor.database.model.UserEntity
import com.rentetor.rentetor.database.model.UserProfileEntity
import com.rentetor.rentetor.domain.model.UserProfile
import com.rentetor.rentetor.network.model.UserProfileResult
import kotlinx.coroutines.flow.Flow

class UserProfileNetworkBoundResource(
    val repository: UserProfileRepository,
    val fetchStrategy: FetchStrategy,
    strategy: FetchStrategy
) : FlowNetworkBoundResource<UserProfileResult, UserProfileEntity, UserProfile>(strategy) {

    override suspend fun saveCallResult(item: UserProfileResult) {
        // withTransaction rolls back both upserts if either one fails.
        repository.db.withTransaction {
            saveCallResultTransaction(item)
        }
    }

    override fun loadFromDb(): Flow<UserProfileEntity?> {
        return repository.userProfileDao.getOrNullFlow()
    }

    override suspend fun mapToDomain(entity: UserProfileEntity): UserProfile =
        UserProfileDomainEntityMapper.mapToDomain(entity!!)

    override suspend fun createCall() = repository.rentetorService.getUserProfileSus()

    /**
     * Runs inside the transaction that saveCallResult opens. The users row is written only when a
     * user id is stored, and it is built from the fetched result rather than from that id.
     */
    private suspend fun saveCallResultTransaction(item: UserProfileResult) {
        // update user profile.
        repository.userProfileDao.upsert(
            UserProfileNetworkEntityMapper.mapFromNetwork(item)
        )

        // update users table as well.
        repository.preferenceStorage.rentetorUserId?.let { rentetorId ->
            repository.usersDao.upsert(
                UserProfileNetworkUserEntityMapper.mapFromNetwork(item)
            )
        }
    }
}
