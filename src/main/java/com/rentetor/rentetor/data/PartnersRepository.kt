/*
 * Loads the partner list and the paged favorite places of one partner. Partner loading is built on
 * network-bound resource classes: the network result is written to the database in one
 * transaction, users are read back from the database, and each user is then combined with the
 * latest user relations. The LiveData path and the Flow path mirror each other step for step, with
 * blocking DAO calls in the first and suspend variants in the second. Favorites come from the
 * network through a paging data source factory, whose current source also supplies the listing's
 * network state, refresh state, refresh and retry.
 */
package com.rentetor.rentetor.data

import com.rentetor.rentetor.core.ResultKt
import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import androidx.room.withTransaction
import com.airbnb.epoxy.EpoxyAsyncUtil
import com.google.android.gms.maps.model.LatLng
import com.snakydesign.livedataextensions.combineLatest
import com.snakydesign.livedataextensions.switchMapLives
import com.rentetor.rentetor.core.AppExecutors
import com.rentetor.rentetor.core.FetchStrategy
import com.rentetor.rentetor.core.FlowNetworkBoundResource
import com.rentetor.rentetor.core.PagedListing
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.core.RentetorApiNetworkBoundResource
import com.rentetor.rentetor.core.RentetorApiResponse
import com.rentetor.rentetor.data.mapper.IncompletePlaceDomainNetworkMapper
import com.rentetor.rentetor.data.mapper.PlaceOrderingDomainNetworkMapper
import com.rentetor.rentetor.data.mapper.PlacePrimaryTypeDomainNetworkMapper
import com.rentetor.rentetor.data.mapper.UserDomainEntityMapper
import com.rentetor.rentetor.data.mapper.UserNetworkEntityMapper
import com.rentetor.rentetor.database.AppDatabase
import com.rentetor.rentetor.database.dao.PartnersOrderingDao
import com.rentetor.rentetor.database.dao.PreferenceStorage
import com.rentetor.rentetor.database.dao.UsersDao
import com.rentetor.rentetor.database.model.PartnerOrderingEntity
import com.rentetor.rentetor.database.model.UserEntity
import com.rentetor.rentetor.domain.model.Place
import com.rentetor.rentetor.domain.model.PlaceOrdering
import com.rentetor.rentetor.domain.model.PlacePrimaryType
import com.rentetor.rentetor.domain.model.User
import com.rentetor.rentetor.domain.model.UserRelations
import com.rentetor.rentetor.domain.model.UserWithRelation
import com.rentetor.rentetor.extensions.toExecutor
import com.rentetor.rentetor.extensions.with
import com.rentetor.rentetor.network.RentetorService
import com.rentetor.rentetor.network.model.UserResult
import com.rentetor.rentetor.network.paginated_source.PartnerFavoritesDataSource
import com.rentetor.rentetor.utils.LivePagedListBuilderUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * Keeps no state beyond its injected collaborators, so each call builds a new resource or data
 * source factory.
 */
