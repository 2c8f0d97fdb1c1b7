/*
 * LiveData counterpart of the Flow resource. It fetches the own profile through getUserProfile,
 * stores it in the profile and users tables, and maps the observed profile row into a User.
 * executors, useDbCache and cacheStrategy are passed straight to RentetorApiNetworkBoundResource,
 * which drives these overrides.
 */
package com.rentetor.rentetor.data

import androidx.lifecycle.LiveData
import com.rentetor.rentetor.core.AppExecutors
import com.rentetor.rentetor.core.FetchStrategy
import com.rentetor.rentetor.core.RentetorApiNetworkBoundResource
import com.rentetor.rentetor.core.RentetorApiResponse
import com.rentetor.rentetor.data.mapper.CountryDomainEntityMapper
import com.rentetor.rentetor.data.mapper.PartnerDataDomainEntityMapper
import com.rentetor.rentetor.data.mapper.UserProfileNetworkEntityMapper
import com.rentetor.rentetor.data.mapper.UserProfileNetworkUserEntityMapper
import com.rentetor.rentetor.data.mapper.UserTypeDomainEntityMapper
import com.rentetor.rentetor.database.model.CountryInfo
import com.rentetor.rentetor.database.model.UserProfileEntity
import com.rentetor.rentetor.domain.model.User
import com.rentetor.rentetor.network.model.UserProfileResult

class LoadUserProfileAsUserModelResource(
    private val repository: UserProfileRepository,
    private val keepObservingDatabase: Boolean,
    private val fetchStrategy: FetchStrategy,
    executors: AppExecutors,
    useDbCache: Boolean,
    cacheStrategy: FetchStrategy
): RentetorApiNetworkBoundResource<UserProfileEntity, UserProfileResult, User?>(
    executors, useDbCache, cacheStrategy
) {

    /**
     * Both entities are mapped from the same item. Unlike in LoadUserProfileResource, these two
     * upserts are not wrapped in a transaction, so each commits on its own.
     */
    override fun saveCallResult(item: UserProfileResult) {
        repository.userProfileDao.upsert(
            UserProfileNetworkEntityMapper.mapFromNetwork(item)
        )
        repository.usersDao.upsert(
            UserProfileNetworkUserEntityMapper.mapFromNetwork(item)
        )
    }

    /**
     * Observes the stored own-profile row; each emitted value is what mapToDomain receives.
     */
    override fun loadFromDb(): LiveData<UserProfileEntity> = repository.userProfileDao.getOrNull()

    /**
     * Needs both rentetorUserId in preferences and a non-null entity, or the assertions throw
     * NullPointerException. remoteIdExist is always true and mutualFriendsCounter always 0 here.
     */
    override fun mapToDomain(entity: UserProfileEntity): User =
        User(
            id = repository.preferenceStorage.rentetorUserId!!,
            isOurOwnUser = true,
            username = entity!!.username,
            identifier = entity.identifier,
            type = UserTypeDomainEntityMapper.mapToDomain(entity.type),
            // information fields
            isVerified = entity.isVerified,
            country = entity.country?.let {
                // The stored country value is wrapped in CountryInfo for the domain mapper; a null
                // country leaves the User's country null.
                CountryDomainEntityMapper.mapToDomain(
                    CountryInfo(it))
            },
            bio            = entity.bio,
            avatarUrl         = entity.avatarUrl,
            backgroundUrl     = entity.backgroundUrl,
            // related data
            partnerData = entity.partnerData?.let {
                // partnerData is mapped only when present; otherwise the User carries no partner
                // data.
                PartnerDataDomainEntityMapper.mapToDomain(it)
            },
            favoritesCounter  = entity.favoritesCounter,
            friendsCounter    = entity.friendsCounter,
            mutualCounter = 0,
            followersCounter  = entity.followersCounter,
            followingCounter  = entity.followingCounter
        )

    /**
     * Returns the response as LiveData; the Flow resource uses getUserProfileSus instead.
     */
    override fun createCall(): LiveData<RentetorApiResponse<UserProfileResult>>
            = repository.rentetorService.getUserProfile()
}
