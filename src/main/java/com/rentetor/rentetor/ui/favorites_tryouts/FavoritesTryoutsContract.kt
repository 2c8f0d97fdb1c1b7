/*
 * Defines the contract between the favorite tryouts screen and its view model. The view model
 * exposes read-only LiveData state, receives user actions through ViewActions, and emits one-off
 * navigation steps as ViewInstructions wrapped in Event. ListState is a closed set of variants, so
 * a `when` over it can cover every case.
 */
package com.rentetor.rentetor.ui.favorites_tryouts

import androidx.lifecycle.LiveData
import androidx.paging.PagedList

import com.rentetor.rentetor.core.Event
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.data.GetFavoriteTryoutsUseCase
import com.rentetor.rentetor.domain.model.Place
import com.rentetor.rentetor.domain.model.PlaceOrdering
import com.rentetor.rentetor.domain.model.PlacePrimaryType

interface FavoritesTryoutsContract {

    /**
     * The view only observes these values and never sets them.
     */
    interface ViewState {
        val listState: LiveData<ListState>
        val error: LiveData<Event<Resource.Error>>
        val totalEntriesCount: LiveData<Int>
        val searchQuery: LiveData<String>
        val selectedPrimaryFilter: LiveData<PlacePrimaryType?>
        val selectedSecondaryFilter: LiveData<PlaceOrdering>
        val navigation: LiveData<Event<FavoritesTryoutsContract.ViewInstructions>>

        sealed class ListState {
            // The results value is nullable, so a loading state may come with or without a Results
            // value.
            data class LoadingList(val results: Results?) : ListState()
            data class Results(
                val pagedList: PagedList<GetFavoriteTryoutsUseCase.PagedPlaceItem>,
                val isLoadingMore: Boolean,
                val loadingMoreError: Resource.Error?
            ) : ListState() {
                /**
                 * Only the page's size is printed, so logging a Results value does not print every
                 * item in the paged list.
                 */
                override fun toString(): String {
                    return "Results(pagedList=${pagedList.size}, isLoadingMore=$isLoadingMore, loadingMoreError=$loadingMoreError)"
                }
            }
            object NoResults : ListState()
            object EmptyState : ListState()
            data class Error(val error: Resource.Error) : ListState()
        }
    }
    /**
     * The view calls these methods on user input and permission outcomes, and the view model
     * answers through the ViewState streams.
     */
    interface ViewActions {
        fun searchQueryChanged(query: String)
        fun backClicked()
        fun commonSecondaryFilterClicked(filter: PlaceOrdering)
        fun primaryTypeSelected(type: PlacePrimaryType?)
        fun locationPermissionGranted()
        fun locationPermissionDenied()
        fun placeItemClicked(place: Place)
        fun placeItemMapButtonClicked(place: Place)
        fun emptyStateActionClicked()
        fun retryRequest()
        fun retryLoadPageRequest()
    }
    /**
     * A single object serves both as observable state and as the receiver of actions.
     */
    interface ViewModel : ViewState, ViewActions
    /**
     * These are delivered through the navigation stream; only NavigateToPlaceDetails and
     * ShowPlaceOnMap carry a Place.
     */
    sealed class ViewInstructions {
        object NavigateToMap : ViewInstructions()
        object NavigateBack : ViewInstructions()
        object AskForLocationPermission : ViewInstructions()
        data class NavigateToPlaceDetails(val place: Place) : ViewInstructions()
        data class ShowPlaceOnMap(val place: Place) : ViewInstructions()
        object HideKeyboard : ViewInstructions()
    }
}
