/*
 * Loads the own profile as a UserProfile domain model through RentetorApiNetworkBoundResource. The
 * network result is saved to the profile and users tables, and the observed profile row is mapped
 * by UserProfileDomainEntityMapper.
 */
package com.rentetor.rentetor.data

import androidx.lifecycle.LiveData
import com.rentetor.rentetor.core.AppExecutors
import com.rentetor.rentetor.core.FetchStrategy
import com.rentetor.rentetor.core.RentetorApiNetworkBoundResource
import com.rentetor.rentetor.core.RentetorApiResponse
import com.rentetor.rentetor.data.mapper.UserProfileDomainEntityMapper
import com.rentetor.rentetor.data.mapper.UserProfileNetworkEntityMapper
import com.rentetor.rentetor.data.mapper.UserProfileNetworkUserEntityMapper
import com.rentetor.rentetor.database.model.UserProfileEntity
import com.rentetor.rentetor.domain.model.UserProfile
import com.rentetor.rentetor.network.model.UserProfileResult

class LoadUserProfileResource(
    private val repository: UserProfileRepository,
    private val keepObservingDatabase: Boolean,
    private val fetchStrategy: FetchStrategy,
    executors: AppExecutors,
    useDbCache: Boolean,
    cacheStrategy: FetchStrategy
): RentetorApiNetworkBoundResource<UserProfileEntity, UserProfileResult, UserProfile?>(
    executors, useDbCache, cacheStrategy
) {

    override fun saveCallResult(item: UserProfileResult) {
        // runInTransaction makes both upserts commit together or not at all, so a save cannot
        // leave a new profile row beside a stale users row.
        repository.db.runInTransaction {
            repository.userProfileDao.upsert(
                UserProfileNetworkEntityMapper.mapFromNetwork(item)
            )
            repository.usersDao.upsert(
                UserProfileNetworkUserEntityMapper.mapFromNetwork(item)
            )
        }
    }

    override fun loadFromDb(): LiveData<UserProfileEntity> = repository.userProfileDao.getOrNull()

    override fun mapToDomain(entity: UserProfileEntity): UserProfile {
        // Unlike the User resources, this mapping needs no rentetorUserId from preferences;
        // entity!! throws NullPointerException if a null row arrives.
        return UserProfileDomainEntityMapper.mapToDomain(entity!!)
    }

    override fun createCall(): LiveData<RentetorApiResponse<UserProfileResult>>
            = repository.rentetorService.getUserProfile()
}
