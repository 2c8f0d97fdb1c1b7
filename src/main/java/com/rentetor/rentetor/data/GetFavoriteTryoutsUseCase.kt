/*
 * Builds a live, paged list of favorite or try-out places for a chosen owner, search text, place
 * type and ordering. run turns the ordering into a LiveData resource of a Query, waiting for the
 * last known location when the ordering is by distance. switchMapLives then calls getDataSource
 * for each successful query and passes loading and failure states through with no data. Friend and
 * partner favorites come from network-paged repository calls. The user's own favorites and
 * try-outs arrive as one complete list, which makeFakePlacePagedList wraps into a single-page
 * listing. Each place is tagged with the requested type, or with its own main type when no type is
 * given.
 */
package com.rentetor.rentetor.data

import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PageKeyedDataSource
import com.google.android.gms.maps.model.LatLng
import com.snakydesign.livedataextensions.liveDataOf
import com.snakydesign.livedataextensions.livedata.NonnullLiveData
import com.snakydesign.livedataextensions.mapLives
import com.snakydesign.livedataextensions.switchMapLives
import com.rentetor.rentetor.core.PagedListing
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.Place
import com.rentetor.rentetor.domain.model.PlaceOrdering
import com.rentetor.rentetor.domain.model.PlacePrimaryType
import com.rentetor.rentetor.domain.model.ReminderPlaceStatus
import com.rentetor.rentetor.domain.model.User
import com.rentetor.rentetor.extensions.mapResourceData
import com.rentetor.rentetor.extensions.normalizeToAscii
import com.rentetor.rentetor.extensions.toCompletable
import com.rentetor.rentetor.utils.LocationService
import kotlinx.android.parcel.Parcelize

