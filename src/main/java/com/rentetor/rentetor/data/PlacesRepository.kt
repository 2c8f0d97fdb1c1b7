/*
 * Connects the place screens to RentetorService and the Room DAOs. Changes go to the server first,
 * and wherever the shown code then writes to a DAO, it does so only after a success; reads come as
 * LiveData or Flow straight from the DAOs. Each LiveData call wraps the service response in a
 * NonnullMediatorLiveData that starts as Resource.Loading and is filled by its observer. The
 * suspend variants return ResultKt with the data mapped to Unit. A nearby search first clears the
 * nearby table, then pages network results through saveNearbyPlacesCallAction into that table, and
 * the list reads back from it.
 */
package com.rentetor.rentetor.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.paging.PagedList
import com.airbnb.epoxy.EpoxyAsyncUtil
import com.google.android.gms.maps.model.LatLng
import com.snakydesign.livedataextensions.livedata.NonnullMediatorLiveData
import com.rentetor.rentetor.core.AppExecutors
import com.rentetor.rentetor.core.FetchStrategy
import com.rentetor.rentetor.core.PagedListing
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.core.ResultKt
import com.rentetor.rentetor.core.RentetorApiErrorResponse
import com.rentetor.rentetor.core.RentetorApiResponse
import com.rentetor.rentetor.core.RentetorApiSuccessResponse
import com.rentetor.rentetor.core.RentetorErrorResponse
import com.rentetor.rentetor.data.mapper.MapFiltersDomainNetworkMapper
import com.rentetor.rentetor.data.mapper.PlacePrimaryTypeDomainNetworkMapper
import com.rentetor.rentetor.data.mapper.UserDomainNetworkMapper
import com.rentetor.rentetor.data.paginated_source.NearbyPlacesBoundaryCallback
import com.rentetor.rentetor.database.AppDatabase
import com.rentetor.rentetor.database.dao.FavoritePlacesDao
import com.rentetor.rentetor.database.dao.NearbyPlacesDao
import com.rentetor.rentetor.database.dao.PlacesDao
import com.rentetor.rentetor.database.dao.PreferenceStorage
import com.rentetor.rentetor.database.dao.ReminderPlacesDao
import com.rentetor.rentetor.database.dao.TimelineEventsDao
import com.rentetor.rentetor.domain.model.MapFilters
import com.rentetor.rentetor.domain.model.Place
import com.rentetor.rentetor.domain.model.PlaceOrdering
import com.rentetor.rentetor.domain.model.PlacePrimaryType
import com.rentetor.rentetor.domain.model.PlaceSearchResult
import com.rentetor.rentetor.domain.model.RentetorAutocompletePrediction
import com.rentetor.rentetor.domain.model.User
import com.rentetor.rentetor.extensions.toExecutor
import com.rentetor.rentetor.network.RentetorService
import com.rentetor.rentetor.network.model.Empty
import com.rentetor.rentetor.network.model.IncompletePlaceResult
import com.rentetor.rentetor.network.model.UserResult
import com.rentetor.rentetor.network.paginated_source.PlaceFavoritesDataSource
import com.rentetor.rentetor.utils.AnalyticsHelper
import com.rentetor.rentetor.utils.LivePagedListBuilderUtils
import com.rentetor.rentetor.utils.MapUtils
import kotlinx.coroutines.flow.Flow

/**
 * Repository of places: my favorites and tryouts (reminders) with their notes, place details,
 * the nearby search of the map and the place search. The server is the source of truth; each
 * successful call is written to the database, which is what the screens observe.
 */
