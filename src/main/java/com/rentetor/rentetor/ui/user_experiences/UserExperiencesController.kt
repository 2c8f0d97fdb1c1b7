/*
 * Turns a list of timeline events into one Epoxy model each, marking the event whose like or
 * reminder is loading and the events whose comments are expanded. Photo page positions and pager
 * callbacks live in maps on the controller, so the models can read and write them through lambdas
 * across rebinds.
 */
package com.rentetor.rentetor.ui.user_experiences

import androidx.viewpager2.widget.ViewPager2

import com.airbnb.epoxy.EpoxyAsyncUtil
import com.airbnb.epoxy.EpoxyController
import com.rentetor.rentetor.domain.model.TimelineEvent
import com.rentetor.rentetor.ui._utils.MentionsTokenizerSpannedUtils
import com.rentetor.rentetor.ui.timeline.TimelineEventModel_
import com.rentetor.rentetor.ui.timeline.TimelineViewHolderListener
import com.rentetor.rentetor.views.EpoxyModelProperty

/**
 * Both Epoxy handlers are the async background handler, so buildModels and diffing run off the
 * main thread.
 */
class UserExperiencesController(
    private val listener: TimelineViewHolderListener,
    private val mentionsTokenizerSpannedUtils: MentionsTokenizerSpannedUtils
) : EpoxyController(
    EpoxyAsyncUtil.getAsyncBackgroundHandler(),
    EpoxyAsyncUtil.getAsyncBackgroundHandler()
) {

    var experiences by EpoxyModelProperty<List<TimelineEvent>> { emptyList<TimelineEvent>() }
    var likeLoadingEventId by EpoxyModelProperty<String?> { null }
    var reminderLoadingEventId by EpoxyModelProperty<String?> { null }
    var expandedExperienceCommentsEventIds by EpoxyModelProperty<Set<String>> { emptySet<String>() }

    // Current photo page per event id, kept so rebinding restores the page
    var experiencePhotoPositions: MutableMap<String, Int> = mutableMapOf()
    /**
     * Keyed by pager instance and filled or cleared only by each model's added and removed hooks,
     * so it holds the callback now registered on a given pager.
     */
    var experiencePhotoPageChangeCallbacks: MutableMap<ViewPager2, ViewPager2.OnPageChangeCallback> = mutableMapOf()

    override fun buildModels() {
        experiences.forEach { event ->
            val model = TimelineEventModel_()
            // The event id is the Epoxy model id, so events need distinct ids for diffing to match
            // models across rebuilds.
            model.id(event.eventId)
            model.event(event)
            model.listener(listener)
            // Only one event at a time can show like loading, and null marks none.
            model.likeLoading(likeLoadingEventId == event.eventId)
            model.reminderLoading(reminderLoadingEventId == event.eventId)
            model.isCommentExpanded(expandedExperienceCommentsEventIds.contains(event.eventId))
            // An event never paged starts at 0. After a swipe to page 2, the map holds 2 and
            // rebinding reopens that page.
            model.getInitialPagePosition { experiencePhotoPositions[event.eventId] ?: 0 }
            model.onPhotoPageChanged { experiencePhotoPositions[event.eventId] = it }
            model.getCurrentPageChangeCallback { experiencePhotoPageChangeCallbacks[it] }
            model.pageChangeCallbackAdded { viewPager2, onPageChangeCallback ->
                experiencePhotoPageChangeCallbacks[viewPager2] = onPageChangeCallback
            }
            model.pageChangeCallbackRemoved { viewPager2 ->
                experiencePhotoPageChangeCallbacks.remove(viewPager2)
            }
            model.mentionsTokenizerSpannedUtils(mentionsTokenizerSpannedUtils)
            add(model)
        }
    }
}
