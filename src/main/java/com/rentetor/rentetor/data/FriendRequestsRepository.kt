/*
 * Keeps the app's friend-request state: it loads incoming and outgoing request lists by combining
 * a service call with a local query of user relations, and runs send, accept, reject and cancel
 * actions against the service. Each action reports its outcome in one of up to three styles: an
 * observable LiveData of Resource, a suspend function returning ResultKt, or a blocking call
 * returning Resource. A successful network action is followed by a write of the affected user's
 * relation through UserRelationRepository, so screens reading local data see the change. The list
 * loaders hand their caching flow to network-bound resource base classes and only supply the call,
 * the save step, the local query and the mapping.
 */
package com.rentetor.rentetor.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.snakydesign.livedataextensions.livedata.NonnullMediatorLiveData
import com.rentetor.rentetor.core.AppExecutors
import com.rentetor.rentetor.core.FlowNetworkBoundResource
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.core.ResultKt
import com.rentetor.rentetor.core.RentetorApiErrorResponse
import com.rentetor.rentetor.core.RentetorApiNetworkBoundResource
import com.rentetor.rentetor.core.RentetorApiResponse
import com.rentetor.rentetor.core.RentetorApiSuccessResponse
import com.rentetor.rentetor.core.RentetorErrorResponse
import com.rentetor.rentetor.data.mapper.UserWithRelationDomainEntityMapper
import com.rentetor.rentetor.database.AppDatabase
import com.rentetor.rentetor.database.model.UserRelationInfo
import com.rentetor.rentetor.database.model.UserWithRelationQuery
import com.rentetor.rentetor.domain.model.UserWithRelation
import com.rentetor.rentetor.extensions.normalizeToAscii
import com.rentetor.rentetor.extensions.toCompletable
import com.rentetor.rentetor.network.RentetorService
import com.rentetor.rentetor.network.model.Empty
import com.rentetor.rentetor.network.model.FriendResult
import com.rentetor.rentetor.network.model.IncomingFriendRequestResult
import com.rentetor.rentetor.network.model.OutgoingFriendRequestResult
import com.rentetor.rentetor.network.model.UserRelationResult
import com.rentetor.rentetor.utils.AnalyticsHelper
import kotlinx.coroutines.flow.Flow

/**
 * Most local reads and writes go through userRelationRepository; db is used directly only to wrap
 * the local insert in a transaction, and analyticsHelper only by the send and accept actions.
 */
