/*
 * Keeps the signed-in user's profile in step between RentetorService and two local tables: the
 * profile row behind userProfileDao and the user's own row in usersDao, keyed by
 * preferenceStorage.rentetorUserId. Calls come in two styles: suspend functions that return
 * ResultKt, and LiveData functions that start at Resource.Loading. The LiveData functions pass the
 * service's LiveData to an observer or task class that is given the result mediator, and often the
 * repository itself. Local writes happen only after the server reports success, and several are
 * grouped in one database transaction so that both tables change together. Profile reads are
 * handed to resource classes that expose LiveData or Flow.
 */
package com.rentetor.rentetor.data

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.room.withTransaction
import com.snakydesign.livedataextensions.combineLatest
import com.snakydesign.livedataextensions.liveDataOf
import com.snakydesign.livedataextensions.livedata.NonnullMediatorLiveData
import com.snakydesign.livedataextensions.startWith
import com.snakydesign.livedataextensions.switchMapLives
import com.rentetor.rentetor.core.AppExecutors
import com.rentetor.rentetor.core.FetchStrategy
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.core.ResultKt
import com.rentetor.rentetor.data.mapper.CountryDomainEntityMapper
import com.rentetor.rentetor.data.mapper.CountryDomainNetworkMapper
import com.rentetor.rentetor.data.mapper.PartnerTypeDomainEntityMapper
import com.rentetor.rentetor.data.mapper.PartnerTypeDomainNetworkMapper
import com.rentetor.rentetor.data.mapper.PartnerTypeNetworkEntityMapper
import com.rentetor.rentetor.database.AppDatabase
import com.rentetor.rentetor.database.dao.PreferenceStorage
import com.rentetor.rentetor.database.dao.UserProfileDao
import com.rentetor.rentetor.database.dao.UsersDao
import com.rentetor.rentetor.database.model.UserEntity
import com.rentetor.rentetor.database.model.UserValidationStatusInfo
import com.rentetor.rentetor.domain.model.Country
import com.rentetor.rentetor.domain.model.PartnerType
import com.rentetor.rentetor.domain.model.UriWrapper
import com.rentetor.rentetor.domain.model.User
import com.rentetor.rentetor.domain.model.UserProfile
import com.rentetor.rentetor.extensions.doOnSuccess
import com.rentetor.rentetor.extensions.mapToResource
import com.rentetor.rentetor.extensions.toCompletable
import com.rentetor.rentetor.network.RentetorService
import com.rentetor.rentetor.network.model.ProfileChangesResult
import com.rentetor.rentetor.utils.BitmapUtils
import kotlinx.coroutines.flow.Flow

/**
 * The constructor values are internal, so the helper classes that get this repository, such as the
 * observers and upload tasks, can use the same DAOs, service and executors.
 */
