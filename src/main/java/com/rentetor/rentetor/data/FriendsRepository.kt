/*
 * Serves the user's friends, friends-of-a-friend, mutual friends and friend removal by combining
 * RentetorService calls with local relation data kept through UserRelationRepository and
 * AppDatabase. Most operations come in two forms: LiveData pipelines driven by AppExecutors, and
 * coroutine versions using Flow or suspend functions. Friend lists are read back from the database
 * after network results have been written there, so the local relation tables are the shared state
 * both forms depend on. Mapping network users to domain users needs
 * preferenceStorage.rentetorUserId to be set first.
 */
package com.rentetor.rentetor.data

import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import androidx.room.withTransaction
import com.airbnb.epoxy.EpoxyAsyncUtil
import com.snakydesign.livedataextensions.livedata.NonnullMediatorLiveData
import com.snakydesign.livedataextensions.switchMapLives
import com.rentetor.rentetor.core.AppExecutors
import com.rentetor.rentetor.core.FetchStrategy
import com.rentetor.rentetor.core.FlowNetworkBoundResource
import com.rentetor.rentetor.core.PagedListing
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.core.ResultKt
import com.rentetor.rentetor.core.RentetorApiErrorResponse
import com.rentetor.rentetor.core.RentetorApiNetworkBoundResource
import com.rentetor.rentetor.core.RentetorApiSuccessResponse
import com.rentetor.rentetor.core.RentetorErrorResponse
import com.rentetor.rentetor.data.UserRelationRepository.UpdateUserRelationLocalModel
import com.rentetor.rentetor.data.UserRelationRepository.UpdateUserRelationLocalOverrideInstruction
import com.rentetor.rentetor.data.mapper.MutualFriendsNameAndCounterDomainNetworkMapper
import com.rentetor.rentetor.data.mapper.UserDomainNetworkMapper
import com.rentetor.rentetor.data.mapper.UserWithRelationDomainEntityMapper
import com.rentetor.rentetor.database.AppDatabase
import com.rentetor.rentetor.database.dao.PreferenceStorage
import com.rentetor.rentetor.database.model.UserRelationInfo
import com.rentetor.rentetor.database.model.UserWithRelationQuery
import com.rentetor.rentetor.domain.model.MutualFriendsNameAndCounter
import com.rentetor.rentetor.domain.model.User
import com.rentetor.rentetor.domain.model.UserRelation
import com.rentetor.rentetor.domain.model.UserWithRelation
import com.rentetor.rentetor.extensions.normalizeToAscii
import com.rentetor.rentetor.extensions.toExecutor
import com.rentetor.rentetor.network.RentetorService
import com.rentetor.rentetor.network.model.FriendResult
import com.rentetor.rentetor.network.model.UserRelationResult
import com.rentetor.rentetor.network.model.UserResult
import com.rentetor.rentetor.network.paginated_source.FriendsOfFriendDataSource
import com.rentetor.rentetor.utils.LivePagedListBuilderUtils
import kotlinx.coroutines.flow.Flow

/**
 * Holds no mutable state of its own; each call builds a fresh resource, mediator or paged listing
 * from the injected collaborators.
 */
