/*
 * Exposes user data to the app by pairing RentetorService calls with Room DAOs, and offers many
 * operations both as LiveData and as suspend or Flow functions. The cached reads use a
 * network-bound resource: createCall fetches, saveCallResult writes each user through
 * UserRelationRepository, and loadFromDb supplies the rows that are mapped to domain models and
 * emitted. So callers see database contents, not the raw response. Writes that depend on the
 * server, such as block, unblock and reject, touch the database only after the call succeeds. The
 * stored own user id from PreferenceStorage is read to filter searches and to guard getUserFlow.
 */
package com.rentetor.rentetor.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagedList
import androidx.room.withTransaction
import com.airbnb.epoxy.EpoxyAsyncUtil
import com.google.android.gms.maps.model.LatLng
import com.snakydesign.livedataextensions.combineLatest
import com.snakydesign.livedataextensions.livedata.NonnullMediatorLiveData
import com.snakydesign.livedataextensions.mapLives
import com.snakydesign.livedataextensions.startWith
import com.snakydesign.livedataextensions.switchMapLives
import com.rentetor.rentetor.core.AppExecutors
import com.rentetor.rentetor.core.FetchStrategy
import com.rentetor.rentetor.core.FlowNetworkBoundResource
import com.rentetor.rentetor.core.RentetorApiNetworkBoundResource
import com.rentetor.rentetor.core.PagedListing
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.core.ResultKt
import com.rentetor.rentetor.core.RentetorApiErrorResponse
import com.rentetor.rentetor.core.RentetorApiSuccessResponse
import com.rentetor.rentetor.core.RentetorErrorResponse
import com.rentetor.rentetor.data.mapper.MentionSuggestionUserDomainNetworkMapper
import com.rentetor.rentetor.data.mapper.IncompletePlaceDomainNetworkMapper
import com.rentetor.rentetor.data.mapper.PlaceOrderingDomainNetworkMapper
import com.rentetor.rentetor.data.mapper.PlacePrimaryTypeDomainNetworkMapper
import com.rentetor.rentetor.data.mapper.UserDomainEntityMapper
import com.rentetor.rentetor.data.mapper.UserDomainNetworkMapper
import com.rentetor.rentetor.database.AppDatabase
import com.rentetor.rentetor.database.dao.MatchedFacebookFriendsDao
import com.rentetor.rentetor.database.dao.PreferenceStorage
import com.rentetor.rentetor.database.dao.RecentSearchesUsersDao
import com.rentetor.rentetor.database.dao.SuggestedUsersDao
import com.rentetor.rentetor.database.dao.TimelineEventsDao
import com.rentetor.rentetor.database.dao.UsersDao
import com.rentetor.rentetor.database.model.RecentlySearchedUserEntity
import com.rentetor.rentetor.database.model.UserEntity
import com.rentetor.rentetor.domain.model.MentionSuggestionUser
import com.rentetor.rentetor.domain.model.PartnerType
import com.rentetor.rentetor.domain.model.Place
import com.rentetor.rentetor.domain.model.PlaceOrdering
import com.rentetor.rentetor.domain.model.PlacePrimaryType
import com.rentetor.rentetor.domain.model.User
import com.rentetor.rentetor.domain.model.UserRelation
import com.rentetor.rentetor.domain.model.UserWithRelation
import com.rentetor.rentetor.extensions.doOnSuccess
import com.rentetor.rentetor.extensions.mapResourceData
import com.rentetor.rentetor.extensions.mapToResource
import com.rentetor.rentetor.extensions.toCompletable
import com.rentetor.rentetor.extensions.toExecutor
import com.rentetor.rentetor.network.ApiErrorType
import com.rentetor.rentetor.network.RentetorService
import com.rentetor.rentetor.network.model.MatchFacebookFriendsWithUsersRequest
import com.rentetor.rentetor.network.model.UserResult
import com.rentetor.rentetor.network.paginated_source.UserFavoritesDataSource
import com.rentetor.rentetor.utils.LivePagedListBuilderUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * Holds no mutable state of its own; every dependency comes in through the constructor, and the
 * database is shared with UserRelationRepository, which several methods call to store users.
 */
