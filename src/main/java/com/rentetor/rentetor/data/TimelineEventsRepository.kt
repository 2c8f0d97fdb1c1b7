/*
 * Connects the remote service with the Room database for timeline events and their likes,
 * comments, comment replies and reports. Most calls follow one shape. A network request is made in
 * LiveData, suspend or Flow form, and its success is written to Room on the disk executor or the
 * IO dispatcher. Meanwhile the caller watches a Resource that starts as Loading and ends as
 * Success or Failure. Paged lists read from Room DAOs and are extended by boundary callbacks,
 * which call back into the handle…Response methods to store each fetched page.
 * insertTimelineEvents is the shared writer for events: in one transaction it stores likes,
 * related users, places, events and latest comments, first deleting older rows as an
 * OverrideInstruction directs.
 */
package com.rentetor.rentetor.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagedList
import androidx.room.withTransaction
import com.airbnb.epoxy.EpoxyAsyncUtil
import com.snakydesign.livedataextensions.livedata.NonnullMediatorLiveData
import com.snakydesign.livedataextensions.mapLives
import com.snakydesign.livedataextensions.startWith
import com.snakydesign.livedataextensions.switchMapLives
import com.rentetor.rentetor.core.AppExecutors
import com.rentetor.rentetor.core.FlowNetworkBoundResource
import com.rentetor.rentetor.core.PagedListing
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.core.ResultKt
import com.rentetor.rentetor.core.RentetorApiErrorResponse
import com.rentetor.rentetor.core.RentetorApiNetworkBoundResource
import com.rentetor.rentetor.core.RentetorApiResponse
import com.rentetor.rentetor.core.RentetorApiSuccessResponse
import com.rentetor.rentetor.core.RentetorErrorResponse
import com.rentetor.rentetor.data.mapper.IncompletePlaceNetworkEntityMapper
import com.rentetor.rentetor.data.mapper.TimelineCommentReplyDomainNetworkMapper
import com.rentetor.rentetor.data.mapper.TimelineEventDomainEntityMapper
import com.rentetor.rentetor.data.mapper.TimelineEventTranslationCommentDomainNetworkMapper
import com.rentetor.rentetor.data.mapper.TimelineEventNetworkEntityMapper
import com.rentetor.rentetor.data.mapper.TimelinePostCommentDomainEntityMapper
import com.rentetor.rentetor.data.mapper.TimelinePostCommentDomainNetworkMapper
import com.rentetor.rentetor.data.mapper.TimelinePostCommentNetworkEntityMapper
import com.rentetor.rentetor.data.mapper.UserDomainNetworkMapper
import com.rentetor.rentetor.data.mapper.UserNetworkEntityMapper
import com.rentetor.rentetor.data.paginated_source.FriendTimelineEventsBoundaryCallback
import com.rentetor.rentetor.data.paginated_source.TimelineEventsBoundaryCallback
import com.rentetor.rentetor.data.paginated_source.TimelinePostCommentsBoundaryCallback
import com.rentetor.rentetor.database.AppDatabase
import com.rentetor.rentetor.database.dao.BlockedEventsDao
import com.rentetor.rentetor.database.dao.PlacesDao
import com.rentetor.rentetor.database.dao.PreferenceStorage
import com.rentetor.rentetor.database.dao.TimelineEventsDao
import com.rentetor.rentetor.database.dao.TimelinePostCommentsDao
import com.rentetor.rentetor.database.dao.UserTimelineEventLikeDao
import com.rentetor.rentetor.database.model.BlockedEventEntity
import com.rentetor.rentetor.database.model.TimelineEventQuery
import com.rentetor.rentetor.database.model.UserTimelineEventLikeEntity
import com.rentetor.rentetor.domain.model.ReportType
import com.rentetor.rentetor.domain.model.TimelineCommentReply
import com.rentetor.rentetor.domain.model.TimelineEvent
import com.rentetor.rentetor.domain.model.TimelineEventTranslationComment
import com.rentetor.rentetor.domain.model.TimelinePostComment
import com.rentetor.rentetor.domain.model.User
import com.rentetor.rentetor.domain.model.UserType
import com.rentetor.rentetor.extensions.doOnSuccess
import com.rentetor.rentetor.extensions.mapResourceData
import com.rentetor.rentetor.extensions.mapToResource
import com.rentetor.rentetor.extensions.observeOnce
import com.rentetor.rentetor.extensions.toExecutor
import com.rentetor.rentetor.network.RentetorService
import com.rentetor.rentetor.network.model.LikeActionResponse
import com.rentetor.rentetor.network.model.ReportEventTypeRequest
import com.rentetor.rentetor.network.model.ReportInappropriateTypeRequest
import com.rentetor.rentetor.network.model.ReportTypeRequest
import com.rentetor.rentetor.network.model.TimelineEventResult
import com.rentetor.rentetor.network.model.TimelinePostCommentResult
import com.rentetor.rentetor.network.model.UserResult
import com.rentetor.rentetor.network.paginated_source.EventLikesDataSource
import com.rentetor.rentetor.utils.AnalyticsHelper
import com.rentetor.rentetor.utils.LivePagedListBuilderUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow

/**
 * Repository for timeline events, their likes, comments and comment replies.
 * Network results are stored through [TimelineEventsDao], [UserTimelineEventLikeDao] and [TimelinePostCommentsDao].
 */
