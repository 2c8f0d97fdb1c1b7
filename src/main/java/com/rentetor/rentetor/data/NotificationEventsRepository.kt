/*
 * Keeps notification events in Room and their unread count in PreferenceStorage, and turns server
 * calls into LiveData of Resource. getAll pairs a paged Room list with a boundary callback that
 * fetches later server pages, plus a refresh that fetches page 1 again; fetched pages are stored
 * through handlePagedNotificationEventsResponse on the disk executor. Marking all events read
 * updates both the table and the count, and so does inserting a pushed event marked new. Each
 * one-off call uses a NonnullMediatorLiveData that starts at Loading and turns the three response
 * types into Success or Failure.
 */
package com.rentetor.rentetor.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.paging.PagedList
import com.airbnb.epoxy.EpoxyAsyncUtil
import com.snakydesign.livedataextensions.livedata.NonnullMediatorLiveData
import com.rentetor.rentetor.core.AppExecutors
import com.rentetor.rentetor.core.FetchStrategy
import com.rentetor.rentetor.core.PagedListing
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.core.RentetorApiErrorResponse
import com.rentetor.rentetor.core.RentetorApiNetworkBoundResource
import com.rentetor.rentetor.core.RentetorApiResponse
import com.rentetor.rentetor.core.RentetorApiSuccessResponse
import com.rentetor.rentetor.core.RentetorErrorResponse
import com.rentetor.rentetor.data.mapper.NotificationEventDomainEntityMapper
import com.rentetor.rentetor.data.mapper.NotificationEventNetworkEntityMapper
import com.rentetor.rentetor.data.paginated_source.NotificationEventsBoundaryCallback
import com.rentetor.rentetor.database.AppDatabase
import com.rentetor.rentetor.database.dao.NotificationEventsDao
import com.rentetor.rentetor.database.dao.PreferenceStorage
import com.rentetor.rentetor.domain.model.NotificationEvent
import com.rentetor.rentetor.extensions.toExecutor
import com.rentetor.rentetor.network.RentetorService
import com.rentetor.rentetor.network.model.Empty
import com.rentetor.rentetor.network.model.NotificationEventResult
import com.rentetor.rentetor.utils.LivePagedListBuilderUtils

/**
 * The notification center: the events (likes, comments, replies, mentions) stored page by page
 * from the server, their unread count, and their read state.
 */
