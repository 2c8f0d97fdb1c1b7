/*
 * Defines the contract between the user experiences screen and its view model. ViewState exposes
 * observable timeline state, ViewActions receives user input, and ViewInstructions lists the
 * navigation and dialog commands delivered through the Event-wrapped navigation stream. ViewModel
 * merges the first two so one implementation serves both roles.
 */
package com.rentetor.rentetor.ui.user_experiences

import androidx.lifecycle.LiveData

import com.rentetor.rentetor.core.Event
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.Place
import com.rentetor.rentetor.domain.model.TimelineEvent
import com.rentetor.rentetor.domain.model.TimelinePostComment
import com.rentetor.rentetor.domain.model.User
import com.rentetor.rentetor.domain.model.UserWithRelation

interface UserExperiencesContract {
    interface ViewModel : ViewState, ViewActions {
    }

    interface ViewState {
        /**
         * These are the ids of timeline events whose comment sections are expanded; because it is
         * a Set, an id appears at most once.
         */
        val expandedExperienceCommentsEventIds: LiveData<Set<String>>
        val navigation: LiveData<Event<ViewInstructions>>
        val error: LiveData<Event<Resource.Error>>
        val isLoadingExperiences: LiveData<Boolean>
        val isPreviousExperienceButtonVisible: LiveData<Boolean>
        val isNextExperienceButtonVisible: LiveData<Boolean>
        val experiences: LiveData<List<TimelineEvent>>
        /**
         * Each of these holds a single nullable id, so at most one like and one reminder can be
         * marked as loading at a time.
         */
        val likeLoadingEventId: LiveData<String?>
        val reminderLoadingEventId: LiveData<String?>
    }

    interface ViewActions {
        fun previousExperienceClicked()
        fun nextExperienceClicked()
        fun experiencePhotoClicked(position: Int, event: TimelineEvent)
        fun commentClicked(event: TimelineEvent)
        fun backClicked()
        fun refresh()
        fun onReportPostActionClicked(event: TimelineEvent)
        fun reminderClicked(event: TimelineEvent)
        fun readMoreClicked(event: TimelineEvent)
        fun likeClicked(event: TimelineEvent)
        fun totalLikesClicked(event: TimelineEvent)
        fun totalCommentsClicked(event: TimelineEvent)
        fun deletePostClicked(event: TimelineEvent)
        /**
         * This takes only an event id, the same value ShowDeletePostConfirmationDialog carries.
         */
        fun deletePostConfirmed(eventId: String)
        fun editPostClicked(event: TimelineEvent)
        fun postClicked(event: TimelineEvent)
        fun mentionClicked(userId: Long)
        fun placeClicked(event: TimelineEvent)
        fun userClicked(user: User)
        fun onBlockActionClicked(user: User)
        fun blockUserConfirmed(user: User)
    }

    sealed class ViewInstructions {
        class ShowReportBottomSheet(
            val event: TimelineEvent? = null,
            val comment: TimelinePostComment? = null
        ) : ViewInstructions() {
            init {
                // Exactly one of event or comment must be set. ShowReportBottomSheet(event = e)
                // passes, while both null or both set throws IllegalArgumentException at
                // construction.
                require((event != null && comment == null) || (event == null && comment != null))
            }
        }
        class ShowDeletePostConfirmationDialog(val eventId: String) : ViewInstructions()
        object NavigateUp : ViewInstructions()
        class ShowUserDetails(val userWithRelation: UserWithRelation) : ViewInstructions()
        class ShowPostDetails(val event: TimelineEvent) : ViewInstructions()
        class ShowPostDetailsComment(val event: TimelineEvent) : ViewInstructions()
        class ShowTotalLikes(val event: TimelineEvent) : ViewInstructions()
        class ShowPlaceDetails(val place: Place) : ViewInstructions()
        class ShowPhotosPreview(
            val currentPage: Int,
            val photosUrl: List<String>
        ) : ViewInstructions()

        class ShowEditPost(val event: TimelineEvent) : ViewInstructions()
        /**
         * This carries only the id, matching the userId that PrepareUserDetailsViewModel resolves
         * into a UserWithRelation, whereas ShowUserDetails needs that value already built.
         */
        class NavigateToPrepareUserDetails(val userId: Long): ViewInstructions()
        /**
         * This takes a full User, as do onBlockActionClicked and blockUserConfirmed.
         */
        class ShowUnfollowConfirmationDialog(val user: User): ViewInstructions()
    }
}
