/*
 * Supplies the user's own profile as a coroutine-based network-bound resource. createCall fetches
 * the profile, saveCallResult writes it to the profile and users tables, loadFromDb observes the
 * stored row, and mapToDomain turns each stored row into a User. FlowNetworkBoundResource, which
 * is given cacheStrategy, calls these overrides.
 */
package com.rentetor.rentetor.data

import androidx.room.withTransaction
import com.rentetor.rentetor.core.FetchStrategy
import com.rentetor.rentetor.core.FlowNetworkBoundResource
import com.rentetor.rentetor.data.mapper.CountryDomainEntityMapper
import com.rentetor.rentetor.data.mapper.PartnerDataDomainEntityMapper
import com.rentetor.rentetor.data.mapper.UserProfileNetworkEntityMapper
import com.rentetor.rentetor.data.mapper.UserProfileNetworkUserEntityMapper
import com.rentetor.rentetor.data.mapper.UserTypeDomainEntityMapper
import com.rentetor.rentetor.database.model.CountryInfo
import com.rentetor.rentetor.database.model.UserProfileEntity
import com.rentetor.rentetor.domain.model.User
import com.rentetor.rentetor.network.model.UserProfileResult

class LoadUserProfileAsUserModelFlowResource(
    private val repository: UserProfileRepository,
    private val fetchStrategy: FetchStrategy,
    cacheStrategy: FetchStrategy
): FlowNetworkBoundResource<UserProfileResult, UserProfileEntity, User>(
    cacheStrategy,
) {

    override suspend fun saveCallResult(item: UserProfileResult) {
        // Both upserts run in one suspending Room transaction, so they commit together or not at
        // all.
        repository.db.withTransaction {
            val entity = UserProfileNetworkEntityMapper.mapFromNetwork(item)
            repository.userProfileDao.upsertSus(entity)
            val userEntity = UserProfileNetworkUserEntityMapper.mapFromNetwork(item)
            repository.usersDao.upsertSus(userEntity)
        }
    }

    override fun loadFromDb() = repository.userProfileDao.getOrNullFlow()

    /**
     * Requires rentetorUserId in preferences and a non-null entity; either missing throws
     * NullPointerException. mutualFriendsCounter is always 0.
     */
    override suspend fun mapToDomain(entity: UserProfileEntity): User {
        // The id comes from preferences rather than the stored row, and isOurOwnUser is fixed true
        // because every row this resource maps is the own profile. A null country or partnerData
        // stays null instead of being mapped.
        return User(
            id = repository.preferenceStorage.rentetorUserId!!,
            isOurOwnUser = true,
            username = entity!!.username,
            identifier = entity.identifier,
            type = UserTypeDomainEntityMapper.mapToDomain(entity.type),
            // information fields
            isVerified = entity.isVerified,
            country = entity.country?.let {
                // The stored country value is wrapped in CountryInfo because that is the type the
                // domain mapper takes.
                CountryDomainEntityMapper.mapToDomain(
                    CountryInfo(it))
            },
            bio            = entity.bio,
            avatarUrl         = entity.avatarUrl,
            backgroundUrl     = entity.backgroundUrl,
            // related data
            partnerData = entity.partnerData?.let {
                PartnerDataDomainEntityMapper.mapToDomain(it)
            },
            favoritesCounter  = entity.favoritesCounter,
            friendsCounter    = entity.friendsCounter,
            mutualCounter = 0,
            followersCounter  = entity.followersCounter,
            followingCounter  = entity.followingCounter
        )
    }

    /**
     * Suspending counterpart of the LiveData-based getUserProfile used by the two non-Flow
     * resources.
     */
    override suspend fun createCall() = repository.rentetorService.getUserProfileSus()
}