class NotificationEventsRepository(
    private val notificationEventsDao: NotificationEventsDao,
    private val rentetorService: RentetorService,
    private val appExecutors: AppExecutors,
    private val preferenceStorage: PreferenceStorage,
    private val db: AppDatabase
) {

    /**
     * The stored events, paged; the boundary callback fetches the next server page when the end
     * is reached. A refresh fetches page 1 again and replaces the stored events.
     */
    fun getAll(): PagedListing<NotificationEvent> {
        // The callback gets this repository's page handler, the network executor and the page
        // size; its helper and networkState feed the listing returned below.
        val boundaryCallback = NotificationEventsBoundaryCallback(
            rentetorService,
            this::handlePagedNotificationEventsResponse,
            appExecutors.networkIO(),
            NETWORK_PAGE_SIZE
        )

        // No placeholders, so the list holds only loaded rows, and Room pages have the server's
        // page size of 50.
        val config = PagedList.Config.Builder()
            .setEnablePlaceholders(false)
            .setPageSize(NETWORK_PAGE_SIZE)
            .build()

        // Rows are mapped to domain events inside the data source factory, so the paged list
        // carries NotificationEvent items.
        val dataSourceFactory = notificationEventsDao.getAll()
            .map { NotificationEventDomainEntityMapper.mapToDomain(it) }

        val pagedList = LivePagedListBuilderUtils.build(
            null,
            config,
            boundaryCallback,
            dataSourceFactory,
            EpoxyAsyncUtil.getAsyncBackgroundHandler().toExecutor(),
            appExecutors.networkIO()
        )

        // Each refresh call sets this to Unit; switchMap then starts a new refresh() and drops the
        // previous one's LiveData, so refreshState follows only the latest refresh.
        val triggerRefresh = MutableLiveData<Unit>()
        val refreshState = Transformations.switchMap(triggerRefresh) {
            Transformations.map(refresh()) { state ->
                // page 1 was stored again, so paging goes on with page 2
                if (state is Resource.Success) boundaryCallback.nextPageToLoad = 2
                state
            }
        }

        // retry reruns only the boundary callback's failed page requests; a failed refresh is
        // retried through refresh.
        return PagedListing(
            pagedList = pagedList,
            networkState = boundaryCallback.networkState,
            refreshState = refreshState,
            refresh = { triggerRefresh.value = Unit },
            retry = { boundaryCallback.helper.retryAllFailed() }
        )
    }

    private fun refresh(): LiveData<Resource<Unit>> {
        // Starts at Loading, so an observer sees a value before the response arrives.
        val result = NonnullMediatorLiveData<Resource<Unit>>(Resource.Loading(null))
        // Page 1 with the paging page size; on success the stored events are replaced, since
        // overrideExisting is true.
        result.addSource(rentetorService.getPagedNotificationEvents(1, NETWORK_PAGE_SIZE)) { response ->
            when (response) {
                is RentetorApiSuccessResponse ->
                    handlePagedNotificationEventsResponse(response.data, true) {
                        // postValue, because this runs on the disk thread after the page is
                        // stored; the error branches run in the mediator's callback on the main
                        // thread, where setting value is allowed.
                        result.postValue(Resource.Success(Unit))
                    }
                is RentetorApiErrorResponse ->
                    result.value = Resource.Failure(null, Resource.Error(response.apiError))
                is RentetorErrorResponse ->
                    result.value = Resource.Failure(null, Resource.Error(response.apiError))
            }
        }
        return result
    }

    /**
     * Stores a page on the disk executor; with overrideExisting the stored events are replaced.
     * doAfter runs once the page is stored.
     */
    private fun handlePagedNotificationEventsResponse(
        events: List<NotificationEventResult>,
        overrideExisting: Boolean,
        doAfter: () -> Unit
    ) {
        appExecutors.diskIO().execute {
            // The current user id must be set: the !! throws NullPointerException before anything
            // is stored, and the mapper uses that id for every row.
            val mapper = NotificationEventNetworkEntityMapper(preferenceStorage.rentetorUserId!!)
            // Delete and upsert share one transaction, so observers of the table don't see it
            // empty between a refresh's delete and insert.
            db.runInTransaction {
                if (overrideExisting) notificationEventsDao.deleteAll()
                notificationEventsDao.upsert(events.map(mapper::mapFromNetwork))
            }
            // Runs after the transaction has committed, still on the disk thread, so refresh
            // reports Success only once the rows are in.
            doAfter()
        }
    }

    /**
     * The number of unread events, kept in the preferences and fetched from the server as the
     * fetch strategy says.
     */
    fun unreadNotificationEventsCount(fetchStrategy: FetchStrategy): LiveData<Resource<Int>> =
        object : RentetorApiNetworkBoundResource<Int?, Int, Int>(
            appExecutors = appExecutors,
            fetchStrategy = fetchStrategy
        ) {
            // Stores the server count in the same preference that loadFromDb observes.
            override fun saveCallResult(item: Int) {
                preferenceStorage.unreadNotificationEventsCount = item
            }

            override fun loadFromDb(): LiveData<Int?> = preferenceStorage.getObservableUnreadNotificationEventsCount()

            // No stored count yet (null) reads as 0.
            override fun mapToDomain(entity: Int?): Int = entity ?: 0

            override fun createCall(): LiveData<RentetorApiResponse<Int>> =
                rentetorService.getTotalUnreadNotificationEvents()
        }.asLiveData()

    /**
     * Once the server marked every event read, the stored events and the unread count follow.
     */
    fun markAllNotificationsAsRead(): LiveData<Resource<Unit>> {
        val result = NonnullMediatorLiveData<Resource<Unit>>(Resource.Loading(null))
        result.addSource(rentetorService.markAllNotificationAsRead()) { response ->
            when (response) {
                is RentetorApiSuccessResponse -> appExecutors.diskIO().execute {
                    notificationEventsDao.markAllAsReadSync()
                    preferenceStorage.unreadNotificationEventsCount = 0
                    result.postValue(Resource.Success(Unit))
                }
                is RentetorApiErrorResponse ->
                    result.value = Resource.Failure(null, Resource.Error(response.apiError))
                is RentetorErrorResponse ->
                    result.value = Resource.Failure(null, Resource.Error(response.apiError))
            }
        }
        return result
    }

    /**
     * Changes only the local row, on the disk executor; neither the unread count nor the server is
     * updated here.
     */
    fun markAsReadLocally(notificationEventId: Long) {
        appExecutors.diskIO().execute {
            notificationEventsDao.markAsReadSync(notificationEventId)
        }
    }

    /**
     * Blocking: stores an event that came by push. With isNew the unread count grows by one.
     */
    fun insertNotificationEventLocally(notificationEvent: NotificationEventResult, isNew: Boolean) {
        notificationEventsDao.upsert(
            NotificationEventNetworkEntityMapper(preferenceStorage.rentetorUserId!!)
                .mapFromNetwork(notificationEvent)
        )
        // Example: a stored count of 3 becomes 4; with no count stored yet (null) it becomes 1.
        if (isNew) {
            preferenceStorage.unreadNotificationEventsCount =
                (preferenceStorage.unreadNotificationEventsCount ?: 0) + 1
        }
    }

    /**
     * Blocking; the stored event must exist.
     */
    fun getLocalNotificationEventSync(notificationEventId: Long): NotificationEvent =
        NotificationEventDomainEntityMapper.mapToDomain(notificationEventsDao.getSync(notificationEventId)!!)

    /**
     * The answer body is not read, so Success holds Unit.
     */
    fun sendBackendDeepLink(deepLink: String, type: String?): LiveData<Resource<Unit>> {
        val result = NonnullMediatorLiveData<Resource<Unit>>(Resource.Loading(null))
        // All three outcomes are set directly in the main-thread callback, since nothing has to be
        // stored first.
        result.addSource(rentetorService.sendBackendDeepLink(deepLink, type)) { response: RentetorApiResponse<Empty> ->
            result.value = when (response) {
                is RentetorApiSuccessResponse -> Resource.Success(Unit)
                is RentetorApiErrorResponse -> Resource.Failure(null, Resource.Error(response.apiError))
                is RentetorErrorResponse -> Resource.Failure(null, Resource.Error(response.apiError))
            }
        }
        return result
    }

    companion object {
        /**
         * Server page size for paging and refresh alike, also used as the Room page size.
         */
        private const val NETWORK_PAGE_SIZE = 50
    }
}
