/*
 * Builds the Epoxy model list for a post detail screen: each paged comment becomes a CommentModel_
 * on Epoxy's async background handler. addModels then puts the event header first, expands every
 * comment into itself, a "view more" or "hide" row and its replies, and ends with a loading/retry
 * row. Setting any of the state fields calls requestModelBuild, so a change to them triggers a
 * rebuild. Photo pager positions and page-change callbacks live in maps that outlast rebuilds,
 * keyed by event id and by pager.
 */
package com.rentetor.rentetor.ui.timeline.post_details

import androidx.viewpager2.widget.ViewPager2
import com.airbnb.epoxy.EpoxyAsyncUtil
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.paging.PagedListEpoxyController
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.TimelineCommentReply
import com.rentetor.rentetor.domain.model.TimelineEvent
import com.rentetor.rentetor.domain.model.TimelineEventTranslationComment
import com.rentetor.rentetor.domain.model.TimelinePostComment
import com.rentetor.rentetor.domain.model.User
import com.rentetor.rentetor.extensions.toMillis
import com.rentetor.rentetor.ui._utils.MentionsTokenizerSpannedUtils
import com.rentetor.rentetor.ui.timeline.TimelineViewHolderListener
import com.rentetor.rentetor.views.EpoxyModelProperty
import com.rentetor.rentetor.views.LoadingModel_

