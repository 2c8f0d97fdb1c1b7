/*
 * Loads the signed-in user's profile from the backend, stores it in the local database and
 * preferences, and tags Crashlytics, Branch and the push token with the user id. It also wipes
 * that state again on logout. Suspend functions return ResultKt directly. The LiveData functions
 * wrap a service LiveData in a NonnullMediatorLiveData that starts at Resource.Loading and turns
 * success and error responses into Resource.Success or Resource.Failure. Database work in the
 * LiveData path runs on appExecutors.diskIO() and publishes with postValue, while error branches
 * set value straight from the source callback. The two DAOs and preferenceStorage.rentetorUserId
 * are shared state: the save paths write them and logout clears them.
 */
package com.rentetor.rentetor.data

import androidx.lifecycle.LiveData

import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import com.onesignal.OneSignal
import com.snakydesign.livedataextensions.livedata.NonnullMediatorLiveData
import com.rentetor.rentetor.core.AppExecutors
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.core.ResultKt
import com.rentetor.rentetor.core.RentetorApiErrorResponse
import com.rentetor.rentetor.core.RentetorApiResponse
import com.rentetor.rentetor.core.RentetorApiSuccessResponse
import com.rentetor.rentetor.core.RentetorErrorResponse
import com.rentetor.rentetor.data.mapper.UserProfileDomainEntityMapper
import com.rentetor.rentetor.data.mapper.UserProfileDomainNetworkMapper
import com.rentetor.rentetor.data.mapper.UserProfileDomainUserEntityMapper
import com.rentetor.rentetor.data.mapper.UserProfileNetworkEntityMapper
import com.rentetor.rentetor.data.mapper.UserProfileNetworkUserEntityMapper
import com.rentetor.rentetor.database.AppDatabase
import com.rentetor.rentetor.database.dao.PreferenceStorage
import com.rentetor.rentetor.database.dao.UserProfileDao
import com.rentetor.rentetor.database.dao.UsersDao
import com.rentetor.rentetor.database.model.UserEntity
import com.rentetor.rentetor.database.model.UserTypeInfo
import com.rentetor.rentetor.domain.model.UserProfile
import com.rentetor.rentetor.network.RentetorService
import com.rentetor.rentetor.network.model.UserProfileResult
import com.rentetor.rentetor.network.push_notifications.FcmTokenService

import io.branch.referral.Branch

import timber.log.Timber

/**
 * Every collaborator is injected through the constructor; the internal ones are reachable from
 * elsewhere in the module, the private ones only from here.
 */
