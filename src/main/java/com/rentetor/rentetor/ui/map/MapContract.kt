/*
 * Defines the contract between the map screen's view and its view model. The view model exposes
 * state as LiveData values and takes user input through the ViewActions callbacks. One-off
 * requests travel through navigation and moveCameraEvent, each wrapped in Event, apart from the
 * plain state fields. Location permission requests and results are linked by
 * AskLocationPermissionReason, which goes out in AskForLocationPermission and comes back through
 * the grant and deny callbacks.
 */
package com.rentetor.rentetor.ui.map

import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import com.google.android.gms.maps.model.LatLng
import com.rentetor.rentetor.core.Event
import com.rentetor.rentetor.core.Optional
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.MapFilters
import com.rentetor.rentetor.domain.model.Place
import com.rentetor.rentetor.domain.model.PlacePrimaryType
import com.rentetor.rentetor.domain.model.PlaceSearchResult
import com.rentetor.rentetor.domain.model.TimelineEvent
import com.rentetor.rentetor.domain.model.RentetorAutocompletePrediction

interface MapContract {
    /**
     * Only latLng is required: with the defaults, zoomLevel stays null and the notify flag stays
     * false.
     */
    data class MoveCameraEvent(
        val latLng: LatLng,
        val zoomLevel: Float? = null,
        val notifyCameraViewStateBackToViewModel: Boolean = false

    )

    /**
     * Joins both halves so that one object can be observed for state and also receive every
     * action.
     */
    interface ViewModel : ViewState, ViewActions
    interface ViewState {
        /**
         * Every ViewInstructions value reaches the view through this stream, wrapped in Event,
         * unlike the bare values in the other state fields.
         */
        val navigation: LiveData<Event<ViewInstructions>>

        val hasSelectedFilters: LiveData<Boolean>
        val bottomSheetState: LiveData<BottomSheetState>
        val listState: LiveData<ListState>
        val listPlaces: LiveData<PagedList<Place>>
        /**
         * The list's network status is a Resource, so loading, success and Resource.Error can all
         * arrive on this one stream.
         */
        val listPlacesNetworkState: LiveData<Resource<Boolean?>>
        /**
         * Optional lets "nothing selected" be emitted as a value instead of a null LiveData value.
         */
        val selectedPlace: LiveData<Optional<Place>>

        val mapPinsState: LiveData<MapPinsState>
        val cameraViewState: LiveData<MapCameraViewState>
        val moveCameraEvent: LiveData<Event<MoveCameraEvent>>
        val userTrackingState: LiveData<UserTrackingState>
        val lastKnownUserLocation: LiveData<LatLng>

        val selectedPrimaryType: LiveData<PlacePrimaryType>
        val searchThisAreaState: LiveData<SearchThisAreaState>

        val noResultsForQueryError: LiveData<Event<Unit>>
        val error: LiveData<Event<Resource.Error>>

        val isBottomSheetHideable: LiveData<Boolean>

        /**
         * Puts the pins together with the selection, primary type and filter flag, so one emission
         * carries everything needed to draw the markers. The last three fields are also exposed as
         * separate LiveData above.
         */
        data class MapPinsState(
            val pins: List<Place>,
            val selectedPlace: Place?,
            val selectedPrimaryType: PlacePrimaryType,
            val hasSelectedFilters: Boolean
        )

        /**
         * The view reports this same type back through bottomSheetStateChanged, so state out and
         * action in share one vocabulary.
         */
        enum class BottomSheetState {
            EXPANDED,
            COLLAPSED,
            HIDDEN
        }

        enum class ListState {
            LOADING,
            RESULTS,
            EMPTY_STATE
        }

        enum class UserTrackingState {
            DISABLED,
            ENABLED,
            LOADING
        }

        enum class SearchThisAreaState {
            HIDDEN,
            VISIBLE,
            LOADING
        }

        /**
         * Hidden, Empty and Results are separate cases; only Results carries data, the
         * autocomplete predictions to show.
         */
        sealed class SearchResultsState {
            object Hidden : SearchResultsState()
            object Empty : SearchResultsState()
            data class Results(val results: List<RentetorAutocompletePrediction>) :
                SearchResultsState()
        }
    }

    interface ViewActions {
        fun placeMarkerClicked(place: Place)

        fun placeItemClicked(place: Place)
        fun viewMoreClicked(placeId: Long)
        fun placeItemMapButtonClicked(place: Place)

        fun cameraIdled(state: MapCameraViewState)
        fun cameraMoved(wasUserGesture: Boolean)
        /**
         * This is a separate entry point from cameraIdled, taking the same MapCameraViewState.
         */
        fun cameraIdledWithPendingCameraViewStateNotification(state: MapCameraViewState)
        fun bottomSheetStateChanged(state: MapContract.ViewState.BottomSheetState)
        fun primaryTypeSelected(type: PlacePrimaryType)
        fun filtersClicked()
        fun filtersChanged(filters: MapFilters)

        fun trackingClicked()
        /**
         * The reason passed here is the same enum sent out in AskForLocationPermission, so the
         * view model can tell which request a grant or denial answers.
         */
        fun locationPermissionGranted(reason: AskLocationPermissionReason)
        fun locationPermissionDenied(reason: AskLocationPermissionReason)

        fun retryListClicked()
        fun navigateToFavoriteList()

        fun userExperienceClicked(timelineEvent: TimelineEvent)

        fun addExperienceClicked(selectedPlaceData: Place, justFavorite: Boolean)

        fun searchThisAreaClicked(cameraState: MapCameraViewState)

        fun bubbleShareClicked()
        fun bubblePlaceClicked()
        fun bubbleCommunityFavoritesClicked()
        fun bubbleCloseClicked()

        fun placeItemCommunityFavoritesClicked(place: Place)

        fun clearSearchClicked()
        fun setSearchResult(result: PlaceSearchResult)
    }

    /**
     * Being sealed, these instructions can be handled in an exhaustive when. Objects carry no
     * data, and data classes carry what the destination needs.
     */
    sealed class ViewInstructions {
        data class AskForLocationPermission(val reason: AskLocationPermissionReason) :
            ViewInstructions()

        data class NavigateToPlaceDetails(val place: Place) : ViewInstructions()
        data class OpenGoogleMapsNavigation(val place: Place): ViewInstructions()
        data class NavigateToMyUserExperiences(val placeId: Long) : ViewInstructions()

        data class NavigateToCommunityFavorites(val place: Place) : ViewInstructions()
        object NavigateToFavoriteList : ViewInstructions()
        data class NavigateToPostDetails(val timelineEvent: TimelineEvent) : ViewInstructions()
        data class NavigateToAddExperience(val place: Place, val justFavorite: Boolean) :
            ViewInstructions()

        object ShowFaqs : ViewInstructions()
        object ShowGetInTouch : ViewInstructions()
        object ShowTermsAndConditions : ViewInstructions()
        object ShowAbout : ViewInstructions()
        object ShowSupport : ViewInstructions()
        object HideKeyboard : ViewInstructions()
        data class NavigateToFilters(
            val placePrimaryType: PlacePrimaryType,
            val filters: MapFilters
        ) : ViewInstructions()

        data class NavigateToShare(val place: Place) : ViewInstructions()
    }

    /**
     * These are the two causes for asking for location: START_UP and TRACKING.
     */
    enum class AskLocationPermissionReason {
        START_UP, TRACKING
    }
}