class FriendsRepository(
    private val appExecutors: AppExecutors,
    private val db: AppDatabase,
    private val rentetorService: RentetorService,
    private val userRelationRepository: UserRelationRepository,
    private val preferenceStorage: PreferenceStorage
) {
    /**
     * LiveData form of the friends list: createCall fetches, saveCallResult stores, and loadFromDb
     * plus mapToDomain produce what observers see, with fetchStrategy handed to the base class
     * unchanged.
     */
    fun loadFriends(searchQuery: String? = null, fetchStrategy: FetchStrategy = FetchStrategy.ALWAYS) = object : RentetorApiNetworkBoundResource<List<UserWithRelationQuery>, List<FriendResult>, List<UserWithRelation.Friend>>(
        appExecutors = appExecutors,
        fetchStrategy = fetchStrategy
    ) {
            override fun saveCallResult(item: List<FriendResult>) {
                // Each FriendResult contributes only its user_friend; the second argument is
                // passed as null for every entry.
                val updateUserRelationsLocallyModels = item.map { model ->
                    UpdateUserRelationLocalModel.FromUserNetworkModel(model.user_friend, null)
                }
                // OverrideUserRelation(FRIEND) asks for every returned user to be stored as a
                // friend, whatever relation was kept for them before.
                userRelationRepository.updateUserRelationsLocally(
                        updateUserRelationsLocallyModels,
                        UpdateUserRelationLocalOverrideInstruction.OverrideUserRelation(
                                UserRelationInfo.FRIEND
                        )
                )
            }

            // Reads friends only, sorted alphabetically; the query goes through normalizeToAscii
            // first, and a null query stays null so no search filter is passed.
            override fun loadFromDb() = userRelationRepository.getUsers(
                searchQuery = searchQuery?.normalizeToAscii(),
                relation = UserRelationInfo.FRIEND,
                orderAlphabetically = true
            )

            // mapNotNull with a safe cast drops any row that does not map to
            // UserWithRelation.Friend, so three rows where one maps to another relation give a
            // list of two.
            override fun mapToDomain(entity: List<UserWithRelationQuery>) = entity.mapNotNull { UserWithRelationDomainEntityMapper.mapToDomain(it) as? UserWithRelation.Friend }

            override fun createCall() = rentetorService.getFriends()
    }.asLiveData()

    /**
     * Coroutine counterpart of loadFriends with the same query, ordering and filtering, but built
     * on FlowNetworkBoundResource and the suspend service and repository calls.
     */
    fun loadFriendsFlow(searchQuery: String? = null, fetchStrategy: FetchStrategy = FetchStrategy.ALWAYS) = object : FlowNetworkBoundResource<List<FriendResult>, List<UserWithRelationQuery>, List<UserWithRelation.Friend>>(fetchStrategy) {
        override suspend fun saveCallResult(item: List<FriendResult>) {
            val updateUserRelationsLocallyModels = item.map { model ->
                UpdateUserRelationLocalModel.FromUserNetworkModel(model.user_friend, null)
            }
            // Uses the suspend update so the write runs in the caller's coroutine instead of on an
            // executor.
            userRelationRepository.updateUserRelationsLocallySus(
                    updateUserRelationsLocallyModels,
                    UpdateUserRelationLocalOverrideInstruction.OverrideUserRelation(
                            UserRelationInfo.FRIEND
                    )
            )
        }

        // Same FRIEND filter and alphabetical order as the LiveData version, so both forms show
        // identical lists for identical data.
        override fun loadFromDb() = userRelationRepository.getUsersFlow(
            searchQuery = searchQuery?.normalizeToAscii(),
            relation = UserRelationInfo.FRIEND,
            orderAlphabetically = true
        )

        override suspend fun mapToDomain(entity: List<UserWithRelationQuery>) = entity.mapNotNull { UserWithRelationDomainEntityMapper.mapToDomain(it) as? UserWithRelation.Friend }

        override suspend fun createCall() = rentetorService.getFriendsSus()
    }.asFlow()

    /**
     * Pages of 20 with placeholders disabled. Every mapped item needs
     * preferenceStorage.rentetorUserId; if it is null, the !! throws.
     */
    fun getPagedFriendsOfFriend(userId: Long, query: String): PagedListing<User> {
        // factory creating the paginated friends-of-friend data sources
        val boundaryCallback = FriendsOfFriendDataSource.Factory(
                userId = userId,
                query = query,
                rentetorService = rentetorService,
                retryExecutor = appExecutors.networkIO()
        )
        // switchMapLives re-subscribes whenever sourceLiveData emits a new data source, so
        // refreshState and networkState keep following the current source rather than the first
        // one.
        val refreshState = boundaryCallback.sourceLiveData.switchMapLives { it.initialLoad }
        val networkState = boundaryCallback.sourceLiveData.switchMapLives { it.networkState }

        // Both nulls are passed straight to LivePagedListBuilderUtils.build; the mapping below
        // turns each UserResult into a domain User as pages load.
        val livePagedList = LivePagedListBuilderUtils.build(
                null,
                PagedList.Config.Builder()
                        .setEnablePlaceholders(false)
                        .setPageSize(20)
                        .build(),
                null,
                boundaryCallback
                        .map { item: UserResult ->
                            UserDomainNetworkMapper(preferenceStorage.rentetorUserId !!).mapToDomain(item)
                        },
                // results are delivered on Epoxy's background handler, pages are fetched on the network executor
                EpoxyAsyncUtil.getAsyncBackgroundHandler().toExecutor(),
                appExecutors.networkIO()
        )

        // refresh and retry act on whatever source sourceLiveData holds at call time; before any
        // source exists the safe calls make both do nothing.
        return PagedListing(
                pagedList = livePagedList,
                networkState = networkState,
                refreshState = refreshState,
                refresh = {
                    boundaryCallback.sourceLiveData.value?.invalidate()
                },
                retry = {
                    boundaryCallback.sourceLiveData.value?.retryAllFailed()
                }
        )
    }

    /**
     * Starts as Loading, then emits Success with the mutual friends or Failure carrying the API
     * error; no data is ever attached to Loading or Failure.
     */
    fun getMutualFriendsList(userId: Long): LiveData<Resource<List<User>>> {
        val networkLiveData = rentetorService.getMutualFriendsList(userId)
        val liveData = NonnullMediatorLiveData<Resource<List<User>>>(Resource.Loading(null))
        // Each network response is handled once; error branches call setValue directly, while
        // success moves to diskIO and must therefore use postValue.
        liveData.addSource(networkLiveData) { response ->
            when (response) {
                is RentetorApiSuccessResponse -> {
                    // update the local database with the received friends
                    appExecutors.diskIO().execute {
                        // DoNotOverride is used here, unlike loadFriends, so storing mutual
                        // friends is not an instruction to override their relation as FRIEND.
                        response.data.map { resultUserApi ->
                            UpdateUserRelationLocalModel.FromUserNetworkModel(resultUserApi.user_friend, null)
                        }.also { updateLocalModels ->
                            userRelationRepository.updateUserRelationsLocally(
                                    updateLocalModels,
                                    UpdateUserRelationLocalOverrideInstruction.DoNotOverride
                            )
                        }
                        // Posted only after the local update returns, so observers see Success
                        // after the database write has finished; if the update throws, the value
                        // stays Loading.
                        liveData.postValue(
                                Resource.Success(
                                        response.data.map { resultUserApi ->
                                            UserDomainNetworkMapper(preferenceStorage.rentetorUserId !!).mapToDomain(resultUserApi.user_friend)
                                        }
                                )
                        )
                    }
                }
                is RentetorApiErrorResponse -> liveData.setValue(Resource.Failure(null, Resource.Error(response.apiError)))
                is RentetorErrorResponse -> liveData.setValue(Resource.Failure(null, Resource.Error(response.apiError)))
            }
        }
        return liveData
    }

    /**
     * Follows the same Loading, then Success or Failure pattern as getMutualFriendsList, but
     * writes nothing locally and maps the whole response through
     * MutualFriendsNameAndCounterDomainNetworkMapper.
     */
    fun getMutualFriendsNameAndCounter(userId: Long): LiveData<Resource<MutualFriendsNameAndCounter>> {
        val networkLiveData = rentetorService.getMutualFriendsNameAndCounter(userId)
        val liveData = NonnullMediatorLiveData<Resource<MutualFriendsNameAndCounter>>(Resource.Loading(null))
        // Success is delivered with postValue and failures with setValue, so a failure appears at
        // once while a success is queued to the main thread.
        liveData.addSource(networkLiveData) { response ->
            when (response) {
                is RentetorApiSuccessResponse -> liveData.postValue(
                        Resource.Success(
                                MutualFriendsNameAndCounterDomainNetworkMapper.mapToDomain(response.data)
                        )
                )
                is RentetorApiErrorResponse -> liveData.setValue(Resource.Failure(null, Resource.Error(response.apiError)))
                is RentetorErrorResponse -> liveData.setValue(Resource.Failure(null, Resource.Error(response.apiError)))
            }
        }
        return liveData
    }

    /**
     * Local state changes only after the server confirms the removal; a failed call leaves the
     * stored relation untouched and emits Failure.
     */
    fun removeFriend(user: User): LiveData<Resource<Unit>>  {
        val userId = user.id
        val networkLiveData = rentetorService.removeFriend(userId)
        val liveData = NonnullMediatorLiveData<Resource<Unit>>(Resource.Loading(null))
        liveData.addSource(networkLiveData) { response ->
            when (response) {
                is RentetorApiSuccessResponse -> {
                    appExecutors.diskIO().execute {
                        // The three updates share one transaction, so readers never see the user
                        // unrelated yet still followed; if any update throws, all three roll back
                        // and Success is not posted.
                        db.runInTransaction {
                            // Sets the friendship relation to UNRELATED, passing null as the third
                            // argument.
                            userRelationRepository.updateUserRelationLocally(
                                    userId = userId,
                                    relation = UserRelationResult.FriendshipRelationResult.UNRELATED,
                                    null
                            )
                            // Clears both follow directions as well, so removing a friend also
                            // drops the followed and follower flags for that user.
                            userRelationRepository.updateFollowedRelationLocally(
                                    userId = userId,
                                    isFollowed = false
                            )
                            userRelationRepository.updateFollowerRelationLocally(
                                    userId = userId,
                                    isFollower = false
                            )
                        }
                        // Posted from diskIO only after the transaction commits.
                        liveData.postValue(Resource.Success(Unit))
                    }
                }
                is RentetorApiErrorResponse -> liveData.setValue(Resource.Failure(null, Resource.Error(response.apiError)))
                is RentetorErrorResponse -> liveData.setValue(Resource.Failure(null, Resource.Error(response.apiError)))
            }

        }
        return liveData
    }

    /**
     * Suspend counterpart of removeFriend: the service result is returned as is, and the local
     * updates run only when it is ResultKt.Success.
     */
    suspend fun removeFriendSus(user: User) : ResultKt<Unit> {
        val userId = user.id
        val response = rentetorService.removeFriendSus(userId)
        if (response is ResultKt.Success) {
            // withTransaction keeps the three suspend updates atomic, matching runInTransaction in
            // the LiveData version.
            db.withTransaction {
                userRelationRepository.updateUserRelationLocallySus(
                        userId = userId,
                        relation = UserRelationResult.FriendshipRelationResult.UNRELATED,
                        null
                )
                userRelationRepository.updateFollowedRelationLocallySus(
                        userId = userId,
                        isFollowed = false
                )
                userRelationRepository.updateFollowerRelationLocallySus(
                        userId = userId,
                        isFollower = false
                )
            }
        }
        // Returned unchanged, so callers see the same error the service produced and can tell that
        // no local change was made.
        return response
    }

    /**
     * Count of locally stored users whose relation is FRIEND, observed as LiveData; it reflects
     * the database, not the server.
     */
    fun getFriendsCount(): LiveData<Int> = userRelationRepository.getCount(
        relation = UserRelationInfo.FRIEND
    )

    /**
     * Blocks on a direct database read and is true only when the stored relation is
     * UserRelation.Friend; every other relation yields false.
     */
    fun isUserIdMyFriendSync(userId: Long): Boolean {
        return userRelationRepository.getUserRelationSync(userId) is UserRelation.Friend
    }

    /**
     * Stores one FriendResult's user_friend locally, passing null as the second argument and
     * DoNotOverride as the override instruction.
     */
    fun insertFriendLocally(friend: FriendResult) {
        // Runs on the calling thread inside its own transaction, so the caller decides where the
        // write executes.
        db.runInTransaction {
            userRelationRepository.updateUserRelationsLocally(
                    UpdateUserRelationLocalModel.FromUserNetworkModel(friend.user_friend, null),
                    UpdateUserRelationLocalOverrideInstruction.DoNotOverride
            )
        }
    }
}
