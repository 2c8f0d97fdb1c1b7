/*
 * Defines how the post details screen and its view model talk to each other. ViewState is the
 * LiveData the view observes and renders. ViewActions is the set of callbacks the view makes on
 * user input. ViewInstructions is one-off navigation, dialog and keyboard commands, delivered
 * wrapped in Event through the navigation stream. ViewModel joins state and actions, so one object
 * both receives the view's calls and exposes the resulting state.
 */
package com.rentetor.rentetor.ui.timeline.post_details

import androidx.lifecycle.LiveData
import androidx.paging.PagedList

import com.rentetor.rentetor.core.Event
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.MentionSuggestionUser
import com.rentetor.rentetor.domain.model.Place
import com.rentetor.rentetor.domain.model.TimelineCommentReply
import com.rentetor.rentetor.domain.model.TimelineEvent
import com.rentetor.rentetor.domain.model.TimelineEventTranslationComment
import com.rentetor.rentetor.domain.model.TimelinePostComment
import com.rentetor.rentetor.domain.model.User
import com.rentetor.rentetor.domain.model.UserWithRelation
import com.rentetor.rentetor.ui.mentions.MentionSuggestionsState

interface PostDetailsContract {
    /**
     * Merges both interfaces so the view can depend on a single type for observing and for calling
     * back.
     */
    interface ViewModel : PostDetailsContract.ViewState, PostDetailsContract.ViewActions

    interface ViewState {
        val event: LiveData<TimelineEvent>
        val comments: LiveData<PagedList<TimelinePostComment>>
        val commentsNetworkState: LiveData<Resource<Unit>>
        val areCommentsRefreshing: LiveData<Boolean>
        val isSendingCommentLoading: LiveData<Boolean>
        val isLikeLoading: LiveData<Boolean>
        val commentInput: LiveData<TextInput>
        /**
         * Errors also go through an Event wrapper, while the remaining fields are plain LiveData
         * values.
         */
        val navigation: LiveData<Event<ViewInstructions>>
        val userAvatar: LiveData<String?>
        /**
         * Translations are a map keyed by a String id. The loading marker below is a single
         * nullable String, so it can point at no more than one comment at a time.
         */
        val commentTranslations: LiveData<Map<String, TimelineEventTranslationComment>>
        val commentTranslationLoadingId: LiveData<String?>
        val isDeletingCommentLoading: LiveData<Boolean>
        val replyingToThread: LiveData<TimelinePostComment?>
        /**
         * Loaded replies are grouped under a String key per comment. A comment absent from the map
         * has no loaded replies to show.
         */
        val loadedRepliesForComment: LiveData<Map<String, List<TimelineCommentReply>>>
        /**
         * A List rather than a single nullable id, so several comments can be marked as loading
         * replies at the same moment.
         */
        val loadingReplies: LiveData<List<String>>
        val mentionSuggestionsState: LiveData<MentionSuggestionsState>
        val isTryoutLoading: LiveData<Boolean>
        val error: LiveData<Event<Resource.Error>>
        val focusedCommentId: LiveData<String?>
        val focusedReplyId: LiveData<String?>

        /**
         * Bundles the cursor offset with the text so both arrive in one emission instead of two
         * separately observed values.
         */
        data class TextInput(val text: String, val cursorStart: Int)
    }

    interface ViewActions {
        fun backClicked()
        fun onBlockActionClicked(user: User)
        fun editPostClicked()
        fun deletePostClicked()
        fun deletePostConfirmed()
        fun blockUserConfirmed(user: User)
        fun commentUserClicked(user: User)
        fun showOriginalComment(postComment: TimelinePostComment)
        fun translateComment(postComment: TimelinePostComment)
        fun postUserClicked()
        fun totalLikesClicked()
        fun refreshClicked()
        fun likeClicked()
        fun tryOutClicked()
        fun sendCommentClicked()
        fun commentClicked()
        fun retryFetchingComments()
        fun experiencePhotoClicked(currentPage: Int)
        fun placeClicked()
        fun onLoadMoreClicked(commentId: String)
        /**
         * Takes two nullable targets, but ShowReportBottomSheet accepts exactly one of them, so
         * callers pass either the event or the comment.
         */
        fun onReportActionClicked(event: TimelineEvent?, postComment: TimelinePostComment?)
        fun onDeleteCommentClicked(commentId: String)
        /**
         * Receives the raw text and cursor from the input. The exposed state uses the TextInput
         * type instead.
         */
        fun commentInputChanged(rawComment: String, rawCursorStart: Int)
        fun mentionSuggestionClicked(mentionSuggestionUser: MentionSuggestionUser)
        fun mentionSuggestionsDismissed()
        fun mentionClicked(userId: Long)
        fun onHideRepliesClicked(commentId: String)
        fun onCommentLongPressClicked(postComment: TimelinePostComment)
        /**
         * The reply is nullable, so a thread can be targeted through its top-level comment alone.
         */
        fun replyToThreadClicked(comment: TimelinePostComment, reply: TimelineCommentReply?)
        fun closeReplyToThreadClicked()
        fun deleteCommentConfirmed(commentId: String)
    }

    /**
     * Sealed, so a when over the instructions can be exhaustive without an else branch.
     */
    sealed class ViewInstructions {
        class ShowDeleteCommentConfirmation(val commentId: String) : ViewInstructions()
        class NavigateToLikesList(val eventId: String) : ViewInstructions()
        class NavigateToUserDetails(val userWithRelation: UserWithRelation) : ViewInstructions()
        class NavigateToPlaceDetails(val place: Place) : ViewInstructions()
        /**
         * Instructions that carry no data are objects, and those with payloads are classes.
         */
        object NavigateBack : ViewInstructions()
        object ShowDeletePostConfirmationDialog : ViewInstructions()
        class ShowPhotosPreview(
            val currentPage: Int,
            val photosUrl: List<String>,
            val description: String?,
        ) : ViewInstructions()

        object OpenKeyboardWithCommentInputFocus : ViewInstructions()
        object HideKeyboard : ViewInstructions()

        class ShowEventOptionsBottomSheet(
            val isTranslated: Boolean,
            val comment: TimelinePostComment,
        ) : ViewInstructions()


        /**
         * Both parameters default to null, so calling it with no arguments fails the check below.
         */
        class ShowReportBottomSheet(
            val event: TimelineEvent? = null,
            val comment: TimelinePostComment? = null,
        ) : ViewInstructions() {
            init {
                // Exactly one of event or comment must be non-null. For example, both null or both
                // set throws IllegalArgumentException at construction.
                require(event == null && comment != null || event != null && comment == null)
            }
        }

        class ShowBlockConfirmationDialog(val user: User) : ViewInstructions()
        class NavigateToEditPost(val event: TimelineEvent) : ViewInstructions()
        /**
         * Carries only the numeric user id, unlike NavigateToUserDetails, which needs a full
         * UserWithRelation.
         */
        class NavigateToPrepareUserDetails(val userId: Long) : ViewInstructions()
    }
}
