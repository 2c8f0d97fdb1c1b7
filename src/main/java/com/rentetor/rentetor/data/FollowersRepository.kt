/*
 * Keeps the signed-in user's follow state on the server and in the local Room database in step,
 * and builds the LiveData streams that screens observe. Follow and unfollow calls go to
 * RentetorService first, and the local tables change only if that call succeeds. The LiveData
 * versions emit Loading before the result, while the suspend versions return the service result as
 * it is. The followed and follower lists come from network-bound resources that save fetched users
 * through UserRelationRepository and read them back from the DAOs, and each user is then joined
 * with the current relations. Another user's followers are paged from a data source factory whose
 * current source supplies the state, retry and refresh hooks.
 */
package com.rentetor.rentetor.data

import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import androidx.room.withTransaction
import com.airbnb.epoxy.EpoxyAsyncUtil
import com.snakydesign.livedataextensions.combineLatest
import com.snakydesign.livedataextensions.mapLives
import com.snakydesign.livedataextensions.startWith
import com.snakydesign.livedataextensions.switchMapLives
import com.rentetor.rentetor.core.AppExecutors
import com.rentetor.rentetor.core.FetchStrategy
import com.rentetor.rentetor.core.PagedListing
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.core.ResultKt
import com.rentetor.rentetor.core.RentetorApiNetworkBoundResource
import com.rentetor.rentetor.core.RentetorApiResponse
import com.rentetor.rentetor.data.mapper.UserDomainEntityMapper
import com.rentetor.rentetor.data.mapper.UserDomainNetworkMapper
import com.rentetor.rentetor.database.AppDatabase
import com.rentetor.rentetor.database.dao.FollowedUsersDao
import com.rentetor.rentetor.database.dao.FollowerUsersDao
import com.rentetor.rentetor.database.dao.PreferenceStorage
import com.rentetor.rentetor.database.dao.UsersDao
import com.rentetor.rentetor.database.model.FollowedUserEntity
import com.rentetor.rentetor.database.model.UserEntity
import com.rentetor.rentetor.domain.model.User
import com.rentetor.rentetor.domain.model.UserWithRelation
import com.rentetor.rentetor.extensions.doOnSuccess
import com.rentetor.rentetor.extensions.mapToResource
import com.rentetor.rentetor.extensions.toCompletable
import com.rentetor.rentetor.extensions.toExecutor
import com.rentetor.rentetor.extensions.with
import com.rentetor.rentetor.network.RentetorService
import com.rentetor.rentetor.network.model.UserResult
import com.rentetor.rentetor.network.paginated_source.UserFollowersDataSource
import com.rentetor.rentetor.utils.LivePagedListBuilderUtils

