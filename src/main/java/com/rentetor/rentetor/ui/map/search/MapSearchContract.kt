/*
 * Defines the contract between the map search view and its view model: the view observes the
 * ViewState LiveData values and calls ViewActions, and ViewModel joins both into one type.
 * Navigation and errors are wrapped in Event, while the query, the results state and the loading
 * flags are plain values. SearchResultsState tells the view whether to show live predictions, a
 * search error or the stored history, and each of the two lists has its own empty case.
 */
package com.rentetor.rentetor.ui.map.search

import android.os.Parcelable
import androidx.lifecycle.LiveData
import com.google.android.gms.maps.model.LatLng
import com.rentetor.rentetor.core.Event
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.PlaceSearchResult
import com.rentetor.rentetor.domain.model.RentetorAutocompletePrediction
import kotlinx.android.parcel.Parcelize

interface MapSearchContract {

    interface ViewState {
        val navigation: LiveData<Event<ViewInstructions>>
        val searchQuery: LiveData<String>
        val searchResultsState: LiveData<SearchResultsState>
        val areSearchResultsLoading: LiveData<Boolean>
        /**
         * This is nullable so it can say that no single result is loading, unlike the list-wide
         * Boolean in areSearchResultsLoading.
         */
        val searchResultLoadingPlaceId: LiveData<String?>
        val error: LiveData<Event<Resource.Error>>

        sealed class SearchResultsState {
            object SearchResultsEmpty : SearchResultsState()
            data class SearchResults(val results: List<RentetorAutocompletePrediction>) : SearchResultsState()
            data class SearchError(val error: Resource.Error) : SearchResultsState()
            data class ResultsHistory(val results: List<PlaceSearchResult>) : SearchResultsState()
            object ResultsHistoryEmptyState : SearchResultsState()
        }
    }

    interface ViewActions {
        fun searchQueryChanged(query: String)
        fun searchResultClicked(result: RentetorAutocompletePrediction)
        fun resultHistoryClicked(resultHistory: PlaceSearchResult)
        fun removeResultHistoryClicked(resultHistory: PlaceSearchResult)
        fun showSearch()
        fun hideSearch()
        fun clearSearch()
        fun retrySearch()
        fun searchConfirmPressed()
        fun setSearchArea(area: SearchArea)
    }

    sealed class ViewInstructions {
        data class ShowPlaceOnMap(val placeSearchResult: PlaceSearchResult) : ViewInstructions()
        data class ShowSearch(val searchArea: SearchArea) : ViewInstructions()
        object HideKeyboard : ViewInstructions()
        object CloseSearch : ViewInstructions()
    }

    /**
     * One implementation serves both observing and acting, so the view needs only one reference.
     */
    interface ViewModel : ViewState, ViewActions

    /**
     * It is Parcelable, so a search area can be written into a Bundle or an Intent.
     */
    @Parcelize
    data class SearchArea(val position: LatLng, val radius: Double) : Parcelable
}