class UsersRepository(internal val appExecutors: AppExecutors,
                      internal val rentetorService: RentetorService,
                      internal val usersDao: UsersDao,
                      internal val preferenceStorage: PreferenceStorage,
                      internal val userRelationRepository: UserRelationRepository,
                      internal val suggestedUsersDao: SuggestedUsersDao,
                      internal val timelineEventsDao: TimelineEventsDao,
                      private val recentSearchesUsersDao: RecentSearchesUsersDao,
                      internal val matchedFacebookFriendsDao: MatchedFacebookFriendsDao,
                      internal val db: AppDatabase
) {

    /**
     * Nothing is cached: the network result is wrapped as a Resource, its list is mapped to domain
     * suggestions, and Loading(null) is emitted first so observers show progress before the
     * response arrives.
     */
    fun getMentionSuggestions(searchQuery: String, timelineEventId: String?): LiveData<Resource<List<MentionSuggestionUser>>> {
        return rentetorService.getMentionSuggestions(searchQuery, timelineEventId)
                .mapToResource()
                .mapResourceData { suggestions -> suggestions.map(MentionSuggestionUserDomainNetworkMapper::mapToDomain) }
                .startWith(Resource.Loading(null))
    }

    /**
     * The suspend variant emits no loading state; the caller gets the ResultKt from the service
     * with its suggestion list run through the same mapper.
     */
    suspend fun getMentionSuggestionsSus(searchQuery: String, timelineEventId: String?): ResultKt<List<MentionSuggestionUser>> {
        return rentetorService.getMentionSuggestionsSus(searchQuery, timelineEventId)
                .mapResultData { suggestions -> suggestions.map(MentionSuggestionUserDomainNetworkMapper::mapToDomain) }
    }

    /**
     * The require throws IllegalArgumentException for a CONTEST partner before any request is
     * made; a user whose partnerData is null passes, because null differs from CONTEST. The
     * cleanup block is handed the disk IO executor and runs inside one transaction, so the user's
     * suggestion entry and timeline events are deleted together. toCompletable turns the result
     * into a Unit resource, and Loading(Unit) is emitted first.
     */
    fun blockUser(user: User): LiveData<Resource<Unit>> {
        require(user.partnerData?.typeValue != PartnerType.CONTEST)
        return rentetorService.blockUser(user.id)
                .mapToResource()
                .doOnSuccess(
                        executor = appExecutors.diskIO(),
                        predicate = {
                            db.runInTransaction {
                                suggestedUsersDao.remove(user.id)
                                timelineEventsDao.removeAllByUser(user.id)
                            }
                        }
                )
                .toCompletable()
                .startWith(Resource.Loading(Unit))
    }

    /**
     * apply returns the service result unchanged, so the caller sees the network outcome. The
     * suggestion and timeline deletions run only for ResultKt.Success, inside a suspending Room
     * transaction, so a failed block leaves local data untouched.
     */
    suspend fun blockUserSus(user: User): ResultKt<Unit> {
        require(user.partnerData?.typeValue != PartnerType.CONTEST)
        return rentetorService.blockUserSus(user.id)
                .apply {
                    if (this is ResultKt.Success) {
                        db.withTransaction {
                            suggestedUsersDao.removeSus(user.id)
                            timelineEventsDao.removeAllByUserSus(user.id)
                        }
                    }
                }
    }

    /**
     * The locally stored relation for the user is removed only after the server accepts the
     * unblock; the block is handed the disk IO executor, and Loading(Unit) is emitted first.
     */
    fun unblockUser(user: User): LiveData<Resource<Unit>> {
        return rentetorService.unblockUser(user.id)
                .mapToResource()
                .doOnSuccess(
                        executor = appExecutors.diskIO(),
                        predicate = { userRelationRepository.removeUserRelation(user.id) }
                )
                .toCompletable()
                .startWith(Resource.Loading(Unit))
    }

    /**
     * The relation is removed only on Success. The final mapResultData replaces whatever the
     * service returned with Unit, so the caller gets no payload.
     */
    suspend fun unblockUserSus(user: User): ResultKt<Unit> {
        return rentetorService.unblockUserSus(user.id)
                .apply {
                    if (this is ResultKt.Success) {
                        db.withTransaction {
                            userRelationRepository.removeUserRelationSus(user.id)
                        }
                    }
                }
                .mapResultData { Unit }
    }

    /**
     * The emitted list comes from usersDao.getBlockedUsers after the response is stored, not from
     * the response itself. Every entity is wrapped with the same UserRelation.Blocked(false,
     * false) value.
     */
    fun getBlockedUsers(): LiveData<Resource<List<UserWithRelation.Blocked>>> =
            object : RentetorApiNetworkBoundResource<List<UserEntity>, List<UserResult>, List<UserWithRelation.Blocked>>(appExecutors) {
                override fun saveCallResult(item: List<UserResult>) {
                    // Each user is stored by its own call, with no surrounding transaction here,
                    // unlike the suggested-users path.
                    item.forEach {
                        userRelationRepository.updateUserRelationsLocally(
                                UserRelationRepository.UpdateUserRelationLocalModel.FromUserNetworkModel(it, null),
                                UserRelationRepository.UpdateUserRelationLocalOverrideInstruction.DoNotOverride)
                    }
                }

                override fun loadFromDb(): LiveData<List<UserEntity>> = usersDao.getBlockedUsers()

                override fun mapToDomain(entity: List<UserEntity>): List<UserWithRelation.Blocked> =
                        entity.map { UserWithRelation.Blocked(UserDomainEntityMapper.mapToDomain(it), UserRelation.Blocked(false, false)) }

                override fun createCall() = rentetorService.getBlockedUsers()
            }.asLiveData()

    /**
     * The Flow counterpart takes its type arguments as network type, then entity type, then domain
     * type, which is the reverse of the first two in RentetorApiNetworkBoundResource; keep this in
     * mind when editing either one.
     */
    fun getBlockedUsersFlow(): Flow<Resource<List<UserWithRelation.Blocked>>> =
            object : FlowNetworkBoundResource<List<UserResult>, List<UserEntity>, List<UserWithRelation.Blocked>>() {
                override suspend fun saveCallResult(item: List<UserResult>) {
                    item.forEach {
                        userRelationRepository.updateUserRelationsLocallySus(
                                UserRelationRepository.UpdateUserRelationLocalModel.FromUserNetworkModel(it, null),
                                UserRelationRepository.UpdateUserRelationLocalOverrideInstruction.DoNotOverride)
                    }
                }

                override fun loadFromDb(): Flow<List<UserEntity>> = usersDao.getBlockedUsersFlow()

                override suspend fun mapToDomain(entity: List<UserEntity>): List<UserWithRelation.Blocked> =
                        entity.map { UserWithRelation.Blocked(UserDomainEntityMapper.mapToDomain(it), UserRelation.Blocked(false, false)) }

                override suspend fun createCall() = rentetorService.getBlockedUsersSus()
            }.asFlow()

    /**
     * Backs getSuggestedUsers. The users and the list of suggested ids are written in one
     * transaction, so both are committed together. For example, a response with users 5 and 9
     * stores both users and then passes [5, 9] to replaceAll; the emitted users are then read back
     * from suggestedUsersDao.getAll.
     */
    private fun loadSuggestedUsers(): LiveData<Resource<List<User>>> =
            object : RentetorApiNetworkBoundResource<List<UserEntity>, List<UserResult>, List<User>>(appExecutors) {
                override fun saveCallResult(item: List<UserResult>) {
                    db.runInTransaction {
                        item.forEach {
                            userRelationRepository.updateUserRelationsLocally(
                                    UserRelationRepository.UpdateUserRelationLocalModel.FromUserNetworkModel(it, null),
                                    UserRelationRepository.UpdateUserRelationLocalOverrideInstruction.DoNotOverride)
                        }
                        // The id list follows the order of the response.
                        suggestedUsersDao.replaceAll(item.map { it.user_id })
                    }
                }

                override fun loadFromDb(): LiveData<List<UserEntity>> = suggestedUsersDao.getAll()

                override fun mapToDomain(entity: List<UserEntity>): List<User> =
                        entity.map(UserDomainEntityMapper::mapToDomain)

                override fun createCall() = rentetorService.getFriendsSuggestions()
            }.asLiveData()

    /**
     * Suspend twin of loadSuggestedUsers: it uses withTransaction instead of runInTransaction, the
     * Sus DAO calls, and a Flow read of the suggestions.
     */
    private fun loadSuggestedUsersFlow(): Flow<Resource<List<User>>> =
            object : FlowNetworkBoundResource<List<UserResult>, List<UserEntity>, List<User>>() {
                override suspend fun saveCallResult(item: List<UserResult>) {
                    db.withTransaction {
                        item.forEach {
                            userRelationRepository.updateUserRelationsLocallySus(
                                    UserRelationRepository.UpdateUserRelationLocalModel.FromUserNetworkModel(it, null),
                                    UserRelationRepository.UpdateUserRelationLocalOverrideInstruction.DoNotOverride)
                        }
                        suggestedUsersDao.replaceAllSus(item.map { it.user_id })
                    }
                }

                override fun loadFromDb(): Flow<List<UserEntity>> = suggestedUsersDao.getAllFlow()

                override suspend fun mapToDomain(entity: List<UserEntity>): List<User> =
                        entity.map(UserDomainEntityMapper::mapToDomain)

                override suspend fun createCall() = rentetorService.getFriendsSuggestionsSus()
            }.asFlow()

    /**
     * combineLatest recomputes the pairing of users and relations whenever either source emits. A
     * change to relations alone therefore refreshes the list without another network call.
     */
    fun getSuggestedUsers(): LiveData<Resource<List<UserWithRelation>>> = combineLatest(
            loadSuggestedUsers(),
            userRelationRepository.getUserRelations()
    ) { users, relations ->
        SuggestedUsersWithRelations(users, relations)
    }

    /**
     * kotlinx combine emits nothing until both flows have produced a value, then emits again on
     * each later value from either one; the pairing is done by suggestedUsersWithRelations.
     */
    fun getSuggestedUsersFlow(): Flow<Resource<List<UserWithRelation>>> = combine(
            loadSuggestedUsersFlow(),
            userRelationRepository.getUserRelationsFlow()
    ) { users, relations ->
        users.suggestedUsersWithRelations(relations)
    }

    /**
     * Read only from the database, with no network call. Each entity carries a nested user row
     * that is mapped to the domain model.
     */
    fun getRecentSearchesUsers(): LiveData<List<User>> = recentSearchesUsersDao.getAll()
            .mapLives { entities -> entities.map { UserDomainEntityMapper.mapToDomain(it.user) } }

    /**
     * The mediator starts in Loading(null). On success the suggestion row is removed on disk IO,
     * and only then is Success posted with postValue, because that code runs off the main thread.
     * Both error types set value directly, since MediatorLiveData source callbacks run on the main
     * thread.
     */
    fun rejectSuggestion(userId: Long): LiveData<Resource<Unit>> {
        val networkSource = rentetorService.rejectSuggestion(userId)
        return NonnullMediatorLiveData<Resource<Unit>>(Resource.Loading(null)).apply {
            val rejectedStatusLiveData = this
            addSource(networkSource) { response ->
                when (response) {
                    is RentetorApiSuccessResponse -> appExecutors.diskIO().execute {
                        suggestedUsersDao.remove(userId)
                        rejectedStatusLiveData.postValue(Resource.Success(Unit))
                    }
                    is RentetorApiErrorResponse -> rejectedStatusLiveData.value =
                            Resource.Failure(null, Resource.Error.from(response.apiError))
                    is RentetorErrorResponse -> rejectedStatusLiveData.value =
                            Resource.Failure(null, Resource.Error.from(response.apiError))
                }
            }
        }
    }

    /**
     * On Success, the removal is a single DAO call with no transaction; the service result is
     * returned unchanged.
     */
    suspend fun rejectSuggestionSus(userId: Long): ResultKt<Unit> {
        return rentetorService.rejectSuggestionSus(userId)
                .apply {
                    if (this is ResultKt.Success) {
                        suggestedUsersDao.removeSus(userId)
                    }
                }
    }

    /**
     * Starts in Loading(Unit). On disk IO, the user row is written first and the recent-search
     * entry after it, and that entry records the current time in milliseconds. Success is posted
     * only after both writes; if either write throws, no Success is posted.
     */
    fun saveUserToRecentSearchList(user: User): LiveData<Resource<Unit>> {
        return MutableLiveData<Resource<Unit>>(Resource.Loading(Unit)).apply {
            appExecutors.diskIO().execute {
                usersDao.upsert(UserDomainEntityMapper.mapFromDomain(user))
                recentSearchesUsersDao.upsert(RecentlySearchedUserEntity(user.id, System.currentTimeMillis()))
                postValue(Resource.Success(Unit))
            }
        }
    }

    /**
     * keepObservingDatabase and fetchStrategy are passed unchanged to the base class. mapToDomain
     * asserts the entity is non-null, so mapping while the user row is absent throws
     * NullPointerException.
     */
    fun getUser(userId: Long,
                keepObservingDatabase: Boolean = false,
                fetchStrategy: FetchStrategy = FetchStrategy.ALWAYS): LiveData<Resource<User>> =
            object : RentetorApiNetworkBoundResource<UserEntity?, UserResult, User>(appExecutors, keepObservingDatabase, fetchStrategy) {
                override fun saveCallResult(item: UserResult) {
                    userRelationRepository.updateUserRelationsLocally(
                            UserRelationRepository.UpdateUserRelationLocalModel.FromUserNetworkModel(item, null),
                            UserRelationRepository.UpdateUserRelationLocalOverrideInstruction.DoNotOverride)
                }

                override fun loadFromDb(): LiveData<UserEntity?> = usersDao.getUser(userId)

                override fun mapToDomain(entity: UserEntity?): User = UserDomainEntityMapper.mapToDomain(entity!!)

                override fun createCall() = rentetorService.getUser(userId)
            }.asLiveData()

    /**
     * Same flow as getUser, but with no keepObservingDatabase option.
     */
    fun getUserFlow(userId: Long,
                    fetchStrategy: FetchStrategy = FetchStrategy.ALWAYS): Flow<Resource<User>> =
            object : FlowNetworkBoundResource<UserResult, UserEntity?, User>(fetchStrategy) {
                // This check runs when getUserFlow is called and the object is built, not when the
                // flow is collected. If userId equals the stored own id, the call itself throws
                // IllegalStateException.
                init {
                    check(preferenceStorage.rentetorUserId != userId) {
                        "We shouldn't be getting our own user, we have to check that it's us on the ViewModel"
                    }
                }

                override suspend fun saveCallResult(item: UserResult) {
                    userRelationRepository.updateUserRelationsLocallySus(
                            UserRelationRepository.UpdateUserRelationLocalModel.FromUserNetworkModel(item, null),
                            UserRelationRepository.UpdateUserRelationLocalOverrideInstruction.DoNotOverride)
                }

                override fun loadFromDb(): Flow<UserEntity?> = usersDao.getUserFlow(userId)

                override suspend fun mapToDomain(entity: UserEntity?): User = UserDomainEntityMapper.mapToDomain(entity!!)

                override suspend fun createCall() = rentetorService.getUserSus(userId)
            }.asFlow()

    /**
     * Blocking variant with no LiveData or Flow; the DAO and service calls run on the caller's
     * thread. NEVER returns the cached row or a NO_RESOURCE_FOR_GIVEN_ID failure without touching
     * the network. IF_LOCAL_IS_NULL fetches only when no row exists. ALWAYS fetches every time.
     */
    fun getUserSync(userId: Long, fetchStrategy: FetchStrategy = FetchStrategy.ALWAYS): Resource<User> {
        // After a successful response the user is stored through the relation repository and then
        // read back from usersDao. The result reflects the stored row, which is expected to exist
        // at that point because of the non-null assertion. Both error response types become a
        // Failure with null data.
        fun fetchAndSave(): Resource<UserEntity> = when (val response = rentetorService.getUserSync(userId)) {
            is RentetorApiSuccessResponse -> {
                userRelationRepository.updateUserRelationsLocally(
                        UserRelationRepository.UpdateUserRelationLocalModel.FromUserNetworkModel(response.data, null),
                        UserRelationRepository.UpdateUserRelationLocalOverrideInstruction.DoNotOverride)
                Resource.Success(usersDao.getUserSync(userId)!!)
            }
            is RentetorApiErrorResponse -> Resource.Failure(null, Resource.Error.from(response.apiError))
            is RentetorErrorResponse -> Resource.Failure(null, Resource.Error.from(response.apiError))
        }

        // The when has one branch for each of the three strategies, so it yields a Resource
        // without an else branch.
        return when (fetchStrategy) {
            FetchStrategy.NEVER -> {
                usersDao.getUserSync(userId)?.let {
                    Resource.Success(UserDomainEntityMapper.mapToDomain(it))
                } ?: Resource.Failure(null, Resource.Error(ApiErrorType.NO_RESOURCE_FOR_GIVEN_ID))
            }
            FetchStrategy.IF_LOCAL_IS_NULL -> {
                usersDao.getUserSync(userId)?.let {
                    Resource.Success(UserDomainEntityMapper.mapToDomain(it))
                } ?: fetchAndSave().mapResourceData { UserDomainEntityMapper.mapToDomain(it) }
            }
            FetchStrategy.ALWAYS -> {
                fetchAndSave().mapResourceData { UserDomainEntityMapper.mapToDomain(it) }
            }
        }
    }

    /**
     * The result starts as Loading(null). A blank query such as "  " returns Success with an empty
     * list at once and makes no request.
     */
    fun searchUsers(searchQuery: String): LiveData<Resource<List<User>>> {
        val result = NonnullMediatorLiveData<Resource<List<User>>>(Resource.Loading(null))
        if (searchQuery.isBlank()) {
            result.value = Resource.Success(listOf())
            return result
        }
        val networkSource = rentetorService.searchUsers(searchQuery)
        // The own id is read once, when the method is called, and is used both to filter results
        // and to build the network mapper.
        val rentetorUserId = preferenceStorage.rentetorUserId
        result.addSource(networkSource) { response ->
            when (response) {
                // Our own user is left out of the search results
                is RentetorApiSuccessResponse -> result.value = Resource.Success(response.data
                        .filter { it.user_id != rentetorUserId }
                        .map(UserDomainNetworkMapper(rentetorUserId!!)::mapToDomain))
                is RentetorApiErrorResponse -> result.value =
                        Resource.Failure(null, Resource.Error.from(response.apiError))
                is RentetorErrorResponse -> result.value =
                        Resource.Failure(null, Resource.Error.from(response.apiError))
            }
        }
        return result
    }

    /**
     * Only the ids of the Facebook friends are sent. keepObservingDatabase defaults to true here,
     * unlike getUser. The stored users and the matched-id list are written in one transaction, and
     * the emitted users are read back from matchedFacebookFriendsDao.
     */
    fun getFacebookMatchedFriends(keepObservingDatabase: Boolean = true,
                                  fetchStrategy: FetchStrategy = FetchStrategy.ALWAYS,
                                  request: List<FacebookGraphRequestService.GraphApiFriendsResponse.FacebookFriend>
    ): LiveData<Resource<List<User>>> =
            object : RentetorApiNetworkBoundResource<List<UserEntity>, List<UserResult>, List<User>>(appExecutors, keepObservingDatabase, fetchStrategy) {
                // Users are stored before the id list is replaced, inside the same transaction, so
                // the two writes are committed together.
                override fun saveCallResult(item: List<UserResult>) {
                    db.runInTransaction {
                        item.forEach {
                            userRelationRepository.updateUserRelationsLocally(
                                    UserRelationRepository.UpdateUserRelationLocalModel.FromUserNetworkModel(it, null),
                                    UserRelationRepository.UpdateUserRelationLocalOverrideInstruction.DoNotOverride)
                        }
                        matchedFacebookFriendsDao.replaceAll(item.map { it.user_id })
                    }
                }

                override fun loadFromDb(): LiveData<List<UserEntity>> = matchedFacebookFriendsDao.getAll()

                override fun mapToDomain(entity: List<UserEntity>): List<User> =
                        entity.map(UserDomainEntityMapper::mapToDomain)

                override fun createCall() = rentetorService.matchFacebookFriendsWithUsers(MatchFacebookFriendsWithUsersRequest(request.map { it.id }))
            }.asLiveData()

    /**
     * Flow counterpart. It has no keepObservingDatabase option; type arguments are ordered
     * network, entity, domain.
     */
    fun getFacebookMatchedFriendsFlow(fetchStrategy: FetchStrategy = FetchStrategy.ALWAYS,
                                      request: List<FacebookGraphRequestService.GraphApiFriendsResponse.FacebookFriend>
    ): Flow<Resource<List<User>>> =
            object : FlowNetworkBoundResource<List<UserResult>, List<UserEntity>, List<User>>(fetchStrategy) {
                override suspend fun saveCallResult(item: List<UserResult>) {
                    db.withTransaction {
                        item.forEach {
                            userRelationRepository.updateUserRelationsLocallySus(
                                    UserRelationRepository.UpdateUserRelationLocalModel.FromUserNetworkModel(it, null),
                                    UserRelationRepository.UpdateUserRelationLocalOverrideInstruction.DoNotOverride)
                        }
                        matchedFacebookFriendsDao.replaceAllSus(item.map { it.user_id })
                    }
                }

                override fun loadFromDb(): Flow<List<UserEntity>> = matchedFacebookFriendsDao.getAllFlow()

                override suspend fun mapToDomain(entity: List<UserEntity>): List<User> =
                        entity.map(UserDomainEntityMapper::mapToDomain)

                override suspend fun createCall() = rentetorService.matchFacebookFriendsWithUsersSus(MatchFacebookFriendsWithUsersRequest(request.map { it.id }))
            }.asFlow()

    /**
     * Network-only paging with no Room cache. Each page item goes from its network model to a
     * domain Place through IncompletePlaceDomainNetworkMapper, then to T through mapFunction. The
     * nullable type is converted only when present, and order is always converted.
     */
    fun <T : Any> getPagedUserFavoritesNetwork(userId: Long,
                                         searchQuery: String?,
                                         type: PlacePrimaryType?,
                                         order: PlaceOrdering,
                                         currentLocation: LatLng? = null,
                                         mapFunction: (Place) -> T): PagedListing<T> {
        // The factory's retry work runs on the network IO executor, and every data source it
        // creates uses the filters given here.
        val facebookFriendsDataSourceFactory = UserFavoritesDataSource.Factory(
                userId = userId,
                searchQuery = searchQuery,
                type = type?.let(PlacePrimaryTypeDomainNetworkMapper::mapFromDomain),
                order = order.let(PlaceOrderingDomainNetworkMapper::mapFromDomain),
                currentLocation = currentLocation,
                rentetorService = rentetorService,
                retryExecutor = appExecutors.networkIO()
        )
        // With placeholders disabled, the list holds only loaded items, fetched in pages of
        // FACEBOOK_FRIENDS_PAGE_SIZE, which is 20.
        val config = PagedList.Config.Builder()
                .setEnablePlaceholders(false)
                .setPageSize(FACEBOOK_FRIENDS_PAGE_SIZE)
                .build()
        // The mapped factory is built into a live paged list. It receives an executor made from
        // Epoxy's async background handler and the network IO executor.
        val pagedList = LivePagedListBuilderUtils.build(
                null,
                config,
                null,
                facebookFriendsDataSourceFactory
                        .map { IncompletePlaceDomainNetworkMapper.mapToDomain(it) }
                        .map(mapFunction),
                EpoxyAsyncUtil.getAsyncBackgroundHandler().toExecutor(),
                appExecutors.networkIO())
        // switchMapLives follows whichever data source sourceLiveData currently holds. When
        // refresh invalidates a source and a new one replaces it, the states come from the new
        // source.
        val refreshState = facebookFriendsDataSourceFactory.sourceLiveData.switchMapLives { it.initialLoad }
        val networkState = facebookFriendsDataSourceFactory.sourceLiveData.switchMapLives { it.networkState }
        // Both lambdas act on the current source. If no source has been created yet, the value is
        // null and calling them does nothing.
        val refresh: () -> Unit = { facebookFriendsDataSourceFactory.sourceLiveData.value?.invalidate() }
        val retry: () -> Unit = { facebookFriendsDataSourceFactory.sourceLiveData.value?.retryAllFailed() }
        return PagedListing(
                pagedList = pagedList,
                networkState = networkState,
                refreshState = refreshState,
                refresh = refresh,
                retry = retry
        )
    }

    /**
     * The page size is shared by every paged listing this repository builds.
     */
    companion object {
        private const val FACEBOOK_FRIENDS_PAGE_SIZE = 20
    }
}
