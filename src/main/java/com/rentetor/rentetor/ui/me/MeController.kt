/*
 * Builds the Epoxy list for the "me" screen's experiences section from state held in
 * EpoxyModelProperty delegates. buildModels adds a top header, then a section chosen by the
 * ExperiencesState subtype: a spinner plus any events (Loading), events only (Results), an empty
 * state, or an error view with retry. Each timeline event gets one shared listener that forwards
 * most actions to MeContract.ViewActions. Photo pager pages and page-change callbacks live in
 * plain mutable maps that the timeline models read and write through lambdas, so they carry over
 * between model builds.
 */
package com.rentetor.rentetor.ui.me

import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.epoxy.EpoxyAsyncUtil
import com.airbnb.epoxy.EpoxyController
import com.rentetor.rentetor.R
import com.rentetor.rentetor.data.ResourceProvider
import com.rentetor.rentetor.domain.model.TimelineEvent
import com.rentetor.rentetor.domain.model.User
import com.rentetor.rentetor.ui._utils.MentionsTokenizerSpannedUtils
import com.rentetor.rentetor.ui.timeline.TimelineViewHolderListener
import com.rentetor.rentetor.ui.timeline.timelineEvent
import com.rentetor.rentetor.views.EpoxyModelProperty
import com.rentetor.rentetor.views.dummyHeaderForKeepingScrollOnTop
import com.rentetor.rentetor.views.emptyStateView
import com.rentetor.rentetor.views.epoxyTextView
import com.rentetor.rentetor.views.loadingSimpleModel

/**
 * Passing the async background handler for both model building and diffing means buildModels runs
 * off the main thread.
 */