class FriendRequestsRepository(
    private val appExecutors: AppExecutors,
    private val db: AppDatabase,
    private val rentetorService: RentetorService,
    private val userRelationRepository: UserRelationRepository,
    private val analyticsHelper: AnalyticsHelper
) {

    /**
     * Builds the incoming list by pairing the incoming-requests service call with a local query
     * filtered to INCOMING_REQUEST relations. How and when the network result replaces the cached
     * rows is decided by RentetorApiNetworkBoundResource.
     */
    fun loadIncomingRequests(searchQuery: String?): LiveData<Resource<List<UserWithRelation.IncomingRequest>>> {
        return object : RentetorApiNetworkBoundResource<List<UserWithRelationQuery>, List<IncomingFriendRequestResult>, List<UserWithRelation.IncomingRequest>>(
            appExecutors
        ) {
            override fun createCall(): LiveData<RentetorApiResponse<List<IncomingFriendRequestResult>>> {
                return rentetorService.getIncomingFriendRequests()
            }

            /**
             * For an incoming request the other party is the sender, so from_user is stored along
             * with the request's created_at. OverrideUserRelation forces each saved user's
             * relation to INCOMING_REQUEST, whatever relation the network user model carries.
             */
            override fun saveCallResult(item: List<IncomingFriendRequestResult>) {
                userRelationRepository.updateUserRelationsLocally(
                    item.map {
                        UserRelationRepository.UpdateUserRelationLocalModel.FromUserNetworkModel(
                            it.from_user,
                            it.created_at
                        )
                    },
                    UserRelationRepository.UpdateUserRelationLocalOverrideInstruction.OverrideUserRelation(
                        UserRelationInfo.INCOMING_REQUEST
                    )
                )
            }

            override fun mapToDomain(entity: List<UserWithRelationQuery>): List<UserWithRelation.IncomingRequest> {
                // The safe cast plus mapNotNull drops any row the mapper turns into a different
                // UserWithRelation variant, so the list holds only IncomingRequest items even if
                // the query returns other kinds.
                return entity.mapNotNull { UserWithRelationDomainEntityMapper.mapToDomain(it) as? UserWithRelation.IncomingRequest }
            }

            override fun loadFromDb(): LiveData<List<UserWithRelationQuery>> {
                // The search text is normalized to ASCII before querying, and a null query is
                // passed through as null rather than as an empty string.
                return userRelationRepository.getUsers(
                    searchQuery?.normalizeToAscii(),
                    UserRelationInfo.INCOMING_REQUEST,
                    false
                )
            }
        }.asLiveData()
    }

    /**
     * Flow counterpart of loadIncomingRequests with the same four steps. Saving uses the suspend
     * updateUserRelationsLocallySus, and the call returns a ResultKt rather than a LiveData
     * response, so it fits FlowNetworkBoundResource.
     */
    fun loadIncomingRequestsFlow(searchQuery: String?): Flow<Resource<List<UserWithRelation.IncomingRequest>>> {
        return object : FlowNetworkBoundResource<List<IncomingFriendRequestResult>, List<UserWithRelationQuery>, List<UserWithRelation.IncomingRequest>>() {
            override suspend fun saveCallResult(item: List<IncomingFriendRequestResult>) {
                userRelationRepository.updateUserRelationsLocallySus(
                    item.map {
                        UserRelationRepository.UpdateUserRelationLocalModel.FromUserNetworkModel(
                            it.from_user,
                            it.created_at
                        )
                    },
                    UserRelationRepository.UpdateUserRelationLocalOverrideInstruction.OverrideUserRelation(
                        UserRelationInfo.INCOMING_REQUEST
                    )
                )
            }

            override suspend fun mapToDomain(entity: List<UserWithRelationQuery>): List<UserWithRelation.IncomingRequest> {
                return entity.mapNotNull { UserWithRelationDomainEntityMapper.mapToDomain(it) as? UserWithRelation.IncomingRequest }
            }

            override fun loadFromDb(): Flow<List<UserWithRelationQuery>> {
                return userRelationRepository.getUsersFlow(
                    searchQuery?.normalizeToAscii(),
                    UserRelationInfo.INCOMING_REQUEST,
                    false
                )
            }

            override suspend fun createCall(): ResultKt<List<IncomingFriendRequestResult>> {
                return rentetorService.getIncomingFriendRequestsSus()
            }
        }.asFlow()
    }

    /**
     * Mirror of loadIncomingRequests for requests this user has sent. The relation filter and the
     * override are OUTGOING_REQUEST, and the stored user is taken from to_user.
     */
    fun loadOutgoingRequests(searchQuery: String?): LiveData<Resource<List<UserWithRelation.OutgoingRequest>>> {
        return object : RentetorApiNetworkBoundResource<List<UserWithRelationQuery>, List<OutgoingFriendRequestResult>, List<UserWithRelation.OutgoingRequest>>(
            appExecutors
        ) {
            override fun createCall(): LiveData<RentetorApiResponse<List<OutgoingFriendRequestResult>>> {
                return rentetorService.getOutgoingFriendRequests()
            }

            /**
             * For an outgoing request the other party is the recipient, hence to_user here where
             * the incoming loaders use from_user.
             */
            override fun saveCallResult(item: List<OutgoingFriendRequestResult>) {
                userRelationRepository.updateUserRelationsLocally(
                    item.map {
                        UserRelationRepository.UpdateUserRelationLocalModel.FromUserNetworkModel(
                            it.to_user,
                            it.created_at
                        )
                    },
                    UserRelationRepository.UpdateUserRelationLocalOverrideInstruction.OverrideUserRelation(
                        UserRelationInfo.OUTGOING_REQUEST
                    )
                )
            }

            override fun mapToDomain(entity: List<UserWithRelationQuery>): List<UserWithRelation.OutgoingRequest> {
                return entity.mapNotNull { UserWithRelationDomainEntityMapper.mapToDomain(it) as? UserWithRelation.OutgoingRequest }
            }

            override fun loadFromDb(): LiveData<List<UserWithRelationQuery>> {
                return userRelationRepository.getUsers(
                    searchQuery?.normalizeToAscii(),
                    UserRelationInfo.OUTGOING_REQUEST,
                    false
                )
            }
        }.asLiveData()
    }

    /**
     * The count is delegated to userRelationRepository and filtered to INCOMING_REQUEST; no
     * service call is made, so it reflects only relations already saved locally.
     */
    fun getIncomingRequestsCount(): LiveData<Int> {
        return userRelationRepository.getCount(UserRelationInfo.INCOMING_REQUEST)
    }

    fun getIncomingRequestsCountFlow(): Flow<Int> {
        return userRelationRepository.getCountFlow(UserRelationInfo.INCOMING_REQUEST)
    }

    /**
     * Sends a friend request and exposes its progress. The mediator starts as Loading, stays
     * Loading on null emissions, becomes Failure on either error response, and on success becomes
     * Success only after the recipient's relation has been written locally.
     */
    fun requestFriend(userId: Long): LiveData<Resource<Unit>> {
        val result = NonnullMediatorLiveData<Resource<Unit>>(
            Resource.Loading(
                null
            )
        )
        // The Throwable is built here, at the synchronous call, so its stack trace points at the
        // caller of requestFriend. Building it inside the observer would capture only the LiveData
        // dispatch stack.
        val analyticsDescription = Throwable()
        result.addSource(
            rentetorService.requestFriend(userId),
            object : Observer<RentetorApiResponse<OutgoingFriendRequestResult>?> {
                override fun onChanged(response: RentetorApiResponse<OutgoingFriendRequestResult>?) {
                    when (response) {
                        // A null emission leaves the result at Loading; only a non-null response
                        // settles it.
                        null -> {}
                        is RentetorApiSuccessResponse -> {
                            analyticsHelper.logAnalyticsEvents(
                                "Add_friend",
                                analyticsDescription,
                                mapOf("UserId" to userId.toString())
                            )
                            // The local write runs on the disk executor, so Success is posted from
                            // that thread with postValue. Posting after the write means an
                            // observer reacting to Success finds the new relation already saved.
                            appExecutors.diskIO().execute {
                                // DoNotOverride with a null creation time stores the recipient as
                                // the server returned them and leaves the relation to whatever
                                // that user model carries, unlike the list loaders, which force
                                // one.
                                userRelationRepository.updateUserRelationsLocally(
                                    UserRelationRepository.UpdateUserRelationLocalModel.FromUserNetworkModel(
                                        response.data.to_user,
                                        null
                                    ),
                                    UserRelationRepository.UpdateUserRelationLocalOverrideInstruction.DoNotOverride
                                )
                                result.postValue(Resource.Success(Unit))
                            }
                        }
                        is RentetorApiErrorResponse -> result.value =
                            Resource.Failure(null, Resource.Error(response.apiError))
                        is RentetorErrorResponse -> result.value =
                            Resource.Failure(null, Resource.Error(response.apiError))
                    }
                }
            })
        return result
    }

    /**
     * Suspend form of requestFriend. Analytics and the local write happen only for
     * ResultKt.Success, in that order; a failure is passed through, converted to ResultKt<Unit> by
     * toCompletable.
     */
    suspend fun requestFriendSus(userId: Long): ResultKt<Unit> {
        val analyticsDescription = Throwable()
        val result = rentetorService.requestFriendSus(userId)
        if (result is ResultKt.Success) {
            analyticsHelper.logAnalyticsEvents(
                "Add_friend",
                analyticsDescription,
                mapOf("UserId" to userId.toString())
            )
            val response = result.value
            userRelationRepository.updateUserRelationsLocallySus(
                UserRelationRepository.UpdateUserRelationLocalModel.FromUserNetworkModel(
                    response.to_user,
                    null
                ),
                UserRelationRepository.UpdateUserRelationLocalOverrideInstruction.DoNotOverride
            )
        }
        return result.toCompletable()
    }

    /**
     * Blocking form: both the service call and the local write run on the caller's thread, and
     * nothing is sent to analytics here, unlike the LiveData and suspend forms. Example: a
     * RentetorErrorResponse yields Failure(null, Error(apiError)) and nothing is written locally.
     */
    fun requestFriendSync(userId: Long): Resource<Unit> {
        val response = rentetorService.requestFriendSync(userId)
        return when (response) {
            is RentetorApiSuccessResponse -> {
                userRelationRepository.updateUserRelationsLocally(
                    UserRelationRepository.UpdateUserRelationLocalModel.FromUserNetworkModel(
                        response.data.to_user,
                        null
                    ),
                    UserRelationRepository.UpdateUserRelationLocalOverrideInstruction.DoNotOverride
                )
                Resource.Success(Unit)
            }
            is RentetorApiErrorResponse -> Resource.Failure(
                null,
                Resource.Error(response.apiError)
            )
            is RentetorErrorResponse -> Resource.Failure(
                null,
                Resource.Error(response.apiError)
            )
        }
    }

    /**
     * Creates a friend request from a deep-link string. The service answers with an
     * incoming-request result, so the user saved locally is from_user. The flow matches
     * requestFriend except that no analytics event is logged.
     */
    fun friendRequestByDeepLink(deepLink: String): LiveData<Resource<Unit>> {
        val response = rentetorService.friendRequestrByDeepLink(deepLink)
        val result = NonnullMediatorLiveData<Resource<Unit>>(
            Resource.Loading(
                null
            )
        )
        result.addSource(
            response,
            object : Observer<RentetorApiResponse<IncomingFriendRequestResult>?> {
                override fun onChanged(response: RentetorApiResponse<IncomingFriendRequestResult>?) {
                    when (response) {
                        null -> {}
                        is RentetorApiSuccessResponse -> {
                            // As in requestFriend, the relation is written on the disk executor
                            // before Success is posted, so observers never see Success ahead of
                            // the stored change.
                            appExecutors.diskIO().execute {
                                userRelationRepository.updateUserRelationsLocally(
                                    UserRelationRepository.UpdateUserRelationLocalModel.FromUserNetworkModel(
                                        response.data.from_user,
                                        null
                                    ),
                                    UserRelationRepository.UpdateUserRelationLocalOverrideInstruction.DoNotOverride
                                )
                                result.postValue(Resource.Success(Unit))
                            }
                        }
                        is RentetorApiErrorResponse -> result.value =
                            Resource.Failure(null, Resource.Error(response.apiError))
                        is RentetorErrorResponse -> result.value =
                            Resource.Failure(null, Resource.Error(response.apiError))
                    }
                }
            })
        return result
    }

    /**
     * Accepts a request from userId. On success it logs an Accept_friend event, stores the
     * user_friend model from the FriendResult without overriding its relation, and then posts
     * Success.
     */
    fun acceptRequest(userId: Long): LiveData<Resource<Unit>> {
        // Created before the network call so the analytics stack trace shows who called
        // acceptRequest, not the observer callback.
        val analyticsDescription = Throwable()

        val response = rentetorService.acceptRequest(userId)
        val result = NonnullMediatorLiveData<Resource<Unit>>(
            Resource.Loading(
                null
            )
        )
        result.addSource(
            response,
            object : Observer<RentetorApiResponse<FriendResult>?> {
                override fun onChanged(response: RentetorApiResponse<FriendResult>?) {
                    when (response) {
                        null -> {}
                        is RentetorApiSuccessResponse -> {
                            analyticsHelper.logAnalyticsEvents(
                                "Accept_friend",
                                analyticsDescription,
                                mapOf("UserId" to userId.toString())
                            )
                            appExecutors.diskIO().execute {
                                userRelationRepository.updateUserRelationsLocally(
                                    UserRelationRepository.UpdateUserRelationLocalModel.FromUserNetworkModel(
                                        response.data.user_friend,
                                        null
                                    ),
                                    UserRelationRepository.UpdateUserRelationLocalOverrideInstruction.DoNotOverride
                                )
                                result.postValue(Resource.Success(Unit))
                            }
                        }
                        is RentetorApiErrorResponse -> result.value =
                            Resource.Failure(null, Resource.Error(response.apiError))
                        is RentetorErrorResponse -> result.value =
                            Resource.Failure(null, Resource.Error(response.apiError))
                    }
                }
            })
        return result
    }

    /**
     * Suspend form of acceptRequest. Analytics and the local update of user_friend run only for
     * ResultKt.Success; any other result is returned as ResultKt<Unit> through toCompletable.
     */
    suspend fun acceptRequestSus(userId: Long): ResultKt<Unit> {
        val analyticsDescription = Throwable()

        val result = rentetorService.acceptRequestSus(userId)
        if (result is ResultKt.Success) {
            analyticsHelper.logAnalyticsEvents(
                "Accept_friend",
                analyticsDescription,
                mapOf("UserId" to userId.toString())
            )
            val response = result.value
            userRelationRepository.updateUserRelationsLocallySus(
                UserRelationRepository.UpdateUserRelationLocalModel.FromUserNetworkModel(
                    response.user_friend,
                    null
                ),
                UserRelationRepository.UpdateUserRelationLocalOverrideInstruction.DoNotOverride
            )
        }
        return result.toCompletable()
    }

    /**
     * Blocking accept. It writes user_friend on the calling thread after a successful response
     * and, unlike the other two accept forms, logs no analytics event.
     */
    fun acceptRequestSync(userId: Long): Resource<Unit> {
        val response = rentetorService.acceptRequestSync(userId)
        return when (response) {
            is RentetorApiSuccessResponse -> {
                userRelationRepository.updateUserRelationsLocally(
                    UserRelationRepository.UpdateUserRelationLocalModel.FromUserNetworkModel(
                        response.data.user_friend,
                        null
                    ),
                    UserRelationRepository.UpdateUserRelationLocalOverrideInstruction.DoNotOverride
                )
                Resource.Success(Unit)
            }
            is RentetorApiErrorResponse -> Resource.Failure(
                null,
                Resource.Error(response.apiError)
            )
            is RentetorErrorResponse -> Resource.Failure(
                null,
                Resource.Error(response.apiError)
            )
        }
    }

    /**
     * Rejects an incoming request from userId. The response body is Empty, so no user model is
     * available; instead the relation for userId is set straight to UNRELATED.
     */
    fun rejectFriendRequest(userId: Long): LiveData<Resource<Unit>> {
        val response = rentetorService.rejectFriendRequest(userId)
        val result = NonnullMediatorLiveData<Resource<Unit>>(
            Resource.Loading(
                null
            )
        )
        result.addSource(
            response,
            object : Observer<RentetorApiResponse<Empty>?> {
                override fun onChanged(response: RentetorApiResponse<Empty>?) {
                    when (response) {
                        null -> {}
                        is RentetorApiSuccessResponse -> {
                            // The UNRELATED write happens on the disk executor before Success is
                            // posted. A list observing incoming requests therefore drops the user
                            // no later than the success signal.
                            appExecutors.diskIO().execute {
                                userRelationRepository.updateUserRelationLocally(
                                    userId,
                                    UserRelationResult.FriendshipRelationResult.UNRELATED,
                                    null
                                )
                                result.postValue(Resource.Success(Unit))
                            }
                        }
                        is RentetorApiErrorResponse -> result.value =
                            Resource.Failure(null, Resource.Error(response.apiError))
                        is RentetorErrorResponse -> result.value =
                            Resource.Failure(null, Resource.Error(response.apiError))
                    }
                }
            })
        return result
    }

    /**
     * The service result already has type ResultKt<Unit>, so it is returned as is, without
     * toCompletable. The local relation becomes UNRELATED only when the call succeeded.
     */
    suspend fun rejectFriendRequestSus(userId: Long): ResultKt<Unit> {
        val result = rentetorService.rejectFriendRequestSus(userId)
        if (result is ResultKt.Success) {
            userRelationRepository.updateUserRelationLocallySus(
                userId,
                UserRelationResult.FriendshipRelationResult.UNRELATED,
                null
            )
        }
        return result
    }

    /**
     * Withdraws a request this user sent to userId. The steps match rejectFriendRequest: on
     * success the local relation for userId becomes UNRELATED on the disk executor, and then
     * Success is posted.
     */
    fun cancelFriendRequest(userId: Long): LiveData<Resource<Unit>> {
        val response = rentetorService.cancelFriendRequest(userId)
        val result = NonnullMediatorLiveData<Resource<Unit>>(
            Resource.Loading(
                null
            )
        )
        result.addSource(
            response,
            object : Observer<RentetorApiResponse<Empty>?> {
                override fun onChanged(response: RentetorApiResponse<Empty>?) {
                    when (response) {
                        null -> {}
                        is RentetorApiSuccessResponse -> {
                            appExecutors.diskIO().execute {
                                userRelationRepository.updateUserRelationLocally(
                                    userId,
                                    UserRelationResult.FriendshipRelationResult.UNRELATED,
                                    null
                                )
                                result.postValue(Resource.Success(Unit))
                            }
                        }
                        is RentetorApiErrorResponse -> result.value =
                            Resource.Failure(null, Resource.Error(response.apiError))
                        is RentetorErrorResponse -> result.value =
                            Resource.Failure(null, Resource.Error(response.apiError))
                    }
                }
            })
        return result
    }

    /**
     * Suspend cancel. The relation is reset to UNRELATED only on ResultKt.Success, and the service
     * result is returned unchanged either way.
     */
    suspend fun cancelFriendRequestSus(userId: Long): ResultKt<Unit> {
        val result = rentetorService.cancelFriendRequestSus(userId)
        if (result is ResultKt.Success) {
            userRelationRepository.updateUserRelationLocallySus(
                userId,
                UserRelationResult.FriendshipRelationResult.UNRELATED,
                null
            )
        }
        return result
    }

    /**
     * Stores an incoming request that arrived outside the list calls, with no network round trip.
     * The sender's user model is saved without forcing a relation and with a null creation time.
     */
    fun insertIncomingFriendRequestLocally(friendRequest: IncomingFriendRequestResult) {
        // The write runs inside a database transaction, so every row the relation update touches
        // is committed together or not at all. It runs on the caller's thread.
        db.runInTransaction {
            userRelationRepository.updateUserRelationsLocally(
                UserRelationRepository.UpdateUserRelationLocalModel.FromUserNetworkModel(
                    friendRequest.from_user,
                    null
                ),
                UserRelationRepository.UpdateUserRelationLocalOverrideInstruction.DoNotOverride
            )
        }
    }
}
