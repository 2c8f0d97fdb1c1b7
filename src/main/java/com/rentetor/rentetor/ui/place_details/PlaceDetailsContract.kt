/*
 * Defines the contract between the place details screen and its view model. The view model
 * publishes state as LiveData streams, the view reports each user input through the action
 * callbacks, and one-off effects are sent as ViewInstructions wrapped in Event on the navigation
 * stream. Errors use the same Event wrapping on their own stream. Sealed classes model the
 * experiences section and the tryout note as sets of mutually exclusive states.
 */
package com.rentetor.rentetor.ui.place_details

import androidx.lifecycle.LiveData
import com.rentetor.rentetor.core.Event
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.FriendExperience
import com.rentetor.rentetor.domain.model.IconData
import com.rentetor.rentetor.domain.model.OpeningHours
import com.rentetor.rentetor.domain.model.PaymentMethod
import com.rentetor.rentetor.domain.model.Place
import com.rentetor.rentetor.domain.model.PlacePrimaryType
import com.rentetor.rentetor.domain.model.TimelineEvent
import com.rentetor.rentetor.ui.experiences.UserExperiencesAdapter

interface PlaceDetailsContract {

    /**
     * Joins both halves, so a single implementation both exposes state and receives actions, while
     * code that needs only one side can depend on that side alone.
     */
    interface ViewModel : ViewState, ViewActions

    interface ViewState {
        /**
         * Both this stream and error carry values wrapped in Event, unlike the plain state streams
         * around them.
         */
        val navigation: LiveData<Event<ViewInstructions>>
        val placeName: LiveData<String>
        val description: LiveData<String>
        val openingHours: LiveData<OpeningHours?>
        val checkInOut: LiveData<OpeningHours.CheckInOut?>
        val placeTypes: LiveData<List<PlacePrimaryType>?>
        val phoneInContactsSection: LiveData<String?>
        val emailInContactsSection: LiveData<String?>
        val websiteInContactsSection: LiveData<String?>
        val address: LiveData<String?>
        val photos: LiveData<List<String>?>
        val paymentMethods: LiveData<List<PaymentMethod>?>
        val isLoadingPlaceDetails: LiveData<Boolean>
        val isFavorite: LiveData<Boolean>
        val isFavoriteLoading: LiveData<Boolean>
        val isReminderLoading: LiveData<Boolean>
        val b2bDescription: LiveData<String?>
        val tryoutNoteState: LiveData<TryoutNoteState>
        val isTryout: LiveData<Boolean>
        val distanceToPlaceInMeters: LiveData<Float?>
        val myExperiences: LiveData<ExperiencesState?>
        val friendsExperiences: LiveData<List<FriendExperience>?>
        val userAvatar: LiveData<String?>
        val guestFeedback: LiveData<List<String>?>
        val services: LiveData<List<IconData>?>
        val error: LiveData<Event<Resource.Error>>
        val totalNumberOfCommunityFavorites: LiveData<Int?>
        val communityFavoritesUsersAvatars: LiveData<List<String?>?>

        /**
         * These visibility flags are Boolean?, so each stream can also emit null, unlike the
         * non-null flags that start at isShowingBookNowAction.
         */
        val isShowingAboutInfo: LiveData<Boolean?>
        val isCommunityFavoritesVisible: LiveData<Boolean?>
        val isShowingContactsSection: LiveData<Boolean?>
        val isShowingB2bDescription: LiveData<Boolean?>
        val isActionsCardVisible: LiveData<Boolean?>
        val isActionsDividerVisible: LiveData<Boolean?>
        val isShowingBookNowAction: LiveData<Boolean>
        val isShowingMenuAction: LiveData<Boolean>
        val isShowingPhoneAction: LiveData<Boolean>
        val isShowingEmailAction: LiveData<Boolean>
        val isShowingWebsiteAction: LiveData<Boolean>
        val isShowingClaimBusinessActions: LiveData<Boolean>
        val isShowingClaimedBadge: LiveData<Boolean>
        val isShowingSavedToYourFavorite: LiveData<Boolean>
        val isShowingGuestFeedback: LiveData<Boolean>

        /**
         * The class is sealed, so a when over it is exhaustive: Hidden carries no data, Empty
         * carries only an optional avatar URL string, and Experiences carries ready-made adapter
         * items.
         */
        sealed class ExperiencesState {
            object Hidden : ExperiencesState()
            data class Empty(val userAvatar: String?) : ExperiencesState()
            data class Experiences(val experiences: List<UserExperiencesAdapter.UserExperiencesItem>) : ExperiencesState()
        }

        /**
         * Inserting and Editing have identical fields but are separate types, so the view can
         * render them differently. Present holds the saved text and a Long creation timestamp.
         */
        sealed class TryoutNoteState {
            object Hidden : TryoutNoteState()
            object Empty : TryoutNoteState()
            data class Inserting(
                val noteInput: String,
                val saveButtonState: SaveButtonState
            ) : TryoutNoteState()