class TimelineEventsRepository(
    internal val db: AppDatabase,
    internal val appExecutors: AppExecutors,
    internal val rentetorService: RentetorService,
    internal val timelineEventsDao: TimelineEventsDao,
    internal val userTimelineEventLikeDao: UserTimelineEventLikeDao,
    internal val placesDao: PlacesDao,
    internal val userRelationRepository: UserRelationRepository,
    internal val blockedEventsDao: BlockedEventsDao,
    internal val timelinePostCommentsDao: TimelinePostCommentsDao,
    internal val preferenceStorage: PreferenceStorage,
    internal val analyticsHelper: AnalyticsHelper,
) {
    /**
     * Fetches a translation of one comment and maps it straight to the domain model; nothing is
     * written to Room. The LiveData starts as Loading. Both error response types become Failure
     * with no data, with the error converted through Resource.Error.from.
     */
    fun translateEventComment(timelineCommentId: String): LiveData<Resource<TimelineEventTranslationComment>> {
        val result = NonnullMediatorLiveData<Resource<TimelineEventTranslationComment>>(Resource.Loading(null))
        // The service LiveData is added as a source, so the mapping below runs on the observer's
        // thread each time the request emits, and value can be set directly.
        result.addSource(
            rentetorService
                .translateEventComment(timelineCommentId),
        ) { response ->
            when (response) {
                is RentetorApiSuccessResponse ->
                    result.value = Resource.Success(TimelineEventTranslationCommentDomainNetworkMapper.mapToDomain(response.data))
                is RentetorApiErrorResponse ->
                    result.value = Resource.Failure(
                        null,
                        Resource.Error.from(response.apiError),
                    )
                is RentetorErrorResponse ->
                    result.value = Resource.Failure(
                        null,
                        Resource.Error.from(response.apiError),
                    )
            }
        }

        return result
    }

    /**
     * Builds a paged list of the users who liked an event, loaded from the network only. There is
     * no Room table and no boundary callback; every page comes straight from EventLikesDataSource.
     * Pages hold networkPageSize (50) items with placeholders off.
     */
    fun getUsersLikedEvent(eventId: String): PagedListing<User> {
        val sourceFactory = EventLikesDataSource.Factory(
            eventId = eventId,
            rentetorService = rentetorService,
            appExecutors.networkIO(),
        )

        val config = PagedList.Config.Builder()
            .setEnablePlaceholders(false)
            .setPageSize(networkPageSize)
            .build()

        // The list below uses this handler-backed executor for both notifying and fetching. The
        // Room-backed lists later in this class fetch on the network executor instead.
        val placeholdersExecutor = EpoxyAsyncUtil.getAsyncBackgroundHandler().toExecutor()

        // Each loaded item is turned into a User by a mapper built from the signed-in user id. A
        // new mapper is created for every item, and the `!!` throws when a page is mapped while no
        // id is stored.
        val service = sourceFactory.map { timelineResult ->
            val userDomainNetworkMapper =
                UserDomainNetworkMapper(preferenceStorage.rentetorUserId!!)

            userDomainNetworkMapper.mapToDomain(timelineResult.user)
        }

        val dataSrc = LivePagedListBuilderUtils.build(
            dataSourceFactory = service,
            initialLoadKey = null,
            boundaryCallback = null,
            config = config,
            notifyExecutor = placeholdersExecutor,
            fetchExecutor = placeholdersExecutor,
        )

        // switchMapLives follows whichever data source the factory currently exposes. When the
        // factory publishes a new source, the refresh state and network state switch to that
        // source's LiveData.
        val sourceRefreshState = sourceFactory
            .sourceLiveData
            .switchMapLives { source -> source.initialLoad }

        val sourceLoadState = sourceFactory
            .sourceLiveData
            .switchMapLives { source -> source.networkState }

        // Both lambdas act on the source present when they are invoked. Because of the safe call,
        // they do nothing while the factory has not exposed a source yet.
        val retry: () -> Unit = { sourceFactory.sourceLiveData.value?.retryAllFailed() }
        val refresh: () -> Unit = { sourceFactory.sourceLiveData.value?.invalidate() }

        return PagedListing(
            pagedList = dataSrc,
            networkState = sourceLoadState,
            refreshState = sourceRefreshState,
            retry = retry,
            refresh = refresh,
        )
    }

    /**
     * Reads the local like table only. It reflects the server once likeEvent, unlikeEvent or a
     * stored timeline page has written the like rows.
     */
    fun isEventLiked(eventId: String): LiveData<Boolean> = userTimelineEventLikeDao
            .isEventLiked(eventId)

    /**
     * Sends a like for eventId. On success it updates the stored like count and inserts the user's
     * like row in one transaction on the disk executor, then posts Success. newLikesCount is
     * passed to the DAO as given; this method never computes it.
     */
    fun likeEvent(eventId: String, newLikesCount: Int): LiveData<Resource<Unit>> {
        // Created on the calling thread before the request is sent, and handed to the analytics
        // helper along with the success event.
        val throwable = Throwable()
        val result = NonnullMediatorLiveData<Resource<Unit>>(Resource.Loading(null))
        // The stored count and like row change only after the server confirms the like; both
        // failure branches leave Room untouched.
        result.addSource(rentetorService.likeEvent(eventId)) { response ->
            when (response) {
                is RentetorApiSuccessResponse -> {
                    // Logged only on success, with the eventId argument and the user id taken from
                    // the response.
                    analyticsHelper.logAnalyticsEvents(eventType = "Add_post_like", throwable = throwable, params = mapOf("ExperienceId" to eventId, "UserId" to response.data.user_id.toString()))

                    appExecutors.diskIO().execute {
                        db.runInTransaction {
                            // The count update is keyed by the event id the response returns,
                            // while the like row below uses the eventId argument.
                            timelineEventsDao.incrementLikeCountByOne(
                                response.data.event_id,
                                likesCount = newLikesCount,
                            )

                            // save the added like
                            userTimelineEventLikeDao.upsert(listOf(UserTimelineEventLikeEntity(eventId)))
                        }
                        // postValue is needed because this runs on the disk executor rather than
                        // the main thread. The error branches run on the observer's thread and set
                        // value directly.
                        result.postValue(Resource.Success(Unit))
                    }
                }
                is RentetorApiErrorResponse ->
                    result.value = Resource.Failure(
                        null,
                        Resource.Error.from(response.apiError),
                    )
                is RentetorErrorResponse ->
                    result.value = Resource.Failure(
                        null,
                        Resource.Error.from(response.apiError),
                    )
            }
        }
        return result
    }

    /**
     * Suspend form of likeEvent that returns the service result unchanged. On success it logs the
     * analytics event, then makes two separate suspend DAO writes: the count, then the like row.
     * No transaction surrounds the two writes. A failure result writes nothing and is returned as
     * is.
     */
    suspend fun likeEventSus(eventId: String, newLikesCount: Int): ResultKt<LikeActionResponse> {
        val throwable = Throwable()
        val response = rentetorService.likeEventSus(eventId)
        if (response is ResultKt.Success) {
            analyticsHelper.logAnalyticsEvents(eventType = "Add_post_like", throwable = throwable, params = mapOf("ExperienceId" to eventId, "UserId" to response.value.user_id.toString()))

            // Keyed by the event id in the response, while the like row below uses the eventId
            // argument.
            timelineEventsDao.incrementLikeCountByOneSus(
                response.value.event_id,
                likesCount = newLikesCount,
            )

            // save the added like
            userTimelineEventLikeDao.upsertSus(UserTimelineEventLikeEntity(eventId))
        }
        return response
    }

    /**
     * Mirror of likeEvent without analytics. On success, the count is set from newLikesCount and
     * the like row is deleted in one transaction on the disk executor, then Success is posted.
     * Here both writes use the eventId argument.
     */
    fun unlikeEvent(eventId: String, newLikesCount: Int): LiveData<Resource<Unit>> {
        val result = NonnullMediatorLiveData<Resource<Unit>>(Resource.Loading(null))

        result.addSource(
            rentetorService.unlikeEvent(eventId),
        ) { response ->
            when (response) {
                is RentetorApiSuccessResponse -> appExecutors.diskIO().execute {
                    db.runInTransaction {
                        timelineEventsDao.decrementLikeCountByOne(eventId, likesCount = newLikesCount)
                        userTimelineEventLikeDao.delete(listOf(UserTimelineEventLikeEntity(eventId)))
                    }
                    result.postValue(Resource.Success(Unit))
                }
                is RentetorApiErrorResponse ->
                    result.value = Resource.Failure(
                        null,
                        Resource.Error.from(response.apiError),
                    )
                is RentetorErrorResponse ->
                    result.value = Resource.Failure(
                        null,
                        Resource.Error.from(response.apiError),
                    )
            }
        }

        return result
    }
    /**
     * Suspend form of unlikeEvent. Room's withTransaction suspends until the count update and the
     * like deletion commit together. The count update is keyed by the event id in the response;
     * the deletion uses the argument.
     */
    suspend fun unlikeEventSus(eventId: String, newLikesCount: Int): ResultKt<LikeActionResponse> {
        val response = rentetorService.unlikeEventSus(eventId)
        if (response is ResultKt.Success) {
            db.withTransaction {
                timelineEventsDao.decrementLikeCountByOneSus(
                    response.value.event_id,
                    likesCount = newLikesCount,
                )
                userTimelineEventLikeDao.deleteSus(UserTimelineEventLikeEntity(eventId))
            }
        }

        return response
    }

    /**
     * LiveData version of [getUserEventsFlow].
     * Retrieves the current user's timeline events.
     */
    fun getUserEvents(): LiveData<Resource<List<TimelineEvent>>> {
        // Type argument order for this resource: stored query rows, then network result, then
        // domain type. FlowNetworkBoundResource in getUserEventsFlow lists the network result
        // first, so the two must not be swapped when copying.
        return object : RentetorApiNetworkBoundResource<List<TimelineEventQuery>, List<TimelineEventResult>, List<TimelineEvent>>(appExecutors) {
            override fun saveCallResult(item: List<TimelineEventResult>) {
                // Replaces this user's stored events with the response. Rows whose ids are absent
                // from the response are deleted and the rest are upserted. getRentetorUserId() must
                // be set; the `!!` throws when no user id is stored, here and everywhere else in
                // this class.
                insertTimelineEvents(item, OverrideInstruction.OverrideAllByUserId(preferenceStorage.rentetorUserId!!))
            }

            override fun loadFromDb(): LiveData<List<TimelineEventQuery>> {
                // The signed-in user id is passed for both DAO arguments.
                return timelineEventsDao.getAll(preferenceStorage.rentetorUserId!!, preferenceStorage.rentetorUserId!!)
            }

            override fun mapToDomain(entity: List<TimelineEventQuery>): List<TimelineEvent> {
                // Each stored row maps to exactly one domain event, so an empty table yields an
                // empty list.
                return entity.map { eventQuery ->
                    TimelineEventDomainEntityMapper.mapToDomain(eventQuery)
                }
            }

            override fun createCall(): LiveData<RentetorApiResponse<List<TimelineEventResult>>> {
                return rentetorService.getUserTimelineEvents()
            }
        }.asLiveData()
    }

    /**
     * Flow version of [getUserEvents].
     *
     * Retrieves the current user's timeline events.
     */
    fun getUserEventsFlow(): Flow<Resource<List<TimelineEvent>>> {
        // Same steps as getUserEvents, but saveCallResult suspends: insertTimelineEventsSus moves
        // the blocking transaction onto Dispatchers.IO, so the Flow can be collected from the main
        // thread.
        return object : FlowNetworkBoundResource<List<TimelineEventResult>, List<TimelineEventQuery>, List<TimelineEvent>>() {
            override suspend fun saveCallResult(item: List<TimelineEventResult>) {
                // Uses the same OverrideAllByUserId rule as the LiveData version, so both versions
                // leave the user's stored events in the same state after a load.
                insertTimelineEventsSus(item, OverrideInstruction.OverrideAllByUserId(preferenceStorage.rentetorUserId!!))
            }

            override fun loadFromDb(): Flow<List<TimelineEventQuery>> {
                // As in getUserEvents, the signed-in id is read twice and fills both query
                // arguments.
                return timelineEventsDao.getAllFlow(preferenceStorage.rentetorUserId!!, preferenceStorage.rentetorUserId!!)
            }

            override suspend fun mapToDomain(entity: List<TimelineEventQuery>): List<TimelineEvent> {
                return entity.map { eventQuery ->
                    TimelineEventDomainEntityMapper.mapToDomain(eventQuery)
                }
            }

            override suspend fun createCall(): ResultKt<List<TimelineEventResult>> {
                return rentetorService.getUserTimelineEventsSus()
            }
        }.asFlow()
    }


    /**
     * Stores one page of the global timeline on the caller's thread and then calls onComplete on
     * that same thread, so the caller chooses both. With overrideExisting true, stored events are
     * first cleared through OverrideAllButUserId for the signed-in user; refresh uses this when it
     * reloads the first page. With false, rows are only upserted. This is also the handler given
     * to the boundary callback in getPagedEventsNew.
     */
    private fun handlePagedGlobalTimelineEventsResponse(
        events: List<TimelineEventResult>,
        overrideExisting: Boolean,
        onComplete: () -> Unit,
    ) {
        insertTimelineEvents(
            events,
            if (overrideExisting) OverrideInstruction.OverrideAllButUserId(preferenceStorage.rentetorUserId!!) else OverrideInstruction.DoNotOverride,
        )
        // Runs only after insertTimelineEvents returns; an exception from the transaction skips
        // it.
        onComplete()
    }

    /**
     * Blocking writer shared by the LiveData, suspend and paged paths. It must run off the main
     * thread, because Room rejects main-thread queries unless they are explicitly allowed. Every
     * write sits in one transaction, so an exception from any mapper or DAO rolls back the whole
     * batch.
     */
    internal fun insertTimelineEvents(
        events: List<TimelineEventResult>,
        overrideInstruction: OverrideInstruction,
    ) {
        db.runInTransaction {
            // Updates the user's saved posts/likes event data
            val (likedEvents, notLikedEvents) = events.partition { it.user_liked }
            userTimelineEventLikeDao.upsert(likedEvents.map {
                UserTimelineEventLikeEntity(it.event_id)
            })
            // Remove the likes of events that are not liked
            userTimelineEventLikeDao.delete(notLikedEvents.map {
                UserTimelineEventLikeEntity(it.event_id)
            })

            // Updates the users' relationship data
            val usersDetail = events.flatMap {
                // Collects each event's author and the author of its latest comment, skipping
                // nulls, then keeps the first entry for each user_id. Two events by user 7, one of
                // whose latest comment is also by user 7, give a single update for user 7.
                listOfNotNull(it.user, it.last_subevent?.user)
            }.distinctBy {
                it.user_id
            }.map {
                UserRelationRepository.UpdateUserRelationLocalModel.FromUserNetworkModel(it, null)
            }

            // This DoNotOverride belongs to the user relation repository's own instruction type
            // and is separate from the OverrideInstruction applied to events below.
            userRelationRepository.updateUserRelationsLocally(
                usersDetail,
                UserRelationRepository.UpdateUserRelationLocalOverrideInstruction.DoNotOverride
            )

            // Update places
            val places = events.map { IncompletePlaceNetworkEntityMapper.mapFromNetwork(it.place) }
            placesDao.insertPlace(*places.toTypedArray())

            // update `timeline_events` table after the users and places are updated
            val timelineEventsEntities =
                events.map { TimelineEventNetworkEntityMapper.mapFromNetwork(it) }

            // Deletion runs after the entities are mapped and before the upsert. With
            // OverrideAllByUserId, only the ids in this batch are excluded, so an empty batch
            // excludes nothing. DoNotOverride deletes nothing and keeps earlier rows as they are.
            when (overrideInstruction) {
                OverrideInstruction.DoNotOverride -> {}
                is OverrideInstruction.OverrideAllButUserId -> {
                    timelineEventsDao.deleteAllButUserId(overrideInstruction.userId)
                }
                is OverrideInstruction.OverrideAllByUserId -> {
                    timelineEventsDao.deleteAllByUserIdExcludingEventIds(
                        overrideInstruction.userId,
                        timelineEventsEntities.map { it.eventId }
                    )
                }
            }

            // Save new timeline events
            timelineEventsDao.upsert(timelineEventsEntities)

            // Save latest comments
            val lastSubEvents = events.mapNotNull { it.last_subevent }
            // Only each event's last_subevent is stored as a comment; events without one add
            // nothing. The mapper is built with the signed-in user id, and the `!!` throws inside
            // the transaction if none is stored, rolling back the whole batch.
            timelinePostCommentsDao.upsert(
                lastSubEvents.map {
                    TimelinePostCommentNetworkEntityMapper(
                        UserNetworkEntityMapper(
                            preferenceStorage.rentetorUserId!!
                        )
                    )
                        .mapFromNetwork(it)
                }
            )
        }
    }
    /**
     * Suspending wrapper that runs the blocking transaction of insertTimelineEvents on
     * Dispatchers.IO, so Flow-based resources can call it from any coroutine context.
     */
    private suspend fun insertTimelineEventsSus(
        events: List<TimelineEventResult>,
        overrideInstruction: OverrideInstruction,
    ) {
        withContext(context = Dispatchers.IO) {
            insertTimelineEvents(events, overrideInstruction)
        }
    }

    /**
     * Reloads page 1 of the global timeline. Loading is set before the source is added. On
     * success, the page replaces stored events through handlePagedGlobalTimelineEventsResponse
     * with overrideExisting true, on the disk executor, and Success is posted from there. Failures
     * carry Unit as data and build Resource.Error directly rather than through
     * Resource.Error.from.
     */
    private fun refresh(): LiveData<Resource<Unit>> {
        val result = MediatorLiveData<Resource<Unit>>()

        result.value = Resource.Loading(Unit)
        result.addSource(
            rentetorService.getGlobalTimelineEvents(1),
        ) { response ->
            when (response) {
                is RentetorApiSuccessResponse -> appExecutors.diskIO().execute {
                    // The handler runs synchronously on this disk thread and calls the lambda
                    // there, which is why the lambda uses postValue.
                    handlePagedGlobalTimelineEventsResponse(response.data, true) {
                        result.postValue(Resource.Success(Unit))
                    }
                }
                is RentetorApiErrorResponse ->
                    result.value = Resource.Failure(
                        Unit,
                        Resource.Error(response.apiError)
                    )
                is RentetorErrorResponse ->
                    result.value = Resource.Failure(
                        Unit,
                        Resource.Error(response.apiError)
                    )
            }
        }

        return result
    }

    /**
     * Reloads page 1 of an event's comments, with 20 per page. observeOnce takes only the first
     * response from the service LiveData. Because eventId is passed to the handler, every stored
     * comment of the event is deleted before the page is upserted, so stored comments that are not
     * on page 1 are removed.
     */
    private fun refreshPostComments(eventId: String): LiveData<Resource<Unit>> {
        val result = MutableLiveData<Resource<Unit>>()

        result.value = Resource.Loading(Unit)
        val residual = rentetorService.getPagedPostComments(eventId, 1, 20)
        residual.observeOnce { response ->
            when (response) {
                is RentetorApiSuccessResponse -> appExecutors.diskIO().execute {
                    // Runs on the disk executor because the handler blocks on its transaction; the
                    // handler calls onComplete on this same thread, hence postValue.
                    handlePagedTimelinePostCommentsResponse(response.data, eventId) {
                        result.postValue(Resource.Success(Unit))
                    }
                }
                is RentetorApiErrorResponse ->
                    result.value = Resource.Failure(
                        Unit,
                        Resource.Error(response.apiError)
                    )
                is RentetorErrorResponse ->
                    result.value = Resource.Failure(
                        Unit,
                        Resource.Error(response.apiError)
                    )
            }
        }

        return result
    }

    /**
     * Global timeline listing read from Room and extended by TimelineEventsBoundaryCallback. The
     * callback receives handlePagedGlobalTimelineEventsResponse to store each fetched page, the
     * network executor, and networkPageSize (50) as its page size.
     */
    fun getPagedEventsNew(): PagedListing<TimelineEvent> {
        val boundaryCallback = TimelineEventsBoundaryCallback(
            rentetorService = rentetorService,
            handleResponse = this::handlePagedGlobalTimelineEventsResponse,
            appExecutors.networkIO(),
            networkPageSize,
        )

        val config = PagedList.Config.Builder()
            .setEnablePlaceholders(false)
            .setPageSize(networkPageSize)
            .build()

        // The signed-in id is read once, when the listing is built; the `!!` throws here, not
        // while pages load.
        val service = timelineEventsDao
            .getAllPaged(preferenceStorage.rentetorUserId!!)
            .map { TimelineEventDomainEntityMapper.mapToDomain(it) }

        // Used only for notifying in this listing; Room pages are fetched on the network executor
        // below.
        val placeholdersExecutor = EpoxyAsyncUtil.getAsyncBackgroundHandler().toExecutor()

        val dataSrc = LivePagedListBuilderUtils.build(
            dataSourceFactory = service,
            initialLoadKey = null,
            boundaryCallback = boundaryCallback,
            config = config,
            notifyExecutor = placeholdersExecutor,
            fetchExecutor = appExecutors.networkIO(),
        )

        // Each time Unit is assigned, refresh() is called again. switchMapLives stops following
        // the previous refresh LiveData, so only the latest reload is reported.
        val triggerRefresh = MutableLiveData<Unit>()

        val refreshState = triggerRefresh
            .switchMapLives {
                this@TimelineEventsRepository.refresh()
            }
            .mapLives { state ->
                if (state is Resource.Success) PagedEventsNewRefreshStateMapper(boundaryCallback)(state)
                // Every state passes downstream unchanged. A Success state is first handed to
                // PagedEventsNewRefreshStateMapper, built on the boundary callback, and that
                // call's return value is not used.
                state
            }

        // Positional arguments, in order: paged list, the boundary callback's network state,
        // refresh state, a refresh lambda that fires triggerRefresh, and the retry action built on
        // the callback.
        return PagedListing(
            dataSrc,
            boundaryCallback.networkState,
            refreshState,
            { triggerRefresh.value = Unit },
            PagedEventsNewRetryAction(boundaryCallback),
        )
    }

    /**
     * Paged timeline of one user. It reads from Room, filtered by both the signed-in user and
     * userId, and is extended by FriendTimelineEventsBoundaryCallback in pages of 20. mapFunction
     * runs on each item after the domain mapping, so the listing emits the caller's type T.
     */
    fun <T : Any> getPagedUserTimelineEvents(
        userId: Long,
        userType: UserType,
        mapFunction: (data: TimelineEvent) -> T,
    ): PagedListing<T> {
        val boundaryCallback =
            FriendTimelineEventsBoundaryCallback<T>(
                userId = userId,
                getPagedTimelineEvents = when (userType) {
                    // PRIVATE users are paged through the friend endpoint and PUBLIC users through
                    // the partner endpoint; refreshPagedFriendTimelineEvents makes the same choice
                    // for page 1.
                    UserType.PRIVATE -> rentetorService::getPagedFriendTimelineEventsSync
                    UserType.PUBLIC -> rentetorService::getPagedPartnerTimelineEventsSync
                },
                handleResponse = this::handlePagedFriendTimelineEventsResponse,
                retryExecutor = appExecutors.networkIO(),
                20,
            )

        val config = PagedList.Config.Builder()
            .setEnablePlaceholders(false)
            .setPageSize(20)
            .build()

        // The query takes the signed-in id and the listed userId, and both map steps run for every
        // row Room loads.
        val service = timelineEventsDao
            .getAllPaged(preferenceStorage.rentetorUserId!!, userId)
            .map { TimelineEventDomainEntityMapper.mapToDomain(it) }
            .map(mapFunction)

        val placeholdersExecutor = EpoxyAsyncUtil.getAsyncBackgroundHandler().toExecutor()

        val dataSrc = LivePagedListBuilderUtils.build(
            dataSourceFactory = service,
            initialLoadKey = null,
            boundaryCallback = boundaryCallback,
            config = config,
            notifyExecutor = placeholdersExecutor,
            fetchExecutor = appExecutors.networkIO(),
        )

        // Refresh reloads page 1 through refreshPagedFriendTimelineEvents, which replaces this
        // user's stored events by way of OverrideAllByUserId(userId).
        val triggerRefresh = MutableLiveData<Unit>()

        val refreshState = triggerRefresh
            .switchMapLives {
                this@TimelineEventsRepository.refreshPagedFriendTimelineEvents(userId, userType)
            }
            .mapLives { state ->
                if (state is Resource.Success) PagedUserTimelineEventsRefreshStateMapper(boundaryCallback)(state)
                // As in getPagedEventsNew, a Success state is handed to
                // PagedUserTimelineEventsRefreshStateMapper, whose return value is not used, and
                // every state passes through unchanged.
                state
            }

        return PagedListing(
            dataSrc,
            boundaryCallback.networkState,
            refreshState,
            { triggerRefresh.value = Unit },
            PagedUserTimelineEventsRetryAction(boundaryCallback),
        )
    }

    /**
     * The first page is fetched synchronously on the network executor and the LiveData is
     * returned at once as Loading. It becomes Failure when the request fails. On success it stays
     * Loading until the disk write completes.
     */
    private fun refreshPagedFriendTimelineEvents(userId: Long, userType: UserType): LiveData<Resource<Unit>> {
        // Created as Loading on the caller's thread and returned before the request starts.
        val result = NonnullMediatorLiveData<Resource<Unit>>(Resource.Loading(Unit))

        // The endpoints called here are blocking, so the request runs on the network executor;
        // this is why the failure branches use postValue.
        appExecutors.networkIO().execute {
            when (
                val response = when (userType) {
                    UserType.PRIVATE -> rentetorService.getPagedFriendTimelineEventsSync(userId, 1)
                    UserType.PUBLIC -> rentetorService.getPagedPartnerTimelineEventsSync(userId, 1)
                }
            ) {
                is RentetorApiSuccessResponse -> result.also {
                    // userId is never null here, so the handler deletes this user's stored events
                    // that are absent from page 1 before upserting it. The handler invokes
                    // onComplete on the main thread, which is why result.value can be set
                    // directly.
                    handlePagedFriendTimelineEventsResponse(
                        response.data,
                        userId,
                    ) {
                        result.value = Resource.Success(Unit)
                    }
                }
                is RentetorApiErrorResponse -> result.also {
                    it.postValue(
                        Resource.Failure(
                            Unit,
                            Resource.Error(response.apiError)
                        )
                    )
                }
                is RentetorErrorResponse -> result.also {
                    it.postValue(
                        Resource.Failure(
                            Unit,
                            Resource.Error(response.apiError)
                        )
                    )
                }
            }
        }

        return result
    }

    /**
     * Unlike the global handler, this one switches threads itself: the insert runs on the disk
     * executor and onComplete runs on the main thread. A null overrideExistingWithUserId only
     * upserts; a user id enables OverrideAllByUserId for that user.
     */
    private fun handlePagedFriendTimelineEventsResponse(
        events: List<TimelineEventResult>,
        overrideExistingWithUserId: Long?,
        onComplete: () -> Unit,
    ) {
        appExecutors.diskIO().execute {
            insertTimelineEvents(
                events,
                if (overrideExistingWithUserId != null) OverrideInstruction.OverrideAllByUserId(overrideExistingWithUserId) else OverrideInstruction.DoNotOverride,
            )

            // Posted only after insertTimelineEvents returns on the disk thread, so observers of
            // Room see the page before the completion signal.
            appExecutors.mainThread().execute { onComplete() }
        }
    }

    /**
     * Deletes an event on the server and then its stored row on the disk executor; this method
     * touches only timelineEventsDao. Failures carry Unit as data.
     */
    fun deleteEvent(
        eventId: String
    ): LiveData<Resource<Unit>> {
        val result = NonnullMediatorLiveData<Resource<Unit>>(Resource.Loading(Unit))

        result.addSource(
            rentetorService.deleteTimelineEvent(eventId),
        ) { response ->
            when (response) {
                is RentetorApiSuccessResponse -> appExecutors.diskIO().execute {
                    // Runs only after a success response, so a failed server delete keeps the
                    // local row visible.
                    timelineEventsDao.deleteByEventId(eventId)
                    result.postValue(Resource.Success(Unit))
                }
                is RentetorApiErrorResponse ->
                    result.value = Resource.Failure(
                        Unit,
                        Resource.Error.from(response.apiError),
                    )
                is RentetorErrorResponse ->
                    result.value = Resource.Failure(
                        Unit,
                        Resource.Error.from(response.apiError),
                    )
            }
        }

        return result
    }

    /**
     * Suspend form of deleteEvent. The local row is removed only when the service returns Success,
     * and the service result is returned as is.
     */
    suspend fun deleteEventSus(
        eventId: String
    ): ResultKt<Unit> {
        val response = rentetorService.deleteTimelineEventSus(eventId)
        if (response is ResultKt.Success) {
            timelineEventsDao.deleteByEventIdSus(eventId)
        }
        return response
    }

    /**
     * Posts a comment. On success, the returned comment and its author are stored on the disk
     * executor through handlePagedTimelinePostCommentsResponse.
     */
    fun sendComment(
        eventId: String,
        placeId: Long,
        comment: String,
    ): LiveData<Resource<Unit>> {
        val throwable = Throwable()
        val result = NonnullMediatorLiveData<Resource<Unit>>(Resource.Loading(null))
        result.addSource(
            rentetorService.sendComment(eventId, placeId, comment),
        ) { response ->
            when (response) {
                // Stored like a fetched page, so the comment shows in the list read from Room.
                is RentetorApiSuccessResponse -> appExecutors.diskIO().execute {
                    // Null as the override event id means the event's existing stored comments are
                    // kept and only the new one is upserted.
                    handlePagedTimelinePostCommentsResponse(listOf(response.data), null) { result.postValue(Resource.Success(Unit)) }
                }
                is RentetorApiErrorResponse ->
                    result.value = Resource.Failure(
                        null,
                        Resource.Error.from(response.apiError),
                    )
                is RentetorErrorResponse ->
                    result.value = Resource.Failure(
                        null,
                        Resource.Error.from(response.apiError),
                    )
            }
        }

        return result
    }

    /**
     * Deletes a comment on the server. On success it removes the stored row through deleteLocally
     * on the disk executor; because commentId is non-null, the event row is left alone.
     */
    fun deleteComment(
        eventId: String,
        commentId: String,
    ): LiveData<Resource<Unit>> {
        val result = NonnullMediatorLiveData<Resource<Unit>>(Resource.Loading(null))
        result.addSource(
            rentetorService.deleteComment(eventId, commentId),
        ) { response ->
            when (response) {
                is RentetorApiSuccessResponse -> appExecutors.diskIO().execute {
                    deleteLocally(eventId, commentId)
                    result.postValue(Resource.Success(Unit))
                }
                is RentetorApiErrorResponse ->
                    result.value = Resource.Failure(
                        null,
                        Resource.Error.from(response.apiError),
                    )
                is RentetorErrorResponse ->
                    result.value = Resource.Failure(
                        null,
                        Resource.Error.from(response.apiError),
                    )
            }
        }

        return result
    }

    /**
     * Comment list of one event, read from Room and extended by
     * TimelinePostCommentsBoundaryCallback in pages of 20. commentIdOrderedToTheTop is passed
     * unchanged to the DAO query and may be null.
     */
    fun getPagedPostComments(
        eventId: String,
        commentIdOrderedToTheTop: String?,
    ): PagedListing<TimelinePostComment> {
        val boundaryCallback = TimelinePostCommentsBoundaryCallback(
            rentetorService,
            this::handlePagedTimelinePostCommentsResponse,
            appExecutors.networkIO(),
            20,
            eventId,
        )

        val config = PagedList.Config.Builder()
            .setEnablePlaceholders(false)
            .setPageSize(20)
            .build()

        // Rows are mapped from stored entities, so comments appear only after a handler has
        // written them.
        val service = timelinePostCommentsDao
            .getAllByEventIdPaged(eventId, commentIdOrderedToTheTop)
            .map { TimelinePostCommentDomainEntityMapper.mapToDomain(it) }

        val placeholdersExecutor = EpoxyAsyncUtil.getAsyncBackgroundHandler().toExecutor()

        val dataSrc = LivePagedListBuilderUtils.build(
            dataSourceFactory = service,
            initialLoadKey = null,
            boundaryCallback = boundaryCallback,
            config = config,
            notifyExecutor = placeholdersExecutor,
            fetchExecutor = appExecutors.networkIO(),
        )

        // Refresh reloads page 1 through refreshPostComments, which clears the event's stored
        // comments before saving the page.
        val triggerRefresh = MutableLiveData<Unit>()

        val refreshState = triggerRefresh
            .switchMapLives {
                this@TimelineEventsRepository.refreshPostComments(eventId)
            }
            .mapLives { state ->
                if (state is Resource.Success) PagedPostCommentsRefreshStateMapper(boundaryCallback)(state)
                // Every state passes through unchanged; a Success is also handed to
                // PagedPostCommentsRefreshStateMapper, whose return value is not used.
                state
            }

        return PagedListing(
            dataSrc,
            boundaryCallback.networkState,
            refreshState,
            { triggerRefresh.value = Unit },
            PagedPostCommentsRetryAction(boundaryCallback),
        )
    }

    /**
     * Stores a batch of comments in one transaction and then calls onComplete on the caller's
     * thread. The method blocks, so callers run it on the disk executor. A non-null
     * overrideExistingWithEventId first deletes every stored comment of that event; null only
     * upserts.
     */
    internal fun handlePagedTimelinePostCommentsResponse(
        events: List<TimelinePostCommentResult>,
        overrideExistingWithEventId: String?,
        onComplete: () -> Unit,
    ) {
        db.runInTransaction {
            if (overrideExistingWithEventId != null) {
                timelinePostCommentsDao.deleteAllByEventId(overrideExistingWithEventId)
            }

            // Updating users' relationship status
            userRelationRepository.updateUserRelationsLocally(
                events
                    .map(TimelinePostCommentResult::user)
                    .distinctBy(UserResult::user_id)
                    .map {
                        // Authors are deduplicated by user_id before their relation data is
                        // updated, so ten comments by one user produce one update.
                        UserRelationRepository.UpdateUserRelationLocalModel
                            .FromUserNetworkModel(it, null)
                    },
                UserRelationRepository.UpdateUserRelationLocalOverrideInstruction.DoNotOverride,
            )

            // Users are written before comments in the same transaction, matching the order
            // insertTimelineEvents uses for events.
            timelinePostCommentsDao.upsert(events.map {
                TimelinePostCommentNetworkEntityMapper(
                    UserNetworkEntityMapper(
                        preferenceStorage.rentetorUserId!!
                    )
                )
                    .mapFromNetwork(it)
            })
        }

        // Reached only if the transaction did not throw.
        onComplete()
    }

    /**
     * Sends a reply to the comment [commentId] and increments its reply count locally on success.
     */
    fun sendCommentReply(
        commentId: String,
        replyText: String,
    ): LiveData<Resource<TimelineCommentReply>> {
        // The chain converts the API response into a Resource, runs the reply-count increment on
        // the disk executor for a success, maps the reply to the domain model with the signed-in
        // user id, and emits Loading first through startWith. The reply itself is never stored.
        return rentetorService.sendCommentReply(commentId, replyText)
            .mapToResource()
            .doOnSuccess(appExecutors.diskIO()) {
                timelinePostCommentsDao.incrementReplyCount(commentId)
            }
            .mapResourceData {
                TimelineCommentReplyDomainNetworkMapper(
                    UserDomainNetworkMapper(
                        preferenceStorage.rentetorUserId!!
                    )
                )
                    .mapToDomain(it)
            }
            .startWith(Resource.Loading(null))
    }

    /**
     * A list of comment replies, given its parent comment's [commentId]
     */
    fun getCommentRepliesPaged(
        commentId: String,
        count: Int,
        page: Int,
    ): LiveData<Resource<List<TimelineCommentReply>>> {
        val throwable = Throwable()
        val result = NonnullMediatorLiveData<Resource<List<TimelineCommentReply>>>(Resource.Loading(null))

        // count and page go to the service unchanged. Replies are mapped from the network and not
        // stored, so every call makes a new request.
        result.addSource(
            rentetorService.getCommentRepliesPaged(commentId, count, page)
        ) {
                when (it) {
                    is RentetorApiSuccessResponse -> {
                        val timelineEventReplies = it.data.map { commentReplyNetworkModel ->
                            TimelineCommentReplyDomainNetworkMapper(
                                UserDomainNetworkMapper(
                                    preferenceStorage.rentetorUserId!!
                                )
                            )
                                .mapToDomain(commentReplyNetworkModel)
                        }
                        result.postValue(Resource.Success(timelineEventReplies))
                    }
                    is RentetorApiErrorResponse ->
                        result.value = Resource.Failure(
                            null,
                            Resource.Error.from(it.apiError)
                    )
                    is RentetorErrorResponse ->
                        result.value = Resource.Failure(
                            null,
                            Resource.Error.from(it.apiError)
                        )
                }
            }

        return result
    }

    /**
     * Observes the locally stored event with the given [eventId]
     */
    fun getLocalUserOrGlobalEventById(eventId: String): LiveData<TimelineEvent?> {
        // Reads Room without any network call. The observed value is null while no stored row
        // matches; it is not an error.
        return timelineEventsDao.getByEventId(
            preferenceStorage.rentetorUserId!!,
            eventId,
        )
            .mapLives { eventQuery -> eventQuery?.let { TimelineEventDomainEntityMapper.mapToDomain(it) } }
    }

    /**
     * Network-bound load of one event, stored with DoNotOverride so that only this event's rows
     * and related data change. keepObservingDatabase is handed to the resource unchanged.
     */
    fun getEventById(eventId: String, keepObservingDatabase: Boolean): LiveData<Resource<TimelineEvent>> {
        return object : RentetorApiNetworkBoundResource<TimelineEventQuery, TimelineEventResult, TimelineEvent>(appExecutors, keepObservingDatabase) {
            override fun saveCallResult(item: TimelineEventResult) {
                // Goes through the shared writer, so the event's likes, author, place and latest
                // comment are stored along with it.
                insertTimelineEvents(listOf(item), OverrideInstruction.DoNotOverride)
            }

            override fun loadFromDb(): LiveData<TimelineEventQuery> {
                return timelineEventsDao.getByEventId(preferenceStorage.rentetorUserId!!, eventId)
            }

            override fun mapToDomain(entity: TimelineEventQuery): TimelineEvent {
                return TimelineEventDomainEntityMapper.mapToDomain(entity!!)
            }

            override fun createCall(): LiveData<RentetorApiResponse<TimelineEventResult>> {
                return rentetorService.getEventById(eventId)
            }
        }.asLiveData()
    }

    /**
     * Fetches one comment and maps it to the domain model directly from the response; nothing is
     * written to Room.
     */
    fun getTimelineCommentById(commentId: String): LiveData<Resource<TimelinePostComment?>> {
        val response =
            NonnullMediatorLiveData<Resource<TimelinePostComment?>>(Resource.Loading(null))

        response.addSource(
            rentetorService.getTimelineCommentById(commentId),
        ) {
            when (it) {
                is RentetorApiSuccessResponse ->
                    response.value = Resource.Success(
                        TimelinePostCommentDomainNetworkMapper(
                            UserDomainNetworkMapper(
                                preferenceStorage.rentetorUserId!!
                            )
                        )
                            .mapToDomain(it.data)
                    )
                is RentetorApiErrorResponse ->
                    response.value = Resource.Failure(
                        null,
                        Resource.Error.from(it.apiError),
                    )
                is RentetorErrorResponse ->
                    response.value = Resource.Failure(
                        null,
                        Resource.Error.from(it.apiError),
                    )
            }
        }

        return response
    }

    /**
     * Retrieves a [Pair] of a [TimelineEvent] and one of its comments ([TimelinePostComment]).
     */
    fun getUserEventAndCommentByIds(
        eventId: String,
        commentId: String,
    ): LiveData<Resource<Pair<TimelineEvent, TimelinePostComment?>>> {
        // Starts as Loading; a success is posted from the disk executor once the event has been
        // stored and read back.
        val result = NonnullMediatorLiveData<Resource<Pair<TimelineEvent, TimelinePostComment?>>>(Resource.Loading(null))

        result.addSource(
            rentetorService.getEventAndCommentByIds(eventId, commentId),
        ) { response ->
            when (response) {
                is RentetorApiSuccessResponse -> appExecutors.diskIO().execute {
                    val myUserId = preferenceStorage.rentetorUserId!!
                    // The event is stored first and then read back by id, so the returned event is
                    // the stored form joined with local data such as like rows. The `!!` throws on
                    // the disk thread if the row cannot be read back. The comment, when present,
                    // is mapped straight from the response and is not stored.
                    insertTimelineEvents(listOf(response.data.event), OverrideInstruction.DoNotOverride)
                    val event = TimelineEventDomainEntityMapper.mapToDomain(
                        timelineEventsDao.getByEventIdSync(myUserId, eventId)!!
                    )
                    val comment = response.data.subevent?.let {
                        TimelinePostCommentDomainNetworkMapper(UserDomainNetworkMapper(myUserId)).mapToDomain(it)
                    }
                    result.postValue(Resource.Success(Pair(event, comment)))
                }
                is RentetorApiErrorResponse ->
                    result.value = Resource.Failure(
                        null,
                        Resource.Error.from(response.apiError),
                    )
                is RentetorErrorResponse ->
                    result.value = Resource.Failure(
                        null,
                        Resource.Error.from(response.apiError),
                    )
            }
        }

        return result
    }


    /**
     * See [getExperiencesByUserAndPlaceFlow]
     */
    fun getMyExperiencesByPlaceFlow(
        placeId: Long,
    ): Flow<Resource<List<TimelineEvent>>> = object : FlowNetworkBoundResource<List<TimelineEventResult>, List<TimelineEventQuery>, List<TimelineEvent>>() {
        // Results are only upserted, so events at this place that were stored earlier but are
        // missing from the response still appear through loadFromDb.
        override suspend fun saveCallResult(item: List<TimelineEventResult>) {
            insertTimelineEventsSus(item, OverrideInstruction.DoNotOverride)
        }

        override fun loadFromDb(): Flow<List<TimelineEventQuery>> {
            // The signed-in user fills both the viewer argument and the owner argument of the
            // query.
            val myUserId = preferenceStorage.rentetorUserId!!
            return timelineEventsDao.getAllByUserAndPlaceFlow(myUserId, myUserId, placeId)
        }

        override suspend fun mapToDomain(entity: List<TimelineEventQuery>): List<TimelineEvent> {
            return entity.map { eventQuery ->
                TimelineEventDomainEntityMapper.mapToDomain(eventQuery)
            }
        }

        override suspend fun createCall(): ResultKt<List<TimelineEventResult>> {
            // The user id is read when the request is created, so it must already be stored by
            // then.
            return rentetorService.getExperiencesByUserAndPlaceSus(preferenceStorage.rentetorUserId!!, placeId)
        }
    }.asFlow()


    /**
     * LiveData version of [getMyExperiencesByPlaceFlow]
     */
    fun getMyExperiencesByPlace(
        placeId: Long,
    ): LiveData<Resource<List<TimelineEvent>>> {
        // Same behaviour as getMyExperiencesByPlaceFlow, with this resource's type order: query
        // rows, network result, domain.
        return object : RentetorApiNetworkBoundResource<List<TimelineEventQuery>, List<TimelineEventResult>, List<TimelineEvent>>(appExecutors) {
            override fun saveCallResult(item: List<TimelineEventResult>) {
                insertTimelineEvents(item, OverrideInstruction.DoNotOverride)
            }

            override fun loadFromDb(): LiveData<List<TimelineEventQuery>> {
                val myUserId = preferenceStorage.rentetorUserId!!
                return timelineEventsDao.getAllByUserAndPlace(myUserId, myUserId, placeId)
            }

            override fun mapToDomain(entity: List<TimelineEventQuery>): List<TimelineEvent> {
                return entity.map { eventQuery ->
                    TimelineEventDomainEntityMapper.mapToDomain(eventQuery)
                }
            }

            override fun createCall(): LiveData<RentetorApiResponse<List<TimelineEventResult>>> {
                return rentetorService.getExperiencesByUserAndPlace(preferenceStorage.rentetorUserId!!, placeId)
            }
        }.asLiveData()
    }

    /**
     * A list of the user's ([userId])
     * experiences/timeline events at a single [placeId]
     */
    fun getExperiencesByUserAndPlace(
        userId: Long,
        placeId: Long,
    ): LiveData<Resource<List<TimelineEvent>>> {
        val response =
            NonnullMediatorLiveData<Resource<List<TimelineEvent>>>(Resource.Loading(null))

        // Unlike getMyExperiencesByPlace, this is not a network-bound resource: nothing is emitted
        // from Room until the request succeeds.
        response.addSource(
            rentetorService.getExperiencesByUserAndPlace(
                userId,
                placeId,
            ),
        ) {
            when (it) {
                is RentetorApiSuccessResponse -> appExecutors.diskIO().execute {
                    // After the upsert, the list is read back from Room for this user and place,
                    // so it also holds events stored by earlier loads. If Room held events 1 and 2
                    // and the response brings 2 and 3, the Success holds 1, 2 and 3.
                    insertTimelineEvents(it.data, OverrideInstruction.DoNotOverride)
                    val events = timelineEventsDao
                        .getAllByUserAndPlaceSync(preferenceStorage.rentetorUserId!!, userId, placeId)
                        .map { eventQuery -> TimelineEventDomainEntityMapper.mapToDomain(eventQuery) }
                    response.postValue(Resource.Success(events))
                }
                is RentetorApiErrorResponse ->
                    response.value = Resource.Failure(
                        null,
                        Resource.Error.from(it.apiError),
                    )
                is RentetorErrorResponse ->
                    response.value = Resource.Failure(
                        null,
                        Resource.Error.from(it.apiError),
                    )
            }
        }

        return response
    }

    /**
     * A list of the user's ([userId])
     * experiences/timeline events at a single [placeId]
     */
    fun getExperiencesByUserAndPlaceFlow(
        userId: Long,
        placeId: Long,
    ): Flow<Resource<List<TimelineEvent>>> = object : FlowNetworkBoundResource<List<TimelineEventResult>, List<TimelineEventQuery>, List<TimelineEvent>>() {
        // Like getMyExperiencesByPlaceFlow but for any userId; the viewer argument of the query
        // stays the signed-in user.
        override suspend fun saveCallResult(item: List<TimelineEventResult>) {
            insertTimelineEventsSus(item, OverrideInstruction.DoNotOverride)
        }

        override fun loadFromDb(): Flow<List<TimelineEventQuery>> {
            return timelineEventsDao.getAllByUserAndPlaceFlow(preferenceStorage.rentetorUserId!!, userId, placeId)
        }

        override suspend fun mapToDomain(entity: List<TimelineEventQuery>): List<TimelineEvent> {
            return entity.map { eventQuery ->
                TimelineEventDomainEntityMapper.mapToDomain(eventQuery)
            }
        }

        override suspend fun createCall(): ResultKt<List<TimelineEventResult>> {
            return rentetorService.getExperiencesByUserAndPlaceSus(userId, placeId)
        }
    }.asFlow()

    /**
     * Reports a post or a comment. On success it records the id in the blocked events table on the
     * disk executor, which reportedEventsIds and reportedEventsIdsFlow read.
     */
    fun reportEvent(
        eventOrCommentId: String,
        isPost: Boolean,
        reportType: ReportType,
    ): LiveData<Resource<Unit>> {
        val response = NonnullMediatorLiveData<Resource<Unit>>(Resource.Loading(null))

        response.addSource(
            rentetorService.reportEvent(
                eventUuid = eventOrCommentId,
                eventType = when (isPost) {
                    // isPost selects the kind of item reported; the same id argument is sent in
                    // both cases.
                    true -> ReportEventTypeRequest.EVENT
                    false -> ReportEventTypeRequest.SUB_EVENT
                },
                reportType = if (reportType is ReportType.Spam) ReportTypeRequest.SPAM else ReportTypeRequest.INAPPROPRIATE,
                reportSubType = when (reportType) {
                    // Spam has no subtype, and each Inappropriate case maps to its own subtype.
                    // For example, Inappropriate.Other with an explanation sends INAPPROPRIATE,
                    // OTHER and the explanation as detail text; every other case sends null detail
                    // text.
                    ReportType.Spam -> null
                    ReportType.Inappropriate.SexualReferences -> ReportInappropriateTypeRequest.SEXUAL_REFERENCES
                    ReportType.Inappropriate.ViolenceHatred -> ReportInappropriateTypeRequest.VIOLENCE_HATRED
                    ReportType.Inappropriate.HarassmentBullying -> ReportInappropriateTypeRequest.HARASSMENT_BULLYING
                    is ReportType.Inappropriate.Other -> ReportInappropriateTypeRequest.OTHER
                },
                reporterDetailText = (reportType as? ReportType.Inappropriate.Other)?.explanation,
            ),
        ) {
            when (it) {
                is RentetorApiSuccessResponse -> appExecutors.diskIO().execute {
                    // The id is stored whether it names a post or a comment.
                    blockedEventsDao.insert(BlockedEventEntity(eventOrCommentId))
                    response.postValue(Resource.Success(Unit))
                }
                is RentetorApiErrorResponse ->
                    response.value = Resource.Failure(
                        null,
                        Resource.Error.from(it.apiError),
                    )
                is RentetorErrorResponse ->
                    response.value = Resource.Failure(
                        null,
                        Resource.Error.from(it.apiError),
                    )
            }
        }

        return response
    }

    /**
     * Fetches one reply and maps it to the domain model directly from the response; nothing is
     * stored.
     */
    fun getTimelineCommentReplyById(
        replyId: String,
    ): LiveData<Resource<TimelineCommentReply>> {
        val result = NonnullMediatorLiveData<Resource<TimelineCommentReply>>(Resource.Loading(null))
        result.addSource(
            rentetorService.getTimelineCommentReplyById(replyId),
        ) {
            when (it) {
                is RentetorApiSuccessResponse -> result.value =
                    Resource.Success(
                        TimelineCommentReplyDomainNetworkMapper(
                            UserDomainNetworkMapper(preferenceStorage.rentetorUserId!!),
                        )
                            .mapToDomain(it.data),
                    )
                is RentetorApiErrorResponse -> result.value =
                    Resource.Failure(
                        null,
                        Resource.Error.from(it.apiError),
                    )
                is RentetorErrorResponse -> result.value =
                    Resource.Failure(
                        null,
                        Resource.Error.from(it.apiError),
                    )
            }
        }

        return result
    }

    /**
     * Ids written by reportEvent, observed as LiveData; the Flow form below reads the same table.
     */
    fun reportedEventsIds(): LiveData<List<String>> = blockedEventsDao.getAllId()

    fun reportedEventsIdsFlow(): Flow<List<String>> = blockedEventsDao.getAllIdFlow()

    /**
     * Local-only removal after a server delete. A non-null commentId removes only that comment;
     * otherwise the event row is removed. Exactly one of the two DAO calls runs inside the
     * transaction.
     */
    fun deleteLocally(
        eventId: String,
        // If an event comment is specified instead, delete that comment only
        commentId: String?,
    ) {
        db.runInTransaction {
            if (commentId != null) {
                timelinePostCommentsDao.deleteByCommentId(commentId)
            } else {
                timelineEventsDao.deleteByEventId(eventId)
            }
        }
    }

    companion object {
        /**
         * Page size for the liked-users list and the global timeline, used both in their PagedList
         * configs and by the global boundary callback. User timelines and comments use 20 instead.
         */
        private const val networkPageSize = 50
    }

    /**
     * Tells insertTimelineEvents which stored events to delete before upserting a batch.
     * DoNotOverride deletes none. OverrideAllByUserId keeps only those events of the user that
     * appear in the batch. OverrideAllButUserId calls deleteAllButUserId with its id and is used
     * when the global timeline reloads page 1.
     */
    sealed class OverrideInstruction {
        object DoNotOverride : OverrideInstruction()
        data class OverrideAllByUserId(val userId: Long) : OverrideInstruction()
        data class OverrideAllButUserId(val userId: Long) : OverrideInstruction()
    }
}