class PlacesRepository(
    val appExecutors: AppExecutors,
    val db: AppDatabase,
    val placesDao: PlacesDao,
    val favoritePlacesDao: FavoritePlacesDao,
    val reminderPlacesDao: ReminderPlacesDao,
    val rentetorService: RentetorService,
    val preferenceStorage: PreferenceStorage,
    val timelineEventsDao: TimelineEventsDao,
    val nearbyPlacesDao: NearbyPlacesDao,
    val analyticsHelper: AnalyticsHelper
) {

    /**
     * A nearby search: the places found so far (for the map pins), the same places paged (for
     * the list), the state of the page requests and a retry of the failed ones.
     */
    data class NearbyPagedListing(
        val data: LiveData<List<Place>>,
        val pagedList: LiveData<PagedList<Place>>,
        val networkState: LiveData<Resource<Boolean?>>,
        val retry: () -> Unit
    ) {
        /**
         * Another name for data, so callers can read the cached places either way.
         */
        val cachedList: LiveData<List<Place>>
            get() = data
    }

    /**
     * Every place stored by the current nearby search.
     */
    val cachedNearby: LiveData<List<Place>> =
        Transformations.map(nearbyPlacesDao.getAll()) { CachedNearbyPlacesMapper(it) }

    /**
     * Without this JvmName the getter would compile to getFavoritesCount(), which clashes with the
     * function of that name below. The same applies to reminderCount.
     */
    @get:JvmName("favoritesCountLiveData")
    val favoritesCount: LiveData<Int>
        get() = favoritePlacesDao.getFavoritePlacesCount()

    @get:JvmName("reminderCountLiveData")
    val reminderCount: LiveData<Int>
        get() = reminderPlacesDao.getReminderPlacesCount()

    /**
     * Pages fetched by a nearby search are handed here and saved by NearbyPlacesSaveObserver.
     */
    private val saveNearbyPlacesCallAction =
        MutableLiveData<Pair<List<IncompletePlaceResult>, () -> Unit>>()

    /**
     * Runs once per repository instance, so exactly one save observer is registered on
     * saveNearbyPlacesCallAction for all nearby searches.
     */
    init {
        // observeForever must be called on the main thread.
        appExecutors.mainThread().execute {
            // observeForever needs no lifecycle owner, so every pair posted to
            // saveNearbyPlacesCallAction is delivered even while no screen is observing.
            saveNearbyPlacesCallAction.observeForever(NearbyPlacesSaveObserver(this))
        }
    }

    /**
     * Each call builds a new bound resource, so every caller gets its own load. forceFetch, the
     * filters, the order and the location are all passed through unchanged.
     */
    fun loadFavorites(
        searchQuery: String?,
        type: PlacePrimaryType?,
        order: PlaceOrdering,
        currentLocation: LatLng?,
        forceFetch: Boolean
    ): LiveData<Resource<List<Place>>> = FavoritesNetworkBoundResource(
        this, forceFetch, searchQuery, type, currentLocation, order, appExecutors
    ).asLiveData()

    fun loadReminders(
        searchQuery: String?,
        type: PlacePrimaryType?,
        order: PlaceOrdering,
        currentLocation: LatLng?,
        forceFetch: Boolean
    ): LiveData<Resource<List<Place>>> = ReminderNetworkBoundResource(
        this, forceFetch, searchQuery, type, currentLocation, order, appExecutors
    ).asLiveData()

    /**
     * FetchStrategy.ALWAYS is the default, so callers that omit the strategy get a server request
     * on every call.
     */
    fun loadPlaceDetailsSolo(
        placeId: Long,
        withUser: Boolean,
        fetchStrategy: FetchStrategy = FetchStrategy.ALWAYS
    ): LiveData<Resource<Place>> = PlaceDetailsSoloNetworkBoundResource(
        this, placeId, withUser, fetchStrategy, appExecutors
    ).asLiveData()

    /**
     * Read only from the local database, so the answer reflects the last favorites written there,
     * not a server query.
     */
    fun isPlaceFavorite(placeId: Long): LiveData<Boolean> = favoritePlacesDao.isPlaceFavorite(placeId)

    fun getFavoritesCount(): LiveData<Int> = favoritePlacesDao.getFavoritePlacesCount()

    fun getReminderCount(): LiveData<Int> = reminderPlacesDao.getReminderPlacesCount()

    fun getFavoritesCountFlow(): Flow<Int> = favoritePlacesDao.getFavoritePlacesCountFlow()

    fun getReminderCountFlow(): Flow<Int> = reminderPlacesDao.getReminderPlacesCountFlow()

    /**
     * The result starts as Loading(null). AddFavoriteObserver receives the service response
     * together with result, so later states come from that observer.
     */
    fun addFavorite(placeId: Long): LiveData<Resource<Unit>> {
        val result = NonnullMediatorLiveData<Resource<Unit>>(Resource.Loading(null))
        // A Throwable built here records the stack of this call at construction time.
        result.addSource(rentetorService.addFavorite(placeId), AddFavoriteObserver(this, Throwable(), result))
        return result
    }

    /**
     * placeId holds the id of the favorite (FavoritePlaceStatus.id), which the server deletes.
     */
    fun removeFavorite(placeId: Long): LiveData<Resource<Unit>> {
        // preferenceStorage.rentetorUserId must be set before calling: the !! throws if it is
        // null.
        val result = NonnullMediatorLiveData<Resource<Unit>>(Resource.Loading(null))
        result.addSource(
            rentetorService.removeFavorite(placeId),
            RemoveFavoriteObserver<Unit>(this, Throwable(), placeId, preferenceStorage.rentetorUserId!!, result)
        )
        return result
    }

    /**
     * Called from a coroutine. The service result is returned as it is, with its success data
     * replaced by Unit.
     */
    suspend fun addFavoriteSus(placeId: Long): ResultKt<Unit> {
        val result = rentetorService.addFavoriteSus(placeId)
        // The local update runs only for ResultKt.Success, so a failed request leaves the database
        // unchanged.
        if (result is ResultKt.Success) addFavoriteSus(result)
        return result.mapResultData { }
    }

    /**
     * Unlike removeFavorite, this takes the place id and calls the server's remove-by-place-id
     * endpoint.
     */
    suspend fun removeFavoriteSus(placeId: Long): ResultKt<Unit> {
        val result = rentetorService.removeFavoriteByPlaceIdSus(placeId)
        // placeId is passed along with the result, so the local removal can find the row by place.
        if (result is ResultKt.Success) removeFavoriteSus(placeId, result)
        return result.mapResultData { }
    }

    /**
     * Like removeFavorite, this needs a stored user id: the !! throws if it is null.
     */
    fun addReminder(placeId: Long): LiveData<Resource<Unit>> {
        val result = NonnullMediatorLiveData<Resource<Unit>>(Resource.Loading(null))
        result.addSource(
            rentetorService.addReminder(placeId),
            AddReminderObserver(this, Throwable(), preferenceStorage.rentetorUserId!!, result)
        )
        return result
    }

    /**
     * placeId holds the id of the reminder (ReminderPlaceStatus.id), which the server deletes.
     */
    fun removeReminder(placeId: Long): LiveData<Resource<Unit>> {
        // The reminder id is handed to the observer, which receives the server response for that
        // same id.
        val result = NonnullMediatorLiveData<Resource<Unit>>(Resource.Loading(null))
        result.addSource(rentetorService.removeReminder(placeId), RemoveReminderObserver<Unit>(this, placeId, result))
        return result
    }

    suspend fun addReminderSus(placeId: Long): ResultKt<Unit> {
        val result = rentetorService.addReminderSus(placeId)
        if (result is ResultKt.Success) addReminderSus(result)
        return result.mapResultData { }
    }

    /**
     * The local row is removed by reminder id, and only after the server reports success.
     */
    suspend fun removeReminderSus(reminderId: Long): ResultKt<Unit> {
        val result = rentetorService.removeReminderSus(reminderId)
        if (result is ResultKt.Success) reminderPlacesDao.removeReminderSus(reminderId)
        return result.mapResultData { }
    }

    /**
     * Removes the tryout of the place, by the place's id.
     */
    suspend fun deleteFromReminder(placeId: Long): Resource<Unit> {
        // Deletes by place id both on the server and, after a success, in the local reminder
        // table.
        val result = rentetorService.removeReminderByPlaceIdSus(placeId)
        if (result is ResultKt.Success) reminderPlacesDao.removeReminderByPlaceIdSus(placeId)
        // Unlike the other suspend calls, this converts the ResultKt to a Resource for its
        // callers.
        return result.mapResultData { }.toResource()
    }

    /**
     * All three note calls share saveTryoutNote; they differ only in the endpoint and in the note
     * written locally, which is null for a delete.
     */
    fun addTryoutNote(reminderId: Long, note: String): LiveData<Resource<Unit>> =
        saveTryoutNote(rentetorService.addTryoutNote(reminderId, note), reminderId, note)

    fun editTryoutNote(reminderId: Long, note: String): LiveData<Resource<Unit>> =
        saveTryoutNote(rentetorService.editTryoutNote(reminderId, note), reminderId, note)

    fun deleteTryoutNote(reminderId: Long): LiveData<Resource<Unit>> =
        saveTryoutNote(rentetorService.deleteTryoutNote(reminderId), reminderId, null)

    /**
     * A null note deletes the note; any other note is written over the current one.
     */
    fun updateTryoutNote(reminderId: Long, note: String?): LiveData<Resource<Unit>> =
        if (note == null) deleteTryoutNote(reminderId) else editTryoutNote(reminderId, note)

    /**
     * The note is stored locally only after the server accepted it.
     */
    private fun saveTryoutNote(
        call: LiveData<RentetorApiResponse<Empty>>,
        reminderId: Long,
        note: String?
    ): LiveData<Resource<Unit>> {
        // Starts at Loading(null) until the server answers.
        val result = NonnullMediatorLiveData<Resource<Unit>>(Resource.Loading(null))
        // Each of the three response kinds is handled. Both error kinds become Failure with no
        // data and the API error.
        result.addSource(call) { response ->
            when (response) {
                is RentetorApiSuccessResponse -> appExecutors.diskIO().execute {
                    // Written on the disk executor, not the thread delivering the response, since
                    // the DAO call is blocking.
                    reminderPlacesDao.updateNote(reminderId, note)
                    // postValue is used because this runs off the main thread. It comes after
                    // updateNote, so Success is seen only once the note is stored.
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
     * Starts a new nearby search: the places of the previous search are cleared, then pages are
     * fetched around cameraPosition as the list needs them.
     */
    fun loadNearbyPaged(
        cameraPosition: LatLng,
        visibleCameraRadius: Double,
        bounds: MapUtils.Bounds,
        placePrimaryTypesFilter: PlacePrimaryType,
        filters: MapFilters
    ): LiveData<NearbyPagedListing> {
        // Wraps the shared saveNearbyPlacesCallAction, so each page fetched by this search reaches
        // the save observer registered in init.
        val saveCallback = SaveNearbyPlacesCallCallback(saveNearbyPlacesCallAction)
        // orEmpty() turns a null page into an empty list before it is saved. The domain filters
        // are mapped to their network form once, here.
        val boundaryCallback = NearbyPlacesBoundaryCallback(
            rentetorService,
            { response, doAfter -> saveCallback(response.orEmpty(), doAfter) },
            appExecutors.networkIO(),
            NEARBY_PAGE_SIZE,
            cameraPosition,
            visibleCameraRadius,
            PlacePrimaryTypeDomainNetworkMapper.mapFromDomain(placePrimaryTypesFilter),
            MapFiltersDomainNetworkMapper.mapFromDomain(filters)
        )
        // Placeholders are off, so the list holds only rows already loaded. NEARBY_PAGE_SIZE sets
        // both the paging window and the size passed to the boundary callback.
        val config = PagedList.Config.Builder()
            .setEnablePlaceholders(false)
            .setPageSize(NEARBY_PAGE_SIZE)
            .build()
        // The list pages from the nearby table, mapping each row to a Place, so network pages
        // appear only after they are saved.
        val sourceFactory = nearbyPlacesDao.getAllPaged().map { NearbyPlaceQueryToDomain.apply(it) }

        // Carries no data; it only signals that the old rows are gone.
        val cleared = MutableLiveData<ResultKt.Success<Unit>>()
        appExecutors.diskIO().execute {
            // Runs on the disk executor before the signal is posted, so cleared emits only after
            // the previous search's places are deleted.
            nearbyPlacesDao.deleteAll()
            cleared.postValue(ResultKt.Success(Unit))
        }
        val result = MediatorLiveData<NearbyPagedListing>()
        // The observer on cleared gets its first value only after deleteAll returns, so a listing
        // handed to it never starts from old rows.
        result.addSource(cleared, NearbyPagedListingObserver<Place>(this, config, boundaryCallback, sourceFactory, result))
        return result
    }

    fun placeAutocomplete(
        position: LatLng,
        radius: Double,
        query: String
    ): LiveData<Resource<List<RentetorAutocompletePrediction>>> {
        // The position is sent as separate latitude and longitude, together with the radius and
        // the raw query.
        val result = NonnullMediatorLiveData<Resource<List<RentetorAutocompletePrediction>>>(Resource.Loading(null))
        result.addSource(
            rentetorService.placesAutoComplete(position.latitude, position.longitude, radius, query),
            PlaceAutocompleteObserver<Unit>(result)
        )
        return result
    }

    fun loadPlaceSearchResult(
        prediction: RentetorAutocompletePrediction,
        searchQuery: String?
    ): LiveData<Resource<PlaceSearchResult>> {
        // A null searchQuery reaches the observer as an empty string. The prediction's placeId is
        // used to look up the place by Google place id.
        val result = NonnullMediatorLiveData<Resource<PlaceSearchResult>>(Resource.Loading(null))
        result.addSource(
            rentetorService.getIncompletePlaceByGooglePlaceId(prediction.placeId),
            PlaceSearchResultObserver<Unit>(this, Throwable(), searchQuery.orEmpty(), result, prediction)
        )
        return result
    }

    /**
     * The community members who have the place among their favorites, fetched page by page.
     */
    fun getPlaceFavoriteUsers(placeId: Long): PagedListing<User> {
        // The factory requests pages on the network executor and exposes each data source it
        // creates through sourceLiveData.
        val sourceFactory = PlaceFavoritesDataSource.Factory(placeId, rentetorService, appExecutors.networkIO())
        // Each UserResult is mapped with the current user id, which is read from preferenceStorage
        // every time an item is mapped.
        val livePagedList = LivePagedListBuilderUtils.build(
            null,
            PagedList.Config.Builder()
                .setEnablePlaceholders(false)
                .setPageSize(20)
                .build(),
            null,
            sourceFactory.map { item: UserResult ->
                UserDomainNetworkMapper(preferenceStorage.rentetorUserId!!).mapToDomain(item)
            },
            EpoxyAsyncUtil.getAsyncBackgroundHandler().toExecutor(),
            appExecutors.networkIO()
        )
        // switchMap follows the latest data source, so the states come from the source created
        // after an invalidate. Refresh and retry do nothing while no source exists yet.
        return PagedListing(
            pagedList = livePagedList,
            networkState = Transformations.switchMap(sourceFactory.sourceLiveData) { it.networkState },
            refreshState = Transformations.switchMap(sourceFactory.sourceLiveData) { it.initialLoad },
            refresh = { sourceFactory.sourceLiveData.value?.invalidate() },
            retry = { sourceFactory.sourceLiveData.value?.retryAllFailed() }
        )
    }

    companion object {
        /**
         * Shared by the boundary callback and the PagedList config, so one network page matches
         * one list page.
         */
        private const val NEARBY_PAGE_SIZE = 20
    }
}