class LoginCredentialsRepository(
        internal val appExecutors: AppExecutors,
        internal val fcmTokenService: FcmTokenService,
        private val rentetorService: RentetorService,
        private val googleSignInClient: GoogleSignInClient,
        private val firebaseAuth: FirebaseAuth,
        private val chatConnectionManager: ChatConnectionManager,
        private val chatAuthManager: ChatAuthManager,
        internal val userProfileDao: UserProfileDao,
        internal val usersDao: UsersDao,
        internal val preferenceStorage: PreferenceStorage,
        private val appDatabase: AppDatabase
) {

    /**
     * Fetches the profile and converts the success payload with the domain mapper; nothing is
     * stored locally, so callers that need persistence follow up with saveUserProfile.
     */
    suspend fun fetchUserProfile(): ResultKt<UserProfile> {
        return rentetorService.getUserProfileSus()
                .mapResultData { UserProfileDomainNetworkMapper.mapToDomain(it) }
    }

    /**
     * Writes the profile row first, then the user row, and only then records the id, so the id is
     * published after both rows exist.
     */
    suspend fun saveUserProfile(userProfile: UserProfile) {
        UserProfileDomainEntityMapper.mapFromDomain(userProfile)
                .let { userProfileEntity -> userProfileDao.upsertSus(userProfileEntity) }

        UserProfileDomainUserEntityMapper.mapFromDomain(userProfile)
                .let { userEntity -> usersDao.upsertSus(userEntity) }

        // The same numeric id is stored in preferences and passed as a string to Crashlytics and
        // Branch, so crash reports and referral identity match the stored user.
        preferenceStorage.rentetorUserId = userProfile.id
        FirebaseCrashlytics.getInstance().setUserId(userProfile.id.toString())
        Branch.getInstance().setIdentity(userProfile.id.toString())
        // The token upload runs last, after the id is already in preferences.
        fcmTokenService.uploadToken(null)
    }

    /**
     * Combines fetch and save in one suspend call; a Failure from the service is returned as the
     * same object, and nothing is written in that case.
     */
    suspend fun fetchAndSaveUserLoginDetailsSus(): ResultKt<UserProfile> {
        return rentetorService.getUserProfileSus().let { userProfileResultApi ->
            when (userProfileResultApi) {
                is ResultKt.Success -> {
                    val userProfileResult = userProfileResultApi.value

                    // The profile entity is upserted before the user entity, matching the order in
                    // saveUserProfile.
                    val userProfileEntity = UserProfileNetworkEntityMapper.mapFromNetwork(userProfileResult)
                    userProfileDao.upsertSus(userProfileEntity)

                    // The mapped user entity is used only as a source of fields; a new UserEntity
                    // is built from it below.
                    val userEntity = UserProfileNetworkUserEntityMapper.mapFromNetwork(userProfileResult)
                            .run {
                                // id, isOurOwnUser and type are forced here regardless of the
                                // mapper's output: id comes from user_id, the row is marked as our
                                // own user, and the type is PRIVATE. The two unnamed positional
                                // arguments are passed as null and 0.
                                UserEntity(
                                        id = userProfileResult.user_id,
                                        isOurOwnUser = true,
                                        username = username,
                                        identifier = identifier,
                                        isVerified = isVerified,
                                        type = UserTypeInfo.PRIVATE,
                                        country = country,
                                        bio = bio,
                                        avatarUrl = avatarUrl,
                                        backgroundUrl = backgroundUrl,
                                        null,
                                        favoritesCounter = favoritesCounter,
                                        friendsCounter = friendsCounter,
                                        0,
                                        followersCounter = followersCounter,
                                        followingCounter = followingCounter
                                )
                            }

                    usersDao.upsertSus(userEntity)
                    // From here the steps repeat saveUserProfile, keyed by the network user_id
                    // instead of a domain id.
                    preferenceStorage.rentetorUserId = userProfileResult.user_id
                    FirebaseCrashlytics.getInstance().setUserId(userProfileResult.user_id.toString())
                    Branch.getInstance().setIdentity(userProfileResult.user_id.toString())
                    fcmTokenService.uploadToken(null)
                    // The returned profile is mapped from the entity just stored, not from the
                    // network object, so callers see what the database holds.
                    ResultKt.Success(UserProfileDomainEntityMapper.mapToDomain(userProfileEntity))
                }
                is ResultKt.Failure -> userProfileResultApi
            }
        }
    }

    /**
     * LiveData variant of fetchAndSaveUserLoginDetailsSus; the returned LiveData emits Loading,
     * then Success after the rows are stored, or Failure if the API reports an error.
     */
    fun fetchAndSaveUserLoginDetails(): LiveData<Resource<Unit>> {
        val userProfileApiResponse = rentetorService.getUserProfile()
        // Starts at Resource.Loading(null), so observers get a value before the request finishes.
        val fetchInitialCreateAccountStepResult = NonnullMediatorLiveData<Resource<Unit>>(Resource.Loading(null))
        fetchInitialCreateAccountStepResult.addSource(userProfileApiResponse) { response: RentetorApiResponse<*>? ->
            when (response) {
                // Null emissions from the source are ignored, so the result stays at its current
                // value.
                null -> {}
                is RentetorApiSuccessResponse -> {
                    // The payload is cast to UserProfileResult here; the later reads of
                    // response.data.user_id inside the executor block rely on this cast.
                    val userProfileEntity = UserProfileNetworkEntityMapper.mapFromNetwork(response.data as UserProfileResult)
                    // The DAO writes run on the disk executor rather than the callback thread,
                    // which is why the success below uses postValue instead of value.
                    appExecutors.diskIO().execute {
                        userProfileDao.upsert(userProfileEntity)
                        val userEntity = UserProfileNetworkUserEntityMapper.mapFromNetwork(response.data)
                                .let { userEntity ->
                                    UserEntity(
                                            id = response.data.user_id,
                                            isOurOwnUser = true,
                                            username = userEntity.username,
                                            identifier = userEntity.identifier,
                                            isVerified = userEntity.isVerified,
                                            type = UserTypeInfo.PRIVATE,
                                            country = userEntity.country,
                                            bio = userEntity.bio,
                                            avatarUrl = userEntity.avatarUrl,
                                            backgroundUrl = userEntity.backgroundUrl,
                                            null,
                                            favoritesCounter = userEntity.favoritesCounter,
                                            friendsCounter = userEntity.friendsCounter,
                                            0,
                                            followersCounter = userEntity.followersCounter,
                                            followingCounter = userEntity.followingCounter
                                    )
                                }

                        // The user row is written after the profile row, then the id is recorded,
                        // the same order as the suspend version.
                        usersDao.upsert(userEntity)
                        preferenceStorage.rentetorUserId = response.data.user_id
                        FirebaseCrashlytics.getInstance().setUserId(response.data.user_id.toString())
                        Branch.getInstance().setIdentity(response.data.user_id.toString())
                        fcmTokenService.uploadToken(null)
                        // Success is posted only after every write and tagging step. If any step
                        // above throws, this line is not reached and the LiveData keeps Loading.
                        fetchInitialCreateAccountStepResult.postValue(Resource.Success(Unit))
                    }
                }
                is RentetorApiErrorResponse -> fetchInitialCreateAccountStepResult.value = Resource.Failure(null, Resource.Error.from(response.apiError))
                is RentetorErrorResponse -> fetchInitialCreateAccountStepResult.value = Resource.Failure(null, Resource.Error.from(response.apiError))
            }
        }
        // Returns at once; the request and the disk work complete later through the mediator.
        return fetchInitialCreateAccountStepResult
    }

    /**
     * A success response becomes Resource.Success(Unit); API errors and generic errors both become
     * Resource.Failure built from their apiError.
     */
    fun verifyIfEmailAlreadyExists(email: String): LiveData<Resource<Unit>> {
        val emptyRentetorApiResponse = rentetorService.verifyIfEmailAlreadyExists(email)
        val recoverPasswordResult = NonnullMediatorLiveData<Resource<Unit>>(Resource.Loading(null))
        recoverPasswordResult.addSource(emptyRentetorApiResponse) { apiResponse: RentetorApiResponse<*> ->
            when (apiResponse) {
                is RentetorApiSuccessResponse -> recoverPasswordResult.postValue(Resource.Success(Unit))
                is RentetorApiErrorResponse -> recoverPasswordResult.value = Resource.Failure(null, Resource.Error.from(apiResponse.apiError))
                is RentetorErrorResponse -> recoverPasswordResult.value = Resource.Failure(null, Resource.Error.from(apiResponse.apiError))
            }
        }
        return recoverPasswordResult
    }

    /**
     * Asks the backend to send a verification mail. On success the stored profile email is updated
     * to the given address before Success is posted, so the local email changes only once the
     * server has accepted the request.
     */
    fun sendEmailVerification(email: String): LiveData<Resource<Unit>> {
        val emptyRentetorApiResponse = rentetorService.sendEmailVerification(email)
        val userProfileResultLiveData = NonnullMediatorLiveData<Resource<Unit>>(Resource.Loading(null))
        userProfileResultLiveData.addSource(emptyRentetorApiResponse) { response: RentetorApiResponse<*> ->
            when (response) {
                is RentetorApiSuccessResponse -> {
                    // updateEmail is a database write, so it runs on the disk executor and the
                    // result is posted from there.
                    appExecutors.diskIO().execute {
                        userProfileDao.updateEmail(email)
                        userProfileResultLiveData.postValue(Resource.Success(Unit))
                    }
                }
                is RentetorApiErrorResponse -> userProfileResultLiveData.value = Resource.Failure(null, Resource.Error.from(response.apiError))
                is RentetorErrorResponse -> userProfileResultLiveData.value = Resource.Failure(null, Resource.Error.from(response.apiError))
            }
        }
        return userProfileResultLiveData
    }

    /**
     * Same mapping as verifyIfEmailAlreadyExists, for a phone number.
     */
    fun verifyIfPhoneAlreadyExists(phone: String): LiveData<Resource<Unit>> {
        val emptyRentetorApiResponse = rentetorService.verifyIfPhoneAlreadyExists(phone)
        val rentetorEmptyApiLiveData = NonnullMediatorLiveData<Resource<Unit>>(Resource.Loading(null))
        rentetorEmptyApiLiveData.addSource(emptyRentetorApiResponse) { apiResponse: RentetorApiResponse<*> ->
            when (apiResponse) {
                is RentetorApiSuccessResponse -> rentetorEmptyApiLiveData.postValue(Resource.Success(Unit))
                is RentetorApiErrorResponse -> rentetorEmptyApiLiveData.value = Resource.Failure(null, Resource.Error.from(apiResponse.apiError))
                is RentetorErrorResponse -> rentetorEmptyApiLiveData.value = Resource.Failure(null, Resource.Error.from(apiResponse.apiError))
            }
        }
        return rentetorEmptyApiLiveData
    }

    /**
     * Signs the user out of every service and clears local data. The result always ends as
     * Success, because the finally block posts it even when steps fail; failures are only recorded
     * to Crashlytics.
     */
    fun logout(): LiveData<Resource<Unit>> {
        val emptyResource = NonnullMediatorLiveData<Resource<Unit>>(Resource.Loading(null))
        // The OneSignal external id is removed on the calling thread, before the executor work
        // starts.
        OneSignal.removeExternalUserId()
        appExecutors.diskIO().execute {
            try {
                try {
                    // Branch logout sits outside the inner try blocks, so if it throws, control
                    // jumps to the outer catch and every step below is skipped.
                    Branch.getInstance().logout()
                    try {
                        // Tasks.await blocks the disk thread until the FCM token is available, and
                        // the token is sent with the backend logout call. A failure in either is
                        // recorded, and logout carries on.
                        Tasks.await(FirebaseMessaging.getInstance().token).also { fcmToken ->
                            Timber.d("FCM Token $fcmToken")
                            rentetorService.logoutSync(fcmToken)
                        }
                    } catch (ex: Exception) {
                        FirebaseCrashlytics.getInstance().recordException(ex)
                    }
                    // Firebase sign-out is not wrapped in its own try, so an exception here also
                    // skips the remaining steps.
                    firebaseAuth.signOut()

                    try {
                        // The Google sign-out task is awaited so it finishes before local data is
                        // cleared.
                        val signOutTask = googleSignInClient.signOut()
                        Tasks.await(signOutTask)
                    } catch (exception: Exception) {
                        FirebaseCrashlytics.getInstance().recordException(exception)
                    }

                    try {
                        // Both chat calls share one try, so if the connection logout throws,
                        // logoutUser is not called.
                        chatConnectionManager.logout()
                        chatAuthManager.logoutUser()
                    } catch (ex: Exception) {
                        FirebaseCrashlytics.getInstance().recordException(ex)
                    }

                    // The Facebook login session is cleared next. The local wipe comes after every
                    // remote and third-party sign-out above.
                    LoginManager.getInstance().logOut()
                    // clearAllTables runs on the disk executor, since Room does not allow it on
                    // the main thread; preferences, including rentetorUserId, are cleared right
                    // after.
                    appDatabase.clearAllTables()
                    preferenceStorage.clearAll()

                } catch (ex: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(ex)
                }
            } finally {
                // Posted from the background thread in finally, so observers always leave the
                // Loading state, whatever happened above.
                emptyResource.postValue(Resource.Success(Unit))
            }
        }
        return emptyResource
    }

    /**
     * Same success and error mapping as the verification checks; a success response becomes
     * Resource.Success(Unit).
     */
    fun recoverPassword(email: String): LiveData<Resource<Unit>> {
        val emptyRentetorApiResponse = rentetorService.recoverPassword(email)
        val recoverPasswordResult = NonnullMediatorLiveData<Resource<Unit>>(Resource.Loading(null))
        recoverPasswordResult.addSource(emptyRentetorApiResponse) { response: RentetorApiResponse<*> ->
            when (response) {
                is RentetorApiSuccessResponse -> recoverPasswordResult.postValue(Resource.Success(Unit))
                is RentetorApiErrorResponse -> recoverPasswordResult.value = Resource.Failure(null, Resource.Error.from(response.apiError))
                is RentetorErrorResponse -> recoverPasswordResult.value = Resource.Failure(null, Resource.Error.from(response.apiError))
            }
        }
        return recoverPasswordResult
    }

    /**
     * Suspend form of recoverPassword; mapResultData with an empty block turns the success payload
     * into Unit.
     */
    suspend fun recoverPasswordSus(email: String): ResultKt<Unit> {
        return rentetorService.recoverPasswordSus(email).mapResultData {}
    }

}