            data class Present(
                val noteText: String,
                val tryoutCreatedAt: Long
            ) : TryoutNoteState()

            data class Editing(
                val noteInput: String,
                val saveButtonState: SaveButtonState
            ) : TryoutNoteState()

            /**
             * All three values apply to both Inserting and Editing, so one save button renderer
             * can serve both states.
             */
            enum class SaveButtonState {
                DISABLED, LOADING, ENABLED
            }
        }
    }

    /**
     * Most callbacks take no arguments, so the implementation must read the place and any related
     * data from its own state when it handles them.
     */
    interface ViewActions {
        fun phoneClicked()
        fun emailClicked()
        fun websiteClicked()
        fun routeClicked()
        fun addressClicked()
        fun serviceCategoryClicked(serviceCategory: IconData)
        fun seeAllDetailsClicked()
        fun menuButtonClicked()
        fun bookNowClicked()
        fun imageClicked(position: Int)
        fun totalPhotosClicked()
        fun communityFavoriteClicked()
        fun shareClicked()
        fun claimBusinessClicked()
        fun savedToYourFavoriteClicked()
        fun backClicked()
        fun favoriteClicked()
        fun reminderClicked()
        /**
         * The Boolean has the same meaning and name as the field in ShowRemoveFavoriteDialog, so
         * the dialog can hand its flag straight back here.
         */
        fun removingFavoriteByAlertDialog(isRemovingFavoriteByAddingReminder: Boolean)
        fun tryoutNoteEmptyStateClicked()
        fun tryoutNoteInsertingCancelButtonClicked()
        fun tryoutNoteInsertingSaveButtonClicked()
        /**
         * Receives the note text on every change, which lets the implementation rebuild the
         * noteInput and saveButtonState it publishes.
         */
        fun tryoutNoteInsertingNoteInputChanged(newInput: String)
        fun tryoutNotePresentEditClicked()
        /**
         * Clicking delete and confirming the deletion are separate calls, and
         * ShowDeleteTryoutNoteConfirmation is the instruction that can sit between them.
         */
        fun tryoutNotePresentDeleteClicked()
        fun tryoutNotePresentDeleteConfirmed()
        fun addExperienceClicked()
        fun userExperienceClicked(timelineEvent: TimelineEvent)
        /**
         * The Long here corresponds to activeUserId in NavigateToFriendsUserExperiences.
         */
        fun friendsExperiencesClicked(activeUser: Long)
        fun viewMoreClicked()
    }

    /**
     * Data classes carry the payload their destination needs, while objects carry no payload and
     * are singletons, so equal instances are the same object.
     */
    sealed class ViewInstructions {
        data class NavigateToGalery(val photos: List<String>) : ViewInstructions()
        /**
         * Pairs the Int position reported by imageClicked with the photo list the full-screen
         * viewer shows.
         */
        data class NavigateImageAsFullScreen(
            val selectedPosition: Int,
            val photos: List<String>
        ) : ViewInstructions()

        data class NavigateToPhoneCall(val phone: String) : ViewInstructions()
        data class NavigateToWebsite(val website: String) : ViewInstructions()
        /**
         * The menu is passed either as a list of URLs here or as a single external string in
         * NavigateToMenuExternal.
         */
        data class NavigateToMenu(val menuUrls: List<String>) : ViewInstructions()
        data class NavigateToMenuExternal(val menuExternal: String) : ViewInstructions()
        data class NavigateToEmail(val email: String) : ViewInstructions()
        data class ShowMapWithFocus(val place: Place) : ViewInstructions()
        data class ShowMapRoute(val place: Place) : ViewInstructions()
        data class NavigateToBookNow(val bookNowUrl: String) : ViewInstructions()
        data class ShowAllDetails(
            val description: String?,
            val services: List<IconData>?
        ) : ViewInstructions()

        data class ShowCommunityFavorite(val place: Place) : ViewInstructions()
        data class ShowShareDialog(val place: Place) : ViewInstructions()
        data class ShowClaimBusinessPage(val placeId: String) : ViewInstructions()
        data class ShowRemoveFavoriteDialog(val isRemovingFavoriteByAddingReminder: Boolean) :
            ViewInstructions()

        /**
         * justFavorite defaults to false, so callers may leave it out.
         */
        data class NavigateToAddExperience(val place: Place, val justFavorite: Boolean = false) : ViewInstructions()
        object HideIme : ViewInstructions()
        data class NavigateToPostDetails(val timelineEvent: TimelineEvent) : ViewInstructions()
        /**
         * The place id here is a Long, while ShowClaimBusinessPage takes its id as a String.
         */
        data class NavigateToFriendsUserExperiences(
            val placeId: Long,
            val activeUserId: Long,
            val userIds: List<Long>
        ) : ViewInstructions()

        data class NavigateToMyUserExperiences(val placeId: Long) : ViewInstructions()
        object ShowDeleteTryoutNoteConfirmation : ViewInstructions()
        object NavigateUp : ViewInstructions()
        object NavigateToFavoriteList : ViewInstructions()
    }
}