class MeController(
    private val listener: MeContract.ViewActions,
    private val resourceProvider: ResourceProvider,
    private val mentionsTokenizerSpannedUtils: MentionsTokenizerSpannedUtils
) :
    EpoxyController(
        EpoxyAsyncUtil.getAsyncBackgroundHandler(),
        EpoxyAsyncUtil.getAsyncBackgroundHandler()
    ) {

    /**
     * The default Loading with an empty list shows only the spinner until a real state is
     * assigned.
     */
    var experiencesState: MeContract.ViewState.ExperiencesState by EpoxyModelProperty { MeContract.ViewState.ExperiencesState.Loading(emptyList()) }

    /**
     * Event id whose like request is in progress; null means no event shows the like spinner.
     */
    var likeLoadingEventId: String? by EpoxyModelProperty { null }

    var expandedExperienceCommentsEventIds: Set<String> by EpoxyModelProperty { emptySet() }

    /**
     * Maps eventId to the last photo page shown; an event with no entry starts at page 0.
     */
    var experiencePhotoPositions = mutableMapOf<String, Int>()
    /**
     * Keyed by ViewPager2 instance; the timeline models add and remove entries as they attach and
     * detach callbacks.
     */
    var experiencePhotoPageChangeCallbacks = mutableMapOf<ViewPager2, ViewPager2.OnPageChangeCallback>()

    override fun buildModels() {
        // Reads the delegated property once so that every branch sees the same state and Kotlin
        // can smart-cast it, which it cannot do on a delegated var.
        val experiencesCopy = experiencesState

        // Always the first model, whatever the state.
        dummyHeaderForKeepingScrollOnTop {
            id("dummyHeaderForKeepingScrollOnTop")
        }

        // The section header appears for every state except EmptyState.
        if (experiencesCopy !is MeContract.ViewState.ExperiencesState.EmptyState) {
            epoxyTextView {
                id("experiencesHeader")
                title(R.string.me_latest_experiences_label)
                styleBuilder {
                    it.layoutHeightDp(35)
                    it.layoutWidth(MATCH_PARENT)
                    it.add(R.style.LatestExperiencesLabel)
                }
            }
        }

        if (experiencesCopy is MeContract.ViewState.ExperiencesState.Results) {
            addTimelineEventsToController(experiencesCopy.results)
        } else if (experiencesCopy is MeContract.ViewState.ExperiencesState.Loading) {
            loadingSimpleModel {
                id("experiencesLoading")
                styleBuilder {
                    it.paddingTopDp(0)
                }
            }
            addTimelineEventsToController(experiencesCopy.results)
        } else if (experiencesCopy == MeContract.ViewState.ExperiencesState.EmptyState) {
            emptyStateView {
                id("experiencesEmptyState")
                image(R.drawable.empty_state_my_experiences)
                viewHeight(R.dimen.empty_state_default_size)
                subtitleText(R.string.me_latest_experiences_empty_state_description)
                buttonText(R.string.me_latest_experiences_empty_state_button)
                actionButtonOnClick { listener.experiencesEmptyStateClicked() }
            }
        } else if (experiencesCopy is MeContract.ViewState.ExperiencesState.Error) {
            emptyStateView {
                id("experiencesError")
                image(R.drawable.empty_state_no_connection)
                viewHeight(R.dimen.empty_state_default_size)
                // A message from the error itself takes priority; otherwise the string resource
                // tied to the error type is shown.
                subtitleText(experiencesCopy.error.errorMessage ?: resourceProvider.getString(experiencesCopy.error.type.stringRes))
                buttonText(R.string.generic_try_again)
                actionButtonOnClick { listener.experiencesRetryClicked() }
            }
        }
    }

    private fun addTimelineEventsToController(events: List<TimelineEvent>) {
        // A single listener instance is shared by every event in this build.
        val timelineEventListener = object : TimelineViewHolderListener {
            // User and reminder taps do nothing on this screen.
            override fun onUserClicked(user: User) {
                // NoOp
            }

            override fun onReminderClicked(event: TimelineEvent) {
                // NoOp
            }

            override fun onReportPostActionClicked(event: TimelineEvent) {
                throw UnsupportedOperationException()
            }

            override fun onBlockActionClicked(user: User) {
                throw UnsupportedOperationException()
            }

            // The remaining callbacks pass the event straight to the view actions.
            override fun onPlaceClicked(event: TimelineEvent) {
                listener.placeClicked(event)
            }

            override fun onReadMoreClicked(event: TimelineEvent) {
                listener.readMoreClicked(event)
            }

            override fun onLikeActionClicked(event: TimelineEvent) {
                listener.likeClicked(event)
            }

            override fun onExperiencePhotoClicked(currentPage: Int, event: TimelineEvent) {
                listener.experiencePhotoClicked(currentPage, event)
            }

            override fun onEditPostActionClicked(event: TimelineEvent) {
                listener.editPostClicked(event)
            }

            override fun onDeletePostActionClicked(event: TimelineEvent) {
                listener.deletePostClicked(event)
            }

            override fun onTotalLikesActionClicked(event: TimelineEvent) {
                listener.totalLikesClicked(event)
            }

            override fun onTotalCommentsActionClicked(event: TimelineEvent) {
                listener.totalCommentsClicked(event)
            }

            override fun onEventClicked(event: TimelineEvent) {
                listener.postClicked(event)
            }

            override fun onCommentClicked(event: TimelineEvent) {
                listener.commentClicked(event)
            }

            override fun onMentionClicked(userId: Long) {
                listener.mentionClicked(userId)
            }
        }

        events.forEach { item ->
            timelineEvent {
                // Using eventId as the model id lets diffing match the same event across rebuilds.
                id(item.eventId)
                event(item)
                listener(timelineEventListener)
                // Only the event whose id equals likeLoadingEventId shows like loading; if that
                // field is null, none does.
                likeLoading(item.eventId == likeLoadingEventId)
                isCommentExpanded(item.eventId in expandedExperienceCommentsEventIds)
                // Restores the saved page, so after swiping event A to page 2 a rebind opens A at
                // page 2 rather than 0.
                getInitialPagePosition { experiencePhotoPositions[item.eventId] ?: 0 }
                onPhotoPageChanged { experiencePhotoPositions[item.eventId] = it }
                // The models look up, record and drop their page-change callbacks by pager through
                // these lambdas, keeping the callback map in step with attached pagers.
                getCurrentPageChangeCallback { experiencePhotoPageChangeCallbacks[it] }
                pageChangeCallbackAdded { pager, callback -> experiencePhotoPageChangeCallbacks[pager] = callback }
                pageChangeCallbackRemoved { pager -> experiencePhotoPageChangeCallbacks.remove(pager) }
                mentionsTokenizerSpannedUtils(mentionsTokenizerSpannedUtils)
            }
        }
    }
}