class PostDetailsController(
    private val timelineEventListener: TimelineViewHolderListener,
    private val onRetryClicked: () -> Unit,
    private val onCommentUserClicked: (User) -> Unit,
    private val onCommentLongPressClicked: (TimelinePostComment) -> Unit,
    private val onReplyToCommentClicked: (TimelinePostComment, TimelineCommentReply?) -> Unit,
    private val onLoadMoreCommentClicked: (String) -> Unit,
    private val onHideCommentsClicked: (String) -> Unit,
    private val mentionsTokenizerSpannedUtils: MentionsTokenizerSpannedUtils
) : PagedListEpoxyController<TimelinePostComment>(
    EpoxyAsyncUtil.getAsyncBackgroundHandler(),
    EpoxyAsyncUtil.getAsyncBackgroundHandler()
) {

    /**
     * Keeps the photo page for each event id so the header reopens on the same page after a
     * rebuild; the header writes to it on every page change.
     */
    var experiencePhotoPositions: MutableMap<String, Int> = mutableMapOf()
    /**
     * Maps each ViewPager2 to the callback the header model registered, so the model can find it
     * again and drop the entry when it removes the callback.
     */
    var experiencePhotoPageChangeCallbacks: MutableMap<ViewPager2, ViewPager2.OnPageChangeCallback> = mutableMapOf()

    /**
     * A null value leaves out the loading/retry row at the end of the list.
     */
    var networkState: Resource<Unit>? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    /**
     * The header model is built only while this is non-null.
     */
    var event: TimelineEvent? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    var translationLoadingId by EpoxyModelProperty<String?> { null }
    /**
     * Keyed by comment or reply id; a missing id leaves that row untranslated.
     */
    var textTranslated by EpoxyModelProperty(true) { emptyMap<String, TimelineEventTranslationComment>() }
    var likeLoading by EpoxyModelProperty { false }
    var reminderLoading by EpoxyModelProperty { false }
    /**
     * A comment shows as focused only when its id matches and focusedCommentReplyId is null; a
     * reply is focused when its own id matches focusedCommentReplyId.
     */
    var focusedCommentId by EpoxyModelProperty<String?> { null }
    var focusedCommentReplyId by EpoxyModelProperty<String?> { null }

    /**
     * Replies loaded per comment id; an entry replaces the single lastCommentReply preview for
     * that comment.
     */
    var commentReplies: Map<String, List<TimelineCommentReply>> = emptyMap()
        set(value) {
            field = value
            requestModelBuild()
        }

    /**
     * Comment ids whose "view more" row shows a loading state.
     */
    var loadingMoreCommentsIds: List<String> = emptyList()
        set(value) {
            field = value
            requestModelBuild()
        }

    /**
     * Null items throw, so the paged list must not hand placeholders to this controller. Each
     * lambda captures its own item, so clicks report the comment of that row.
     */
    override fun buildItemModel(currentPosition: Int, item: TimelinePostComment?): EpoxyModel<*> {
        if (item == null) throw UnsupportedOperationException()

        return CommentModel_()
            .id(item.id)
            .timelineComment(item)
            .commentId(item.id)
            .user(item.user)
            .lastReply(item.lastCommentReply)
            .isVerified(item.user.isVerified)
            .username(item.user.username)
            .identifier(item.user.identifier)
            .avatarUrl(item.user.avatarUrl)
            .timestamp(item.timestamp.toMillis())
            .comment(item.eventText)
            .isFocused(item.id == focusedCommentId && focusedCommentReplyId == null)
            .isTranslationLoading(item.id == translationLoadingId)
            .textTranslated(textTranslated[item.id]?.text)
            .onUserClicked(onCommentUserClicked)
            .onLongPressClicked { onCommentLongPressClicked(item) }
            .onReplyClicked { onReplyToCommentClicked(item, null) }
            .onMentionClicked { timelineEventListener.onMentionClicked(it) }
            .mentionsTokenizerSpannedUtils(mentionsTokenizerSpannedUtils)
    }

    override fun addModels(models: List<EpoxyModel<*>>) {
        event?.let {
            TimelineEventModel_()
                .id(it.eventId)
                .event(it)
                .likeLoading(likeLoading)
                .reminderLoading(reminderLoading)
                .listener(timelineEventListener)
                .getInitialPagePosition { experiencePhotoPositions[it.eventId] ?: 0 }
                .onPhotoPageChanged { position -> experiencePhotoPositions[it.eventId] = position }
                .getCurrentPageChangeCallback { experiencePhotoPageChangeCallbacks[it] }
                .pageChangeCallbackAdded { pager, callback -> experiencePhotoPageChangeCallbacks[pager] = callback }
                .pageChangeCallbackRemoved { experiencePhotoPageChangeCallbacks.remove(it) }
                .mentionsTokenizerSpannedUtils(mentionsTokenizerSpannedUtils)
                .addTo(this)
        }
        // The cast holds because buildItemModel only returns CommentModel_ instances; each comment
        // expands into several models here.
        super.addModels(models.flatMap { buildRepliesModels(it as CommentModel) })

        networkState?.let {
            LoadingModel_()
                .id("postDetailsLoading")
                .networkState(it)
                .onRetryClicked(onRetryClicked)
                .addTo(this)
        }
    }

    /**
     * Returns the comment, then one optional control row, then its replies reversed.
     */
    private fun buildRepliesModels(commentModel: CommentModel): List<EpoxyModel<*>> {
        // Without loaded replies this falls back to the preview reply, or to an empty list when
        // there is none.
        val replies = commentReplies[commentModel.commentId] ?: listOfNotNull(commentModel.lastReply)
        // Example: replyCount 5 with only the preview shown gives 1 < 5, so more replies can be
        // loaded.
        val hasMoreReplies = replies.size < commentModel.timelineComment.replyCount
        val replyModels = replies.map {
            CommentReplyModel_()
                .id(it.id)
                .timelineCommentReply(it)
                .replyId(it.id)
                .user(it.user)
                .isVerified(it.user.isVerified)
                .username(it.user.username)
                .identifier(it.user.identifier)
                .avatarUrl(it.user.avatarUrl)
                .timestamp(it.timestamp.toMillis())
                .comment(it.comment)
                .isFocused(it.id == focusedCommentReplyId)
                .isTranslationLoading(it.id == translationLoadingId)
                .textTranslated(textTranslated[it.id]?.text)
                .onUserClicked(onCommentUserClicked)
                .onLongPressClicked { }
                .onReplyClicked { onReplyToCommentClicked(commentModel.timelineComment, it) }
                .onMentionClicked { timelineEventListener.onMentionClicked(it) }
                .mentionsTokenizerSpannedUtils(mentionsTokenizerSpannedUtils)
        }
        // The id suffixes keep this row's id distinct from the comment's own id. takeIf drops the
        // row when nothing more is left to load.
        val mapMoreRepliesModel = ViewMoreModel_()
            .id("${commentModel.commentId} read more")
            .isLoading(loadingMoreCommentsIds.contains(commentModel.commentId))
            .onViewMoreClicked { onLoadMoreCommentClicked(commentModel.commentId) }
            .takeIf { hasMoreReplies }
        // Shown only once every reply is loaded and more than one came from commentReplies. Three
        // of three loaded shows it, but a lone preview reply never does.
        val hideRepliesModel = HideAllRepliesModel_()
            .id("${commentModel.commentId} hide")
            .onViewClicked { onHideCommentsClicked(commentModel.commentId) }
            .takeIf { !hasMoreReplies && (commentReplies[commentModel.commentId]?.size ?: 0) > 1 }

        // Comment first, then the optional "view more" / "hide" control, then the replies in reverse order
        return listOfNotNull<EpoxyModel<*>>(
            commentModel,
            mapMoreRepliesModel,
            hideRepliesModel,
            *replyModels.asReversed().toTypedArray()
        )
    }
}
