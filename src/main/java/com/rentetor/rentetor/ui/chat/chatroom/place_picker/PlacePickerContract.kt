/*
 * Defines the contract between the place picker screen and its view model. The view observes the
 * ViewState LiveData streams and reports user input and permission results through ViewActions. It
 * receives navigation steps as ViewInstructions wrapped in Event on the navigation stream.
 * ListState covers the list from empty through loading, results and error.
 */
package com.rentetor.rentetor.ui.chat.chatroom.place_picker

import androidx.lifecycle.LiveData
import androidx.paging.PagedList

import com.rentetor.rentetor.core.Event
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.data.GetFavoriteTryoutsUseCase.ContentFilter
import com.rentetor.rentetor.data.GetFavoriteTryoutsUseCase.PagedPlaceItem
import com.rentetor.rentetor.domain.model.Place
import com.rentetor.rentetor.domain.model.PlaceOrdering
import com.rentetor.rentetor.domain.model.PlacePrimaryType

interface PlacePickerContract {

    /**
     * One object implements both sides, so the view reads state and sends actions through the same
     * reference.
     */
    interface ViewModel : ViewState, ViewActions

    interface ViewState {
        val placesListState: LiveData<ListState>
        val selectedContentFilter: LiveData<ContentFilter>
        val searchQuery: LiveData<String>
        val error: LiveData<Event<Resource.Error>>
        val navigation: LiveData<Event<ViewInstructions>>
        /**
         * Null means no primary type is chosen, which matches the nullable argument of
         * primaryTypeSelected.
         */
        val selectedPrimaryFilter: LiveData<PlacePrimaryType?>
        val selectedSecondaryFilter: LiveData<PlaceOrdering>

        sealed class ListState {
            object EmptyState : ListState()
            object NoResults : ListState()
            data class Error(val error: Resource.Error) : ListState()
            // Results is nullable, so a reload can keep showing the previous page list, or show
            // nothing on a first load.
            data class LoadingList(val results: Results?) : ListState()
            data class Results(
                val pagedList: PagedList<PagedPlaceItem>,
                val isLoadingMore: Boolean,
                val loadingMoreError: Resource.Error?
            ) : ListState() {
                /**
                 * Prints only the list size, so a list of 40 items logs as pagedList=40 instead of
                 * listing every item.
                 */
                override fun toString(): String {
                    return "Results(pagedList=${pagedList.size}, " +
                            "isLoadingMore=$isLoadingMore, " +
                            "loadingMoreError=$loadingMoreError)"
                }

            }
        }
    }

    interface ViewActions {
        fun locationPermissionGranted()
        fun locationPermissionDenied()
        fun primaryTypeSelected(filter: PlacePrimaryType?)
        fun secondaryFilterChanged(filter: PlaceOrdering)
        fun contentFilterChanged(filter: ContentFilter)
        fun searchQueryChanged(query: String)
        fun placeClicked(place: Place)
        fun emptyStateActionClicked()
        fun retryRequest()
        fun retryLoadPageRequest()
    }

    sealed class ViewInstructions {
        object AskForLocationPermission : ViewInstructions()
        object NavigateToMap : ViewInstructions()
        data class SelectPlace(val place: Place) : ViewInstructions()
    }
}
