/*
 * Defines the contract between the user details screen and its view model, which takes the view's
 * clicks and exposes observable state back to it. The view calls ViewActions methods, and the view
 * model answers by updating ViewState LiveData fields. Navigation and dialogs are sent as
 * ViewInstructions wrapped in Event through the navigation field. The list of experiences arrives
 * as an ExperiencesState that the view matches on. ViewModel joins both halves, so one object
 * takes actions and holds the state the view observes.
 */
package com.rentetor.rentetor.ui.user_details

import androidx.lifecycle.LiveData
import androidx.paging.PagedList

import com.rentetor.rentetor.core.Event
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.MutualFriendsNameAndCounter
import com.rentetor.rentetor.domain.model.PartnerData
import com.rentetor.rentetor.domain.model.Place
import com.rentetor.rentetor.domain.model.TimelineEvent
import com.rentetor.rentetor.domain.model.TimelinePostComment
import com.rentetor.rentetor.domain.model.User
import com.rentetor.rentetor.domain.model.UserType
import com.rentetor.rentetor.domain.model.UserWithRelation
import com.rentetor.rentetor.ui._utils.UserItemRelationButton

interface UserDetailsContract {

    /**
     * These are one-time commands for navigation, dialogs and bottom sheets, so they travel inside
     * Event rather than as plain state. Data subclasses compare by value, while plain classes and
     * objects compare by identity.
     */
    sealed class ViewInstructions {
        object NavigateUp : ViewInstructions()
        class ShowPlaceDetails(val place: Place) : ViewInstructions()
        class ShowTotalLikes(val event: TimelineEvent) : ViewInstructions()
        class ShowPostDetails(val event: TimelineEvent) : ViewInstructions()
        class ShowPostDetailsComment(val event: TimelineEvent) : ViewInstructions()
        data class NavigateToAbout(val partnerData: PartnerData) : ViewInstructions()
        data class NavigateToFavorites(val userWithRelation: UserWithRelation) : ViewInstructions()
        data class NavigateToMutualFriends(val user: User) : ViewInstructions()
        object NavigateToSuggestions : ViewInstructions()
        object ShowContestFollowConfirmation : ViewInstructions()
        /**
         * Both arguments default to null, so a call with no arguments, or with both filled, throws
         * IllegalArgumentException from require when the object is built.
         */
        class ShowReportBottomSheet(
            val event: TimelineEvent? = null,
            val comment: TimelinePostComment? = null
        ) : ViewInstructions() {
            init {
                // Exactly one of event or comment must be given
                require(event != null && comment == null || event == null && comment != null)
            }
        }

        /**
         * The description is nullable because a photo may have no caption to show.
         */
        class ShowPhotosPreview(
            val currentPage: Int,
            val photosUrl: List<String>,
            val description: String?
        ) : ViewInstructions()

        class ShowPhotoPreview(
            val photoUrl: String,
            val description: String?
        ) : ViewInstructions()

        class NavigateToConnections(val userWithRelation: UserWithRelation) : ViewInstructions()
        data class NavigateToChat(val user: User) : ViewInstructions()
        data class ShowUserOptionsBottomSheetDialog(val userWithRelation: UserWithRelation) : ViewInstructions()
        data class ShowCancelOutgoingFriendRequestConfirmationDialog(val user: User) : ViewInstructions()
        data class ShowBlockUserConfirmationDialog(val user: User) : ViewInstructions()
        data class ShowUnblockUserConfirmationDialog(val user: User) : ViewInstructions()
        data class ShowRemoveFriendConfirmationDialog(val userWithRelation: UserWithRelation) : ViewInstructions()
        class NavigateToPrepareUserDetails(val userId: Long) : ViewInstructions()
        object NavigateToShareProfile : ViewInstructions()
        class NavigateToUserDetails(val userWithRelation: UserWithRelation) : ViewInstructions()
        class NavigateToExternalLink(val url: String) : ViewInstructions()
    }