class FollowersRepository(
    private val appExecutors: AppExecutors,
    private val rentetorService: RentetorService,
    private val db: AppDatabase,
    private val preferenceStorage: PreferenceStorage,
    private val followedUsersDao: FollowedUsersDao,
    private val followerUsersDao: FollowerUsersDao,
    private val userRelationRepository: UserRelationRepository,
    private val usersDao: UsersDao
) {

    fun followUser(user: User): LiveData<Resource<Unit>> {
        // Chain: the network LiveData is wrapped as a Resource, the database write runs on the
        // diskIO executor only on success, and Loading is emitted first so observers see progress
        // before the call ends.
        return rentetorService.followUser(user.id)
            .mapToResource()
            .doOnSuccess(appExecutors.diskIO()) {
                // Both upserts run in one transaction, so the user row and its followed row commit
                // together or not at all; the user row is written first because the followed row
                // is built from its id.
                db.runInTransaction {
                    val userEntity = UserDomainEntityMapper.mapFromDomain(user)
                    val followedUserEntity = FollowedUserEntity(userEntity.id, null)
                    usersDao.upsert(userEntity)
                    followedUsersDao.upsert(followedUserEntity)
                }
            }.toCompletable()
            .startWith(Resource.Loading(Unit))
    }

    suspend fun followUserSus(user: User): ResultKt<Unit> {
        val result = rentetorService.followUserSus(user.id)
        
        // On failure the database is left untouched and the failed result is returned to the
        // caller unchanged.
        if(result is ResultKt.Success) {
            db.withTransaction {
                val userEntity = UserDomainEntityMapper.mapFromDomain(user)
                val followedUserEntity = FollowedUserEntity(userEntity.id, null)
                // These are the suspend DAO variants, because this block runs inside Room's
                // suspending withTransaction rather than on the diskIO executor.
                usersDao.upsertSus(userEntity)
                followedUsersDao.upsertSus(followedUserEntity)
            }
        }

        return result
    }

    suspend fun unFollowUserSus(user: User): ResultKt<Unit> {
        val result = rentetorService.unfollowUserSus(user.id)

        if(result is ResultKt.Success) {
            // Only the followed row is removed; the user row written when following stays in the
            // users table.
            followedUsersDao.removeByUserIdSus(user.id)
        }

        return result
    }

    fun unfollowUser(user: User): LiveData<Resource<Unit>> {
        return rentetorService.unfollowUser(user.id)
            .mapToResource()
            .doOnSuccess(appExecutors.diskIO()) {
                // Runs on the diskIO executor, so the DAO call is off the main thread.
                followedUsersDao.removeByUserId(user.id)
            }.toCompletable()
            .startWith(Resource.Loading(Unit))
    }

    private fun loadFollowedUsers(searchQuery: String, fetchStrategy: FetchStrategy): LiveData<Resource<List<User>>> {
        // The fetch strategy decides whether the network is hit; with the default ALWAYS from
        // getFollowedUsers, every new observer triggers a fetch.
        return object: RentetorApiNetworkBoundResource<List<UserEntity>, List<UserResult>, List<User>>(appExecutors, true, fetchStrategy) {
            override fun saveCallResult(item: List<UserResult>) {
                // Each user's index in the server list is passed along, so the server order
                // survives locally: the third user returned gets 2.
                val localModels = item.mapIndexed { index, userNetworkModel ->
                    UserRelationRepository.UpdateUserRelationLocalModel.FromUserNetworkModel(userNetworkModel, index.toLong())
                }
                // OverrideFollowed tells UserRelationRepository that this list is the full
                // followed set to store.
                userRelationRepository.updateUserRelationsLocally(localModels, UserRelationRepository.UpdateUserRelationLocalOverrideInstruction.OverrideFollowed)
            }
            override fun loadFromDb(): LiveData<List<UserEntity>> {
                // The search query filters in the DAO; an empty string is what the public method
                // passes when no query is given.
                return followedUsersDao.getAll(searchQuery)
            }
            override fun mapToDomain(entity: List<UserEntity>): List<User> {
                return entity.map { userEntity -> UserDomainEntityMapper.mapToDomain(userEntity) }
            }

            override fun createCall(): LiveData<RentetorApiResponse<List<UserResult>>> {
                return rentetorService.getFollowedUsers()
            }
        }.asLiveData()
    }

    fun getFollowedUsers(
        searchQuery: String? = null,
        fetchStrategy: FetchStrategy = FetchStrategy.ALWAYS
    ): LiveData<Resource<List<UserWithRelation>>> {
        // A null query becomes an empty string before it reaches the DAO.
        val followedUsersData = loadFollowedUsers(searchQuery ?: "", fetchStrategy)
        val userRelationsData = userRelationRepository.getUserRelations()
        // combineLatest re-runs the join whenever either the followed list or the relations emit,
        // so a relation change updates the list without a new fetch; mapResourceData keeps the
        // resource status and maps only its data.
        return combineLatest(followedUsersData, userRelationsData) { followedUsersRes, userRelationsRes ->
            followedUsersRes.mapResourceData { followedUsers ->
                followedUsers.map { followedUser ->
                    followedUser.with(userRelationsRes)
                }
            }
        }
    }

    fun getFollowedUsersIds(): LiveData<Set<Long>> {
        val followedUsers = followedUsersDao.getUserIds()
        // Turning the id list into a set drops duplicates and gives callers constant-time
        // membership checks.
        return followedUsers.mapLives { it.toSet() }
    }

    fun getFollowedCount(): LiveData<Int> {
        return followedUsersDao.getCount()
    }

    /////////////////////////////////////////////////////////////////////////////
    // Followers
    /////////////////////////////////////////////////////////////////////////////

    private fun loadFollowerUsers(): LiveData<Resource<List<User>>> {
        // Unlike the followed loader, this relies on the base class defaults for the remaining
        // constructor arguments.
        return object: RentetorApiNetworkBoundResource<List<UserEntity>, List<UserResult>, List<User>>(appExecutors) {
            override fun saveCallResult(item: List<UserResult>) {
                val localModels = item.mapIndexed { index, userNetworkModel ->
                    UserRelationRepository.UpdateUserRelationLocalModel.FromUserNetworkModel(userNetworkModel, index.toLong())
                }
                // OverrideFollower stores the fetched list as the follower set instead of the
                // followed set.
                userRelationRepository.updateUserRelationsLocally(localModels, UserRelationRepository.UpdateUserRelationLocalOverrideInstruction.OverrideFollower)
            }
            override fun loadFromDb(): LiveData<List<UserEntity>> {
                // Unlike the followed list, follower users are read without a search filter.
                return followerUsersDao.getAll()
            }
            override fun mapToDomain(entity: List<UserEntity>): List<User> {
                return entity.map { userEntity -> UserDomainEntityMapper.mapToDomain(userEntity) }
            }

            override fun createCall(): LiveData<RentetorApiResponse<List<UserResult>>> {
                return rentetorService.getFollowerUsers()
            }
        }.asLiveData()
    }

    fun getFollowerUsers(): LiveData<Resource<List<UserWithRelation>>> {
        val followerUsersData = loadFollowerUsers()
        val userRelationsData = userRelationRepository.getUserRelations()
        // The same join as for followed users: each follower is paired with the latest relations
        // whenever either source changes.
        return combineLatest(followerUsersData, userRelationsData) { followerUsersRes, userRelationsRes ->
            followerUsersRes.mapResourceData { followedUsers ->
                followedUsers.map {
                    it.with(userRelationsRes)
                }
            }
        }
    }

    fun getFollowerUsersIds(): LiveData<Set<Long>> {
        val followerUsers = followerUsersDao.getUserIds()
        return followerUsers.mapLives { it.toSet() }
    }

    fun getFollowerCount(): LiveData<Int> {
        return followerUsersDao.getCount()
    }

    /////////////////////////////////////////////////////////////////////////////
    // Followers
    /////////////////////////////////////////////////////////////////////////////

    fun getPagedUserFollowers(userId: Long, query: String): PagedListing<User> {
        val networkExecutor = appExecutors.networkIO()
        val sourceFactory = UserFollowersDataSource
                .Factory(userId, query, rentetorService, networkExecutor)

        // With placeholders off, the paged list grows only as pages of 20 load, instead of
        // reporting unloaded items.
        val config = PagedList.Config.Builder()
                .setEnablePlaceholders(false)
                .setPageSize(20)
                .build()

        // The mapper is built for every item from the stored user id; if no id is stored, the !!
        // throws while the page is being mapped.
        val userSourceFactory = sourceFactory.map { userNetwork ->
            val userMapper = UserDomainNetworkMapper(preferenceStorage.rentetorUserId!!)
            userMapper.mapToDomain(userNetwork)
        }
        // Results are delivered on Epoxy's async background handler, pages are fetched on the network executor
        val pagedList = LivePagedListBuilderUtils.build(
            null,
            config,
            null,
            userSourceFactory,
            EpoxyAsyncUtil.getAsyncBackgroundHandler().toExecutor(),
            appExecutors.networkIO()
        )

        // switchMapLives follows whichever data source is current, so after a refresh creates a
        // new source, the states come from it and not from the old one.
        val refreshState = sourceFactory.sourceLiveData.switchMapLives { it.initialLoad }
        val networkState = sourceFactory.sourceLiveData.switchMapLives { it.networkState }
        // retryAllFailed is called on the current source; if no source has been created yet, retry
        // does nothing.
        val retry = { val value = sourceFactory.sourceLiveData.value
            if (value != null) {
                value.retryAllFailed()
            } }
        val refresh = { val value = sourceFactory.sourceLiveData.value
            if (value != null) {
                // Invalidating the current source makes the factory create a new one, which loads
                // again from the first page.
                value.invalidate()
            }
        }
        // The listing bundles the paged list with its state streams and the two actions, so the
        // caller can drive retry and refresh without touching the factory.
        return PagedListing(
            pagedList = pagedList,
            refreshState = refreshState,
            networkState = networkState,
            retry = retry,
            refresh = refresh,
        )
    }
}