class GetFavoriteTryoutsUseCase(
    private val placesRepository: PlacesRepository,
    private val usersRepository: UsersRepository,
    private val partnersRepository: PartnersRepository,
    private val locationService: LocationService
) {

    /**
     * Each case selects which repository call getDataSource makes. Because the cases are
     * Parcelable, a filter can be written to a Parcel.
     */
    sealed class ContentFilter : Parcelable {
        sealed class Favorites : ContentFilter() {

            @Parcelize
            object Mine : Favorites()

            @Parcelize
            data class Friend(val friend: User) : Favorites()

            @Parcelize
            data class Partner(val partner: User) : Favorites()
        }

        sealed class Tryouts : ContentFilter() {

            @Parcelize
            object Mine : Tryouts()
        }
    }

    /**
     * Favorite and TryOut hand their private constructor values up to the base class, so callers
     * read place and primaryType from the base. Only TryOut also carries a reminder status.
     */
    sealed class PagedPlaceItem(val place: Place, val primaryType: PlacePrimaryType) {
        data class Favorite(
            private val _place: Place,
            private val _primaryType: PlacePrimaryType
        ) : PagedPlaceItem(_place, _primaryType)

        data class TryOut(
            private val _place: Place,
            private val _primaryType: PlacePrimaryType,
            val reminderStatus: ReminderPlaceStatus
        ) : PagedPlaceItem(_place, _primaryType)
    }

    fun run(
        contentFilter: ContentFilter,
        searchQuery: String = "",
        type: PlacePrimaryType?,
        placeOrdering: PlaceOrdering
    ): LiveData<Resource<PagedListing<PagedPlaceItem>>> {
        // CLOSEST follows the location resource, so its Loading and Failure states reach the
        // switch below. CHRONOLOGICALLY emits Success immediately. ALPHABETIC throws before any
        // LiveData is returned.
        return when (placeOrdering) {
            PlaceOrdering.CLOSEST -> locationService.getLastKnownLocation().mapResourceData {
                Query(
                    contentFilter,
                    searchQuery.normalizeToAscii(),
                    type,
                    Ordering.Closest(LatLng(it.latitude, it.longitude))
                )
            }
            PlaceOrdering.CHRONOLOGICALLY -> liveDataOf(
                Resource.Success(Query(contentFilter, searchQuery.normalizeToAscii(), type, Ordering.MostRecent))
            )
            PlaceOrdering.ALPHABETIC -> throw IllegalArgumentException()
        }.switchMapLives {
            when (it) {
                is Resource.Loading -> liveDataOf(Resource.Loading(null))
                is Resource.Success -> getDataSource(it.data).mapLives { listing ->
                    Resource.Success(listing)
                }
                is Resource.Failure -> liveDataOf(Resource.Failure(null, it.error))
            }
        }
    }

    private fun getDataSource(query: Query): LiveData<PagedListing<PagedPlaceItem>> {
        // Only MostRecent maps to CHRONOLOGICALLY. Every Closest ordering maps to CLOSEST.
        val placeOrdering = if (query.ordering == Ordering.MostRecent)
            PlaceOrdering.CHRONOLOGICALLY
        else
            PlaceOrdering.CLOSEST

        // The location is null for MostRecent, so the repositories receive a location only when
        // the ordering is by distance.
        val location = (query.ordering as? Ordering.Closest)?.location

        // For friends and partners, the mapping lambda tags each place with query.type or, when
        // that is null, the place's mainType. So with no type filter, a place is tagged with its
        // own main type.
        return when (val contentFilter = query.contentFilter) {
            is ContentFilter.Favorites.Friend -> NonnullLiveData(
                usersRepository.getPagedUserFavoritesNetwork(
                    contentFilter.friend.id,
                    query.searchQuery,
                    query.type,
                    placeOrdering,
                    location
                ) { PagedPlaceItem.Favorite(it, query.type ?: it.mainType) }
            )
            is ContentFilter.Favorites.Partner -> NonnullLiveData(
                partnersRepository.getPagedPartnerFavoritesNetwork(
                    contentFilter.partner.id,
                    query.searchQuery,
                    query.type,
                    placeOrdering,
                    location
                ) { PagedPlaceItem.Favorite(it, query.type ?: it.mainType) }
            )

            // The user's own lists differ only in the repository call and in the areTryouts flag,
            // which decides whether items become TryOut or Favorite.
            ContentFilter.Favorites.Mine -> makeFakePlacePagedList(query.type, false) {
                placesRepository.loadFavorites(query.searchQuery, query.type, placeOrdering, location, false)
            }
            ContentFilter.Tryouts.Mine -> makeFakePlacePagedList(query.type, true) {
                placesRepository.loadReminders(query.searchQuery, query.type, placeOrdering, location, false)
            }
        }
    }

    // Wraps a fully loaded list of places into a single-page paged listing.
    private fun makeFakePlacePagedList(
        type: PlacePrimaryType?,
        areTryouts: Boolean,
        provider: () -> LiveData<Resource<List<Place>>>
    ): LiveData<PagedListing<PagedPlaceItem>> {
        // The provider is called once per getDataSource call. Every later emission of request
        // builds a new factory and a new PagedListing.
        val request = provider()
        return request.mapLives {
            val factory = object : DataSource.Factory<Int, PagedPlaceItem>() {
                override fun create(): DataSource<Int, PagedPlaceItem> {
                    return object : PageKeyedDataSource<Int, PagedPlaceItem>() {

                        override fun loadInitial(
                            params: LoadInitialParams<Int>,
                            callback: LoadInitialCallback<Int, PagedPlaceItem>
                        ) {
                            // When the resource carries no data, as while it is loading,
                            // loadInitial returns without calling the callback, so that emission
                            // delivers no items.
                            val data = it.data ?: return
                            // Passing null for both the previous and the next key marks the list
                            // as having no further pages. The whole list is therefore delivered in
                            // this one call.
                            callback.onResult(
                                data.map { place ->
                                    if (areTryouts)
                                        PagedPlaceItem.TryOut(
                                            place,
                                            type ?: place.mainType,
                                            place.reminderStatus!!
                                        )
                                    else
                                        PagedPlaceItem.Favorite(place, type ?: place.mainType)
                                },
                                null,
                                null
                            )
                        }

                        override fun loadAfter(
                            params: LoadParams<Int>,
                            callback: LoadCallback<Int, PagedPlaceItem>
                        ) {
                            // No adjacent pages exist, so a call here throws.
                            throw IllegalStateException()
                        }

                        override fun loadBefore(
                            params: LoadParams<Int>,
                            callback: LoadCallback<Int, PagedPlaceItem>
                        ) {
                            throw IllegalStateException()
                        }
                    }
                }
            }

            // The page size of 1 does not limit the result, since loadInitial returns every item
            // at once. The second argument is a fixed Success(Unit), the third follows request as
            // a completable, and the last two arguments are empty lambdas.
            PagedListing(
                LivePagedListBuilder(factory, 1).build(),
                MutableLiveData(Resource.Success(Unit)),
                request.toCompletable(),
                {},
                {}
            )
        }
    }

    /**
     * Equality as a data class means that identical searches produce equal Query values.
     */
    private data class Query(
        val contentFilter: ContentFilter,
        val searchQuery: String,
        val type: PlacePrimaryType?,
        val ordering: Ordering
    )

    /**
     * Closest carries the device location used for distance ordering, while MostRecent needs no
     * data.
     */
    private sealed class Ordering {
        data class Closest(val location: LatLng) : Ordering()
        object MostRecent : Ordering()
    }
}