    /**
     * The view only reads these LiveData fields, and the view model decides every value they hold.
     */
    interface ViewState {
        val userWithRelation: LiveData<UserWithRelation>
        val username: LiveData<String>
        val experiencesState: LiveData<ExperiencesState>
        val experiencesNetworkState: LiveData<Resource<Unit>>
        val navigation: LiveData<Event<ViewInstructions>>
        val totalFavorites: LiveData<Int>
        val mutualFriendsNameAndCounter: LiveData<MutualFriendsNameAndCounter>
        val mutualFriendsNameAndCounterLoading: LiveData<Boolean>
        /**
         * Wrapping the error in Event lets the view take each failure once.
         */
        val error: LiveData<Event<Resource.Error>>
        /**
         * This holds the ids of experiences whose comments are expanded, so a Set keeps each id no
         * more than once.
         */
        val expandedExperienceCommentsEventIds: LiveData<Set<String>>
        /**
         * Being nullable, each of these loading fields can track only one id at a time, for
         * example one like in progress.
         */
        val likeLoadingEventId: LiveData<String?>
        val reminderLoadingEventId: LiveData<String?>
        val suggestions: LiveData<List<UserWithRelation>>
        val suggestionsActiveView: LiveData<SuggestionsView>
        val suggestionsUserActionLoadingUserId: LiveData<Long?>
        val dismissSuggestionActionLoadingUserId: LiveData<Long?>
        val isUserActionLoading: LiveData<Boolean>

        /**
         * The view draws the experiences section from exactly one of these cases: loading, a paged
         * list of results, an empty state, or an error.
         */
        sealed class ExperiencesState {
            object LoadingNoResults : ExperiencesState()
            class Results(val results: PagedList<TimelineEvent>) : ExperiencesState()
            // Nesting the empty cases under one sealed class lets the view handle all three in a
            // single branch, or tell them apart when it needs to.
            sealed class EmptyState : ExperiencesState() {
                object Blocked : EmptyState()
                object NotAllowed : EmptyState()
                /**
                 * The user type is kept so the empty message can differ by kind of user.
                 */
                data class Empty(val userType: UserType) : EmptyState()
            }

            data class Error(val error: Resource.Error) : ExperiencesState()
        }

        /**
         * This picks which of the three suggestion layouts the view shows.
         */
        enum class SuggestionsView {
            CAROUSEL,
            LOADING,
            EMPTY
        }
    }

    /**
     * These are the callbacks the view fires. Most take no arguments, because the view model
     * already holds the user being shown.
     */
    interface ViewActions {
        fun totalCommentsClicked(event: TimelineEvent)
        fun totalLikesClicked(event: TimelineEvent)
        fun placeClicked(event: TimelineEvent)
        fun experiencePhotoClicked(currentPage: Int, event: TimelineEvent)
        fun commentClicked(event: TimelineEvent)
        fun postClicked(event: TimelineEvent)
        fun onReportPostActionClicked(event: TimelineEvent)
        fun avatarClicked()
        fun chatClicked()
        fun mutualFriendsClicked()
        fun favoritesClicked()
        fun connectionsClicked()
        fun readMoreClicked(event: TimelineEvent)
        fun aboutClicked()
        fun externalLinkClicked()
        fun experiencesRetryClicked()
        fun likeClicked(event: TimelineEvent)
        fun reminderClicked(event: TimelineEvent)
        fun mentionClicked(userId: Long)
        fun viewAllSuggestionsClicked()
        fun suggestionsInviteClicked()
        fun suggestionsUserActionClicked(action: UserItemRelationButton.Action, userWithRelation: UserWithRelation)
        fun backClicked()
        fun userOptionsClicked()
        fun userClicked(userWithRelation: UserWithRelation)
        fun addFriendClicked()
        fun cancelFriendRequestClicked()
        fun removeFriendConfirmation()
        fun unfollowClicked()
        fun blockUserClicked()
        fun unblockUserClicked()

        /**
         * One method takes every relation option the user chooses, and the view model acts on the
         * given action.
         */
        fun userRelationOptionChosen(userItemRelationButtonAction: UserItemRelationButton.Action)
    }

    /**
     * A single implementation serves both roles, so actions and state stay in one place.
     */
    interface ViewModel : ViewActions, ViewState
}
