/*
 * Defines the timeline screen's contract between view and ViewModel. ViewState exposes the
 * observable LiveData that the view renders, and ViewActions lists the user events that the view
 * reports back. ViewModel joins both, so one object serves both roles. ViewInstructions is the
 * closed set of navigation targets that the view can be told to act on.
 */
package com.rentetor.rentetor.ui.timeline

import androidx.lifecycle.LiveData
import com.rentetor.rentetor.domain.model.TimelineEvent
import com.rentetor.rentetor.domain.model.User
import com.rentetor.rentetor.domain.model.UserWithRelation
import com.rentetor.rentetor.ui._utils.UserItemRelationButton

interface TimelineContract {
    /**
     * Each instruction is a singleton with no data. A `when` over the sealed class is therefore
     * exhaustive with these five branches, and the instruction itself carries no id or payload.
     */
    sealed class ViewInstructions {
        object NavigateToSuggestions : ViewInstructions()
        object NavigateToPostDetails : ViewInstructions()
        object NavigateToUserDetails : ViewInstructions()
        object NavigateToPlaceDetails : ViewInstructions()
        object NavigateToPublication : ViewInstructions()
    }

    interface ViewState {
        val expandedExperienceCommentsEventIds: LiveData<Set<String>>
        val suggestionsActiveView: LiveData<SuggestionsView>
        val suggestions: LiveData<List<UserWithRelation>>
        /**
         * This loading id and those below it are nullable, so observers must handle a null value
         * as well as an id.
         */
        val userActionLoadingUserId: LiveData<Long?>
        val dismissSuggestionActionLoadingUserId: LiveData<Long?>
        val unreadNotificationEventsCount: LiveData<Int>
        val likeLoadingEventId: LiveData<String?>
        val reminderLoadingEventId: LiveData<String?>
        val isLikeLoading: LiveData<Boolean>

        /**
         * The three values let the suggestions area switch between a carousel, a loading view and
         * an empty view.
         */
        enum class SuggestionsView { CAROUSEL, LOADING, EMPTY }
    }

    interface ViewActions {
        fun userClicked(userWithRelation: UserWithRelation)
        fun userActionClicked(action: UserItemRelationButton.Action, userWithRelation: UserWithRelation)
        fun suggestionsInviteClicked()
        fun viewAllSuggestionsClicked()
        fun postClicked(event: TimelineEvent)
        fun readMoreClicked(event: TimelineEvent)
        fun commentClicked(event: TimelineEvent)
        fun likeClicked(event: TimelineEvent)
        fun totalCommentsClicked(event: TimelineEvent)
        fun totalLikesClicked(event: TimelineEvent)
        fun emptyStateActionClicked()
        fun blockUserConfirmed(user: User)
        fun notificationCenterClicked()
        fun mentionClicked(userId: Long)
        fun experiencePhotoClicked(currentPage: Int, event: TimelineEvent)
        fun editPostClicked(event: TimelineEvent)
        fun deletePostClicked(event: TimelineEvent)
        fun deletePostConfirmed(eventId: String)
        fun onBlockActionClicked(user: User)
        fun onReportPostActionClicked(event: TimelineEvent)
    }

    interface ViewModel : TimelineContract.ViewState, TimelineContract.ViewActions
}
