/*
 * Defines the contract between the profile screen and its view model. The view observes ViewState
 * LiveData for the user, counters, experiences and errors, and it calls ViewActions methods on
 * user input. It receives navigation and dialog requests as ViewInstructions wrapped in Event.
 * ViewModel joins the state and action sides so that one object serves both. Experiences are a
 * sealed state, so the view can handle results, loading, empty and error cases exhaustively with a
 * when.
 */
package com.rentetor.rentetor.ui.me

import androidx.lifecycle.LiveData
import com.rentetor.rentetor.core.Event
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.PartnerData
import com.rentetor.rentetor.domain.model.Place
import com.rentetor.rentetor.domain.model.TimelineEvent
import com.rentetor.rentetor.domain.model.User

interface MeContract {

    interface ViewModel : ViewState, ViewActions

    interface ViewState {
        val navigation: LiveData<Event<ViewInstructions>>
        val myUser: LiveData<User>
        val experiencesState: LiveData<ExperiencesState>
        val totalFavorites: LiveData<Int>
        val totalTryOuts: LiveData<Int>
        val likeLoadingEventId: LiveData<String?>
        val error: LiveData<Event<Resource.Error>>
        /**
         * Because this is a Set, each event id appears at most once however often its comments are
         * expanded.
         */
        val expandedExperienceCommentsEventIds: LiveData<Set<String>>

        sealed class ExperiencesState {
            data class Results(val results: List<TimelineEvent>) : ExperiencesState()
            // Loading also carries a results list, so the view can keep rendering events while it
            // is loading.
            data class Loading(val results: List<TimelineEvent>) : ExperiencesState()
            // This is an object because the empty case carries no data.
            object EmptyState : ExperiencesState()
            data class Error(val error: Resource.Error) : ExperiencesState()
        }
    }

    sealed class ViewInstructions {
        class ShowPlaceDetails(val place: Place) : ViewInstructions()
        class ShowTotalLikes(val event: TimelineEvent) : ViewInstructions()
        class ShowPostDetails(val event: TimelineEvent) : ViewInstructions()
        class ShowPostDetailsComment(val event: TimelineEvent) : ViewInstructions()
        object ShowEditProfile : ViewInstructions()
        object NavigateToConnections : ViewInstructions()
        class NavigateToAbout(val partnerData: PartnerData) : ViewInstructions()
        class NavigateToPrepareUserDetails(val userId: Long) : ViewInstructions()
        object NavigateToSettings : ViewInstructions()
        object NavigateToFavorites : ViewInstructions()
        object NavigateToTryOuts : ViewInstructions()
        object NavigateToMap : ViewInstructions()
        class ShowEditPost(val event: TimelineEvent) : ViewInstructions()
        /**
         * It carries only the id, matching the eventId parameter that deletePostConfirmed takes.
         */
        class ShowDeletePostConfirmationDialog(val eventId: String) : ViewInstructions()
        class ShowPhotoPreview(val photoUrl: String, val description: String?) : ViewInstructions()
        class ShowPhotosPreview(val currentPage: Int, val photosUrl: List<String>, val description: String?) : ViewInstructions()
    }

    interface ViewActions {
        fun aboutClicked()
        fun favoritesClicked()
        fun experiencesEmptyStateClicked()
        fun experiencesRetryClicked()
        fun tryOutsClicked()
        fun connectionsClicked()
        fun editProfileClicked()
        fun settingsClicked()
        fun placeClicked(event: TimelineEvent)
        fun avatarClicked()
        fun likeClicked(event: TimelineEvent)
        fun totalLikesClicked(event: TimelineEvent)
        fun commentClicked(event: TimelineEvent)
        fun postClicked(event: TimelineEvent)
        fun openEventOptions(event: TimelineEvent)
        fun editPostClicked(event: TimelineEvent)
        /**
         * Unlike deletePostClicked, this takes an id rather than a TimelineEvent, so confirming
         * needs only the id held by ShowDeletePostConfirmationDialog.
         */
        fun deletePostConfirmed(eventId: String)
        fun deletePostClicked(event: TimelineEvent)
        fun readMoreClicked(event: TimelineEvent)
        fun mentionClicked(userId: Long)
        fun experiencePhotoClicked(currentPage: Int, event: TimelineEvent)
        fun totalCommentsClicked(event: TimelineEvent)
    }
}