class UserProfileRepository(
    internal val appExecutors: AppExecutors,
    internal val rentetorService: RentetorService,
    internal val db: AppDatabase,
    internal val preferenceStorage: PreferenceStorage,
    internal val userProfileDao: UserProfileDao,
    internal val usersDao: UsersDao,
    internal val bitmapUtils: BitmapUtils
) {
    /**
     * Applies the server's verdict on profile changes sent earlier through changeVerifiedProfile.
     * The stored pending changes are always cleared. The new values are copied into both tables
     * only when the change was accepted and the username, identifier and partner type are all
     * non-null.
     */
    fun updateProfileChanges(profileChanges: ProfileChangesResult) =
        db.runInTransaction {
            userProfileDao.clearPendingProfileChanges()

            // Example: wasAccepted is true but identifier is null, so the pending changes are
            // cleared and neither table gets new values.
            if (
                profileChanges.wasAccepted &&
                profileChanges.username != null &&
                profileChanges.identifier != null &&
                profileChanges.partner_type != null
            ) {
                userProfileDao.updateProfileChangesFields(
                    username = profileChanges.username,
                    identifier = profileChanges.identifier,
                    partnerType = PartnerTypeNetworkEntityMapper.mapFromNetwork(
                        profileChanges.partner_type
                    )
                )

                // Both tables are written in one transaction. If rentetorUserId is null, the !!
                // throws, the transaction rolls back, and that also undoes the clear above.
                usersDao.updateProfileChangesFields(
                    userId = preferenceStorage.rentetorUserId!!,
                    username = profileChanges.username,
                    identifier = profileChanges.identifier,
                    partnerType = PartnerTypeNetworkEntityMapper.mapFromNetwork(
                        profileChanges.partner_type
                    )
                )
            }
        }

    /**
     * Ends a verification request started by requestVerification. The pending flag is cleared and
     * the verified state is set to wasAccepted, both in the profile row and in the user's row. A
     * null rentetorUserId makes the !! throw, which rolls back all three writes.
     */
    fun updatePendingVerification(wasAccepted: Boolean) =
        db.runInTransaction {
            userProfileDao.updateHasPendingVerification(false)
            userProfileDao.updateIsVerified(wasAccepted)

            usersDao.updateIsVerified(
                userId = preferenceStorage.rentetorUserId!!,
                isVerified = wasAccepted
            )
        }

    /**
     * Adds the email step to the validation status and keeps any phone step already recorded.
     * UNVERIFIED becomes EMAIL_VERIFIED and PHONE_VERIFIED becomes EMAIL_AND_PHONE_VERIFIED;
     * statuses that already include email stay the same. If there is no profile row, nothing is
     * written.
     */
    fun updateEmailVerificationStatus(email: String) {
        userProfileDao.getSync()?.let { userProfile ->
            val newValidationStatus: UserValidationStatusInfo = when (userProfile.validationStatus) {
                UserValidationStatusInfo.UNVERIFIED -> {
                    UserValidationStatusInfo.EMAIL_VERIFIED
                }
                UserValidationStatusInfo.EMAIL_VERIFIED -> {
                    UserValidationStatusInfo.EMAIL_VERIFIED
                }
                UserValidationStatusInfo.PHONE_VERIFIED -> {
                    UserValidationStatusInfo.EMAIL_AND_PHONE_VERIFIED
                }
                UserValidationStatusInfo.EMAIL_AND_PHONE_VERIFIED -> {
                    UserValidationStatusInfo.EMAIL_AND_PHONE_VERIFIED
                }
            }

            // The email and the status are written in one transaction, so the stored email never
            // appears without the status that goes with it.
            db.runInTransaction {
                userProfileDao.updateEmail(email)
                userProfileDao.updateValidationStatus(newValidationStatus)
            }
        }
    }

    /**
     * Sends the changed fields to the server, and after success stores them locally only as
     * pending changes, written through the diskIO executor. The profile fields themselves change
     * later, in updateProfileChanges. The returned LiveData emits Loading(Unit) first, and its
     * value carries no data.
     */
    fun changeVerifiedProfile(
        username: String,
        identifier: String,
        partnerType: PartnerType
    ): LiveData<Resource<Unit>> {
        return rentetorService.changeVerifiedProfile(
            username,
            identifier,
            PartnerTypeDomainNetworkMapper.mapFromDomain(partnerType)
        )
            .mapToResource()
            .doOnSuccess(appExecutors.diskIO()) {
                userProfileDao.updatePendingProfileChanges(
                    username = username,
                    identifier = identifier,
                    partnerType = PartnerTypeDomainEntityMapper.mapFromDomain(partnerType)
                )
            }
            .toCompletable()
            .startWith(Resource.Loading(Unit))
    }

    /**
     * Uploads the ID photo and, after success, marks a verification as pending.
     * updatePendingVerification clears that flag later. Like changeVerifiedProfile, it emits
     * Loading first and then a result with no data.
     */
    fun requestVerification(
        idPhoto: UriWrapper
    ): LiveData<Resource<Unit>> {
        return rentetorService.requestVerification(idPhoto)
            .mapToResource()
            .doOnSuccess(appExecutors.diskIO()) {
                userProfileDao.updateHasPendingVerification(true)
            }
            .toCompletable()
            .startWith(Resource.Loading(Unit))
    }

    /**
     * Returns the service result with its payload turned into Unit through convertToDomainModel.
     * Nothing is written locally.
     */
    suspend fun verifyIdentifierSus(identifier: String): ResultKt<Unit> {
        return rentetorService.verifyIdentifierSus(identifier)
            .mapResultData {
                it.convertToDomainModel()
            }
    }

    /**
     * The mediator is created holding Loading(null), so observers see a loading state at once.
     * VerifyIdentifierObserver gets only the mediator and fills in the outcome of the network
     * call.
     */
    fun verifyIdentifier(
        identifier: String
    ): LiveData<Resource<Unit>> {
        val mediator = NonnullMediatorLiveData<Resource<Unit>>(
            Resource.Loading(null)
        )

        mediator.addSource(
            rentetorService.verifyIdentifier(identifier),
            VerifyIdentifierObserver(mediator)
        )

        return mediator
    }

    /**
     * Same mediator pattern, but the observer also receives the repository, so any follow-up it
     * performs can reach the DAOs and the service.
     */
    fun switchAccountToPrivate(): LiveData<Resource<Unit>> {
        val mediator = NonnullMediatorLiveData<Resource<Unit>>(
            Resource.Loading(null)
        )

        mediator.addSource(
            rentetorService.switchAccountToPrivate(),
            SwitchAccountToPrivateObserver(this, mediator)
        )

        return mediator
    }

    /**
     * The domain partner type is mapped to its network form before the request is built. The
     * observer gets both the repository and the mediator.
     */
    fun switchAccountToPublic(
        partnerType: PartnerType
    ): LiveData<Resource<Unit>> {
        val mediator = NonnullMediatorLiveData<Resource<Unit>>(
            Resource.Loading(null)
        )

        val response = rentetorService.switchAccountToPublic(
            PartnerTypeDomainNetworkMapper.mapFromDomain(
                partnerType
            )
        )

        mediator.addSource(
            response,
            SwitchAccountToPublicObserver(this, mediator)
        )

        return mediator
    }

    /**
     * Same shape as verifyIdentifierSus: the service result for placeId is returned with its data
     * converted to Unit, and no local state changes.
     */
    suspend fun callRecommendationCounter(
        placeId: Long
    ): ResultKt<Unit> {
        return rentetorService.callRecommendationCounter(placeId)
            .mapResultData {
                it.convertToDomainModel()
            }
    }

    /**
     * By default the call keeps observing the database and always fetches. Both values are passed
     * to LoadUserProfileResource twice, before and after appExecutors, so a change to one must be
     * made at both positions.
     */
    fun loadUserProfile(
        keepObservingDatabase: Boolean = true,
        fetchStrategy: FetchStrategy = FetchStrategy.ALWAYS
    ): LiveData<Resource<UserProfile?>> {
        return LoadUserProfileResource(
            this, keepObservingDatabase, fetchStrategy,
            appExecutors, keepObservingDatabase, fetchStrategy,
        ).asLiveData()
    }

    /**
     * Flow version of loadUserProfile. It takes only a fetch strategy, which is passed twice to
     * UserProfileNetworkBoundResource.
     */
    fun loadUserProfileFlow(
        fetchStrategy: FetchStrategy = FetchStrategy.ALWAYS
    ): Flow<Resource<UserProfile?>> {
        return UserProfileNetworkBoundResource(
            this, fetchStrategy, fetchStrategy,
        ).asFlow()
    }

    /**
     * Same arguments as loadUserProfile, but the result is exposed as the User model instead of
     * UserProfile.
     */
    fun loadUserProfileAsUserModel(
        keepObservingDatabase: Boolean = true,
        fetchStrategy: FetchStrategy = FetchStrategy.ALWAYS
    ): LiveData<Resource<User?>> {
        return LoadUserProfileAsUserModelResource(
            this, keepObservingDatabase, fetchStrategy,
            appExecutors, keepObservingDatabase, fetchStrategy,
        ).asLiveData()
    }

    /**
     * Flow counterpart of loadUserProfileAsUserModel. Only fetchStrategy reaches
     * LoadUserProfileAsUserModelFlowResource, passed twice.
     */
    fun loadUserProfileAsUserModelFlow(
        keepObservingDatabase: Boolean = true,
        fetchStrategy: FetchStrategy = FetchStrategy.ALWAYS
    ): Flow<Resource<User?>> {
        return LoadUserProfileAsUserModelFlowResource(
            this, fetchStrategy, fetchStrategy,
        ).asFlow()
    }

    /**
     * Compresses the bitmap to a temporary file and uploads it. Any exception during compression
     * is returned as a Failure wrapping Resource.Error, not thrown. After success, the avatar URL
     * and the local clock time are stored in the profile row. The user's row gets the URL only
     * when a user id is known.
     */
    internal suspend fun setUserProfileAvatarSus(
        avatar: Bitmap
    ): ResultKt<Unit> {
        val tmpImgFile = try {
            bitmapUtils.compressBitmapToMaxSizeTempFileSus(avatar)
        } catch (e: Exception) {
            return ResultKt.Failure(
                Resource.Error(e)
            )
        }

        val response = rentetorService.setUserProfileAvatarSus(tmpImgFile)
        // A service Failure is returned unchanged, so no local write happens on error.
        when (response) {
            is ResultKt.Success -> {
                val avatarUrl = response.value.avatar_url
                val avatarTimestamp = System.currentTimeMillis()
                userProfileDao.updateAvatarSus(avatarUrl, avatarTimestamp)
                preferenceStorage.rentetorUserId?.let {
                    usersDao.updateAvatarSus(it, avatarUrl)
                }
            }
            is ResultKt.Failure -> return response
        }

        return ResultKt.Success(Unit)
    }

    /**
     * LiveData wrapper used by the deprecated setUserProfile. It returns a mediator holding
     * Loading(null) right away and runs AvatarUploadTask on the networkIO executor, which receives
     * the mediator.
     */
    private fun setUserProfileAvatar(
        avatar: Bitmap
    ): LiveData<Resource<Unit>> {
        val mediator = NonnullMediatorLiveData<Resource<Unit>>(
            Resource.Loading(null)
        )

        val task = AvatarUploadTask(this, avatar, mediator)
        appExecutors.networkIO().execute(task)

        return mediator
    }

    /**
     * Mirrors setUserProfileAvatarSus for the background image: compression errors become a
     * Failure, and on success the URL plus a local timestamp go to the profile row, and to the
     * user's row when an id is known.
     */
    internal suspend fun setUserProfileBackgroundSus(
        background: Bitmap
    ): ResultKt<Unit> {
        val tmpImgFile = try {
            bitmapUtils.compressBitmapToMaxSizeTempFileSus(background)
        } catch (e: Exception) {
            return ResultKt.Failure(
                Resource.Error(e)
            )
        }

        val response = rentetorService.setUserProfileBackgroundSus(tmpImgFile)
        when (response) {
            is ResultKt.Success -> {
                val backgroundUrl = response.value.background_url
                val backgroundTimestamp = System.currentTimeMillis()
                userProfileDao.updateBackgroundSus(backgroundUrl, backgroundTimestamp)
                preferenceStorage.rentetorUserId?.let {
                    usersDao.updateBackgroundSus(it, backgroundUrl)
                }
            }
            is ResultKt.Failure -> return response
        }

        return ResultKt.Success(Unit)
    }

    /**
     * Background counterpart of setUserProfileAvatar, running BackgroundUploadTask on networkIO.
     */
    private fun setUserProfileBackground(
        background: Bitmap
    ): LiveData<Resource<Unit>> {
        val mediator = NonnullMediatorLiveData<Resource<Unit>>(
            Resource.Loading(null)
        )

        val task = BackgroundUploadTask(this, background, mediator)
        appExecutors.networkIO().execute(task)

        return mediator
    }

    /**
     * Sends the text fields to the server. phone is not part of the request; it reaches
     * ProfileDataObserver together with the other values. A null partnerType is sent as null, not
     * mapped.
     */
    private fun setUserProfileData(
        username: String,
        identifier: String,
        country: Country?,
        bio: String?,
        phone: String?,
        birthdate: Long?,
        partnerType: PartnerType?
    ): LiveData<Resource<Unit>> {
        val response = rentetorService.setUserProfile(
            username = username,
            identifier = identifier,
            country = CountryDomainNetworkMapper.mapFromDomain(country),
            bio = bio,
            birthdate = birthdate,
            partnerType = partnerType?.let {
                PartnerTypeDomainNetworkMapper.mapFromDomain(it)
            },
        )

        val mediator = NonnullMediatorLiveData<Resource<Unit>>(
            Resource.Loading(null)
        )

        mediator.addSource(
            response,
            ProfileDataObserver(
                repository = this,
                identifier = identifier,
                username = username,
                country = country,
                bio = bio,
                phone = phone,
                birthdate = birthdate,
                partnerType = partnerType,
                result = mediator
            )
        )
        return mediator
    }

    /**
     * Registers the profile, with an optional avatar. A null avatar sends no file, and a
     * compression error returns a Failure before any network call. The return inside the let
     * lambda leaves completeRegistration itself, which works because let is inline.
     */
    suspend fun completeRegistration(
        username: String,
        identifier: String,
        avatar: Bitmap?,
        registerAsPublicProfile: Boolean
    ): ResultKt<Unit> {
        val tmpImgFile = avatar?.let {
            try {
                bitmapUtils.compressBitmapToMaxSizeTempFileSus(avatar)
            } catch (e: Exception) {
                return ResultKt.Failure(
                    Resource.Error(e)
                )
            }
        }

        return rentetorService.registerProfile(
            username = username,
            identifier = identifier,
            avatar = tmpImgFile,
            registerAsPublic = registerAsPublicProfile
        )
            .also { result ->
                if (result is ResultKt.Success) {
                    // completeRegistrationUpsert runs inside a suspending Room transaction, so its
                    // writes are applied together or not at all.
                    db.withTransaction {
                        completeRegistrationUpsert(result)
                    }
                }
            }
            .mapResultData {
                it.convertToDomainModel()
            }
    }

    /**
     * The steps run in this order: send the profile data, update the profile row, copy it into the
     * user's row, then upload the avatar and then the background. A failed data request returns
     * before any local write or upload.
     */
    suspend fun setUserProfileSus(
        username: String,
        identifier: String,
        country: Country?,
        bio: String?,
        phone: String?,
        birthdate: Long?,
        partnerType: PartnerType?,
        avatar: Bitmap?,
        background: Bitmap?
    ): ResultKt<Unit> {
        val countryNetworkEntity = CountryDomainNetworkMapper.mapFromDomain(country)
        val partnerTypeNetworkEntity = partnerType?.let {
            PartnerTypeDomainNetworkMapper.mapFromDomain(partnerType)
        }

        val setUserProfileDataResponse = rentetorService.setUserProfileSus(
            username = username,
            identifier = identifier,
            country = countryNetworkEntity,
            bio = bio,
            birthdate = birthdate,
            partnerType = partnerTypeNetworkEntity
        )

        if (setUserProfileDataResponse is ResultKt.Failure) {
            return setUserProfileDataResponse.toCompletable()
        }

        userProfileDao.getSyncSus()

        // Only the ISO2 code of the mapped country is stored. When the mapper gives null, the
        // stored country is null.
        val countryEntity = CountryDomainEntityMapper.mapFromDomain(country)?.iso2

        userProfileDao.updateSus(
            identifier,
            username,
            countryEntity,
            bio,
            phone,
            birthdate,
            System.currentTimeMillis(),
            partnerType?.let { PartnerTypeDomainEntityMapper.mapFromDomain(it) }
        )

        // Mirror the updated profile into the users table
        if (preferenceStorage.rentetorUserId != null) {
            val pendingUser = userProfileDao.getSyncSus()!!

            // UserEntity is built from positional arguments, so their order must match its
            // constructor. identifier comes from the argument, not from the stored row.
            usersDao.upsertSus(
                UserEntity(
                    preferenceStorage.rentetorUserId!!,
                    true,
                    pendingUser.username,
                    identifier,
                    pendingUser.isVerified,
                    pendingUser.type,
                    pendingUser.country,
                    pendingUser.bio,
                    pendingUser.avatarUrl,
                    pendingUser.backgroundUrl,
                    pendingUser.partnerData,
                    pendingUser.favoritesCounter,
                    pendingUser.friendsCounter,
                    0,
                    pendingUser.followersCounter,
                    pendingUser.followingCounter
                )
            )
        }

        // The uploads run one after the other. The background upload starts even if the avatar
        // upload failed.
        val setUserProfileAvatarResponse = if (avatar == null) {
            ResultKt.Success(Unit)
        } else {
            setUserProfileAvatarSus(avatar)
        }

        val setUserProfileBackgroundResponse = if (background == null) {
            ResultKt.Success(Unit)
        } else {
            setUserProfileBackgroundSus(background)
        }

        // Example: the avatar fails and the background succeeds. The background URL is already
        // stored, but the avatar's failure is returned. When both fail, the avatar's failure wins.
        if (setUserProfileAvatarResponse is ResultKt.Failure) {
            return setUserProfileAvatarResponse
        }

        if (setUserProfileBackgroundResponse is ResultKt.Failure) {
            return setUserProfileBackgroundResponse
        }

        return ResultKt.Success(Unit)
    }

    /**
     * Older LiveData path for the same update. The data request runs first, and the image uploads
     * start only after it succeeds. The outer Resource carries a list of the individual results.
     */
    @Deprecated("")
    fun setUserProfile(
        username: String,
        identifier: String,
        country: Country?,
        bio: String?,
        phone: String?,
        birthdate: Long?,
        avatar: Bitmap?,
        background: Bitmap?,
        partnerType: PartnerType?
    ): LiveData<Resource<List<Resource<Unit>>>> {
        return setUserProfileData(
            username = username,
            identifier = identifier,
            country = country,
            bio = bio,
            phone = phone,
            birthdate = birthdate,
            partnerType = partnerType
        ).switchMapLives { response ->
            when (response) {
                is Resource.Loading -> {
                    liveDataOf(Resource.Loading(null))
                }
                is Resource.Failure -> {
                    liveDataOf(
                        Resource.Failure(
                            data = listOf(response),
                            error = response.error
                        )
                    )
                }
                is Resource.Success -> {
                    val avatarResource = if (avatar != null) {
                        setUserProfileAvatar(avatar)
                    } else {
                        liveDataOf(Resource.Success(Unit))
                    }

                    val backgroundResource = if (background != null) {
                        setUserProfileBackground(background)
                    } else {
                        liveDataOf(Resource.Success(Unit))
                    }

                    // Combines the latest avatar and background results, and ProfileResultMerger
                    // merges them with the successful data response. A missing image counts as an
                    // immediate Success.
                    combineLatest(
                        avatarResource,
                        backgroundResource
                    ) { avatarResponse, backgroundResponse ->
                        ProfileResultMerger(response)(
                            avatarResponse,
                            backgroundResponse
                        )
                    }
                }
            }
        }
    }

    /**
     * Registers the OneSignal user id with the server. OneSignalIdResultObserver gets only the
     * mediator, so nothing here writes to the database.
     */
    fun setUserOneSignalId(
        oneSignalUserId: String
    ): LiveData<Resource<Unit>> {
        val response = rentetorService.registerOneSignalId(oneSignalUserId)

        val mediator = NonnullMediatorLiveData<Resource<Unit>>(
            Resource.Loading(null)
        )

        mediator.addSource(
            response,
            OneSignalIdResultObserver(mediator)
        )

        return mediator
    }
}
