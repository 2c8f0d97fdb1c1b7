/*
 * Defines the contract between the place bubble on the map and the view model behind it. The view
 * observes ViewState, whose LiveData fields hold what to display, and calls ViewActions methods in
 * response to clicks and text input. ViewModel joins both interfaces. Results other than display
 * state come back through navigation as ViewInstruction values and through error, both wrapped in
 * Event. The tryout note and the experiences section are sealed state classes, so the view renders
 * one variant of each at a time.
 */
package com.rentetor.rentetor.ui.map.place_bubble

import androidx.lifecycle.LiveData
import com.rentetor.rentetor.core.Event
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.Place
import com.rentetor.rentetor.domain.model.PlacePrimaryType
import com.rentetor.rentetor.domain.model.TimelineEvent
import com.rentetor.rentetor.domain.model.UserAvatar
import com.rentetor.rentetor.ui.experiences.UserExperiencesAdapter

interface PlaceBubbleContract {

    /**
     * The read-only side of the contract. Every member is a LiveData the view observes, and a
     * member is nullable where its value may be absent, such as photo, comment or distance.
     */
    interface ViewState {

        /**
         Visibility
         **/

        val isVisible: LiveData<Boolean> // Whole bubble visibility

        /**
         Information
         **/

        val placeName: LiveData<String>

        // Place types

        val mainPlaceType: LiveData<PlacePrimaryType>

        // Photo

        val photo: LiveData<String?>

        // Place review

        val totalNumberOfCommunityFavorites: LiveData<Int>

        val communityFavoritesUsersAvatars: LiveData<List<UserAvatar>>

        val isShowingSavedToYourFavorite: LiveData<Boolean>

        val isShowingClaimedBadge: LiveData<Boolean>

        // Action

        val isFavorite: LiveData<Boolean>
        /**
         * Each action has its own loading flag, kept apart from its value flag, so favorite and
         * reminder progress can be shown independently of each other.
         */
        val isFavoriteLoading: LiveData<Boolean>

        val isReminderLoading: LiveData<Boolean>

        val isGetDirectionsShowing: LiveData<Boolean>

        val isCommunityFavoritesVisible: LiveData<Boolean>

        val isTryout: LiveData<Boolean>

        val distanceToPlaceInMeters: LiveData<Float?>

        /**
         User
         **/

        val userAvatar: LiveData<String?> // User avatar

        // Experiences

        val myExperiences: LiveData<ExperiencesState>

        val placeComment: LiveData<String?>

        val tryoutNoteState: LiveData<TryoutNoteState>

        val currentUserAvatar: LiveData<String?>

        /**
         Navigation
         **/

        val navigation: LiveData<Event<ViewInstruction>>

        /**
         * Errors arrive as Resource.Error wrapped in Event, on a stream separate from navigation.
         */
        val error: LiveData<Event<Resource.Error>>

        /**
         * Each variant pairs with the ViewActions methods named after it: Empty with
         * tryoutNoteEmptyStateClicked, Inserting with the tryoutNoteInserting methods, and Present
         * with the tryoutNotePresent methods. Hidden means the note section is not shown.
         */
        sealed class TryoutNoteState {

            object Hidden : TryoutNoteState()

            object Empty : TryoutNoteState()

            data class Inserting(
                val noteInput: String,
                val saveButtonState: SaveButtonState
            ) : TryoutNoteState()

            data class Present(val noteText: String, val tryoutCreatedAt: Long) :
                TryoutNoteState()

            // Editing has the same fields as Inserting. The separate type lets the view tell an
            // edit of an existing note from a first entry.
            data class Editing(
                val noteInput: String,
                val saveButtonState: SaveButtonState
            ) : TryoutNoteState()

            enum class SaveButtonState {
                DISABLED, LOADING, ENABLED
            }
        }

    }

    interface ViewActions {

        /**
         * Accepts null as well as a place.
         */
        fun setSelectedPlace(place: Place?)

        fun placeDetailsClicked()

        fun routeClicked()

        fun viewMoreClicked()

        fun closeClicked()

        fun communityFavoriteClicked()

        fun savedToYourFavoriteClicked()

        fun favoriteClicked()

        fun addExperienceClicked()

        fun reminderClicked()

        fun shareClicked()

        fun userExperienceClicked(timelineEvent: TimelineEvent)

        /**
         * The flag has the same meaning as the field of ShowRemoveFavoriteDialog, so the view can
         * return the value that the dialog was opened with.
         */
        fun removingFavoriteByAlertDialog(isRemovingFavoriteByAddingReminder: Boolean)

        fun tryoutNoteEmptyStateClicked()
        fun tryoutNoteInsertingNoteInputChanged(newInput: String)
        fun tryoutNoteInsertingCancelButtonClicked()
        fun tryoutNoteInsertingSaveButtonClicked()
        fun tryoutNotePresentDeleteClicked()
        fun tryoutNotePresentEditClicked()

        /**
         * After WARNING and confirmation on dialog, if confirmed
         */
        fun tryoutNotePresentDeleteConfirmed()
    }

    /**
     * A single type to implement, so the view can observe state and send actions through one
     * reference.
     */
    interface ViewModel : ViewState, ViewActions

    /**
     * Instructions the view carries out, delivered through navigation. Object variants carry no
     * data, while data classes carry the place, event or id they act on.
     */
    sealed class ViewInstruction {
        /**
         * Close the bubble
         */
        object NavigateClose : ViewInstruction()

        /**
         * Show dialog of share place
         */
        data class ShowShareDialog(val place: Place) : ViewInstruction()

        /**
         * Show alert dialog for removing favorite
         */
        data class ShowRemoveFavoriteDialog(val isRemovingFavoriteByAddingReminder: Boolean) :
            ViewInstruction()

        /**
         * Show route instruction based on [place] parameter
         */
        data class ShowMapRoute(val place: Place) : ViewInstruction()

        /**
         * Show details of place by [place] parameter
         */
        data class ShowPlaceDetails(val place: Place) : ViewInstruction()

        /**
         * Show community favorite in app
         */
        data class ShowCommunityFavorite(val place: Place) : ViewInstruction()

        /**
         * Send user to favorite list
         */
        object NavigateToYourFavoriteList : ViewInstruction()

        /**
         * Navigate to page with detailed information about user experience
         */
        data class NavigateToPostDetails(
            val timelineEvent: TimelineEvent
        ) : ViewInstruction()

        /**
         * Navigate to all profile/user experiences of place
         */
        data class NavigateToMyUserExperiences(val placeId: Long) : ViewInstruction()

        /**
         * Navigate to add experience page
         */
        data class NavigateToAddExperience(val place: Place, val justFavorite: Boolean = false) :
            ViewInstruction()

        /**
         * Show dialog for confirming deletion tryout note
         */
        object ShowDeleteTryoutNoteConfirmation : ViewInstruction()

        /**
         * Hide IME if it is visible
         */
        object HideIme : ViewInstruction()
    }

    /**
     * State of the user's own experiences for the place. It is either hidden, empty with an
     * optional avatar to show, or a list of adapter items ready for display.
     */
    sealed class ExperiencesState {
        object Hidden : ExperiencesState()

        data class Empty(val userAvatar: String?) : ExperiencesState()

        data class Experiences(val experiences: List<UserExperiencesAdapter.UserExperiencesItem>) :
            ExperiencesState()
    }
}