class PartnersRepository(
        private val appExecutors: AppExecutors,
        private val db: AppDatabase,
        private val rentetorService: RentetorService,
        private val usersDao: UsersDao,
        private val partnersOrderingDao: PartnersOrderingDao,
        private val userRelationRepository: UserRelationRepository,
        private val preferenceStorage: PreferenceStorage
) {

    /**
     * Each emission pairs the latest relations with the latest partner resource and maps the user
     * list inside it to users with relations. The partner query is given no search text.
     */
    fun loadAll(fetchStrategy: FetchStrategy): LiveData<Resource<List<UserWithRelation>>> =
            combineLatest(
                    userRelationRepository.getUserRelations(),
                    loadAll(null, fetchStrategy)
            ) { relations: UserRelations, partnersResult: Resource<List<User>> ->
                partnersResult.mapResourceData { users: List<User> ->
                    users.map { user: User ->
                        user.with(relations)
                    }
                }
            }

    /**
     * kotlinx combine waits until both flows have emitted once, then emits again whenever either
     * flow emits, always using the latest value of the other.
     */
    fun loadAllFlow(fetchStrategy: FetchStrategy): Flow<Resource<List<UserWithRelation>>> =
            combine(
                    userRelationRepository.getUserRelationsFlow(),
                    loadAllFlow(null, fetchStrategy)
            ) { relations: UserRelations, partnersResult: Resource<List<User>> ->
                partnersResult.mapResourceData { users: List<User> ->
                    users.map { user: User ->
                        user.with(relations)
                    }
                }
            }

    /**
     * A null search query becomes an empty string in loadFromDb, and both public callers pass
     * null.
     */
    private fun loadAll(searchQuery: String?, fetchStrategy: FetchStrategy): LiveData<Resource<List<User>>> =
            object : RentetorApiNetworkBoundResource<List<UserEntity>, List<UserResult>, List<User>>(
                    appExecutors,
                    true,
                    fetchStrategy
            ) {
                override fun mapToDomain(entity: List<UserEntity>): List<User> = entity.map(
                        UserDomainEntityMapper::mapToDomain
                )

                // All four writes share one transaction, so a reader never sees new users next to
                // old ordering rows. Relations are taken straight from the network items, while
                // users and ordering use the mapped entities.
                override fun saveCallResult(item: List<UserResult>) {
                    db.runInTransaction {
                        val users = item.map {
                            // Throws if rentetorUserId is null, which aborts the whole transaction.
                            // A mapper is built per item, so the id is read once per partner.
                            UserNetworkEntityMapper(preferenceStorage.rentetorUserId!!).mapFromNetwork(it)
                        }
                        // Receives the ids of exactly the users in this response.
                        usersDao.deleteStaleVerifiedUsers(users.map { it.id })
                        // Clearing every ordering row first means a partner missing from this
                        // response keeps no stale rank.
                        partnersOrderingDao.deleteAll()
                        // The relation update runs inside the same transaction, so it commits or
                        // rolls back together with the user and ordering changes.
                        userRelationRepository.updateUserRelationsLocally(
                                item.map { UserRelationRepository.UpdateUserRelationLocalModel.FromUserNetworkModel(it, null) },
                                UserRelationRepository.UpdateUserRelationLocalOverrideInstruction.DoNotOverride
                        )
                        // Ranks follow the order of the network response. For example, a response
                        // of users A, B and C gives rows (A, 0), (B, 1) and (C, 2).
                        partnersOrderingDao.upsert(
                                users.mapIndexed { index, user -> PartnerOrderingEntity(user.id, index) }
                        )
                    }
                }

                // Reads users back from the database rather than from the response, so the list
                // reflects the rows saved by saveCallResult.
                override fun loadFromDb(): LiveData<List<UserEntity>> = usersDao.getAllPartners(searchQuery.orEmpty())

                override fun createCall(): LiveData<RentetorApiResponse<List<UserResult>>> = rentetorService.getAllPartners()
            }.asLiveData()

    /**
     * Works like the LiveData variant but returns a Flow.
     */
    private fun loadAllFlow(searchQuery: String?, fetchStrategy: FetchStrategy): Flow<Resource<List<User>>> =
            object : FlowNetworkBoundResource<List<UserResult>, List<UserEntity>, List<User>>(
                    fetchStrategy
            ) {
                override suspend fun mapToDomain(entity: List<UserEntity>): List<User> = entity.map(
                        UserDomainEntityMapper::mapToDomain
                )

                override suspend fun saveCallResult(result: List<UserResult>) {
                    // Room's suspending transaction gives the same all-or-nothing commit as
                    // runInTransaction above, without blocking the calling thread.
                    db.withTransaction {
                        val users = result.map {
                            UserNetworkEntityMapper(preferenceStorage.rentetorUserId!!).mapFromNetwork(it)
                        }
                        usersDao.deleteStaleVerifiedUsersSus(users.map { it.id })
                        partnersOrderingDao.deleteAllSus()
                        userRelationRepository.updateUserRelationsLocallySus(
                                result.map { UserRelationRepository.UpdateUserRelationLocalModel.FromUserNetworkModel(it, null) },
                                UserRelationRepository.UpdateUserRelationLocalOverrideInstruction.DoNotOverride
                        )
                        partnersOrderingDao.upsertSus(
                                users.mapIndexed { index, user -> PartnerOrderingEntity(user.id, index) }
                        )
                    }
                }

                // The database query is the Flow counterpart of getAllPartners and receives the
                // same empty-string search.
                override fun loadFromDb(): Flow<List<UserEntity>> = usersDao.getAllPartnersSus(searchQuery.orEmpty())

                override suspend fun createCall(): ResultKt<List<UserResult>> = rentetorService.getAllPartnersSus()
            }.asFlow()

    /**
     * Unlike loadAll, this path uses no database. Each network place is mapped to a domain Place
     * and then through mapFunction, so the caller chooses the item type T. currentLocation
     * defaults to null.
     */
    fun <T : Any> getPagedPartnerFavoritesNetwork(
            userId: Long,
            searchQuery: String?,
            type: PlacePrimaryType?,
            order: PlaceOrdering,
            currentLocation: LatLng? = null,
            mapFunction: (Place) -> T
    ): PagedListing<T> {
        // A null type stays null rather than being mapped. order is always mapped because it is
        // required.
        val dataSourceFactory = PartnerFavoritesDataSource.Factory(
                userId = userId,
                searchQuery = searchQuery,
                type = type?.let { PlacePrimaryTypeDomainNetworkMapper.mapFromDomain(it) },
                order = PlaceOrderingDomainNetworkMapper.mapFromDomain(order),
                currentLocation = currentLocation,
                rentetorService = rentetorService,
                retryExecutor = appExecutors.networkIO()
        )
        // With placeholders off, the list holds only loaded items. Each page asks for 20 of them.
        val pagedListConfig = PagedList.Config.Builder()
                .setEnablePlaceholders(false)
                .setPageSize(20)
                .build()
        // The two chained map calls run on every loaded item in order: network place to Place,
        // then Place to T.
        return PagedListing(
                pagedList = LivePagedListBuilderUtils.build(
                        null,
                        pagedListConfig,
                        null,
                        dataSourceFactory
                                .map { networkPlace -> IncompletePlaceDomainNetworkMapper.mapToDomain(networkPlace) }
                                .map(mapFunction),
                        EpoxyAsyncUtil.getAsyncBackgroundHandler().toExecutor(),
                        appExecutors.diskIO()
                ),
                networkState = switchMapLives(dataSourceFactory.sourceLiveData) {
                    // Switches to whichever source sourceLiveData currently holds, so the state
                    // follows a replacement source after invalidation.
                    it.networkState
                },
                refreshState = switchMapLives(dataSourceFactory.sourceLiveData) {
                    // refresh and retry below act on the source that is present when they are
                    // called. Before any source is set, the safe calls make them do nothing.
                    it.initialLoad
                },
                refresh = { dataSourceFactory.sourceLiveData.value?.invalidate() },
                retry = { dataSourceFactory.sourceLiveData.value?.retryAllFailed() }
        )
    }

}
