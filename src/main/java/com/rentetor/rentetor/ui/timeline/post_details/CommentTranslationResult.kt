/*
 * Starts a translation lookup for one comment and labels the result with that comment's id, so
 * code further along knows which comment each translation belongs to.
 */
package com.rentetor.rentetor.ui.timeline.post_details

import androidx.lifecycle.LiveData
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.data.TimelineEventsRepository
import com.rentetor.rentetor.domain.model.TimelineEventTranslationComment
import com.rentetor.rentetor.extensions.mapResourceData

internal class CommentTranslationResult(private val timelineEventsRepository: TimelineEventsRepository) : Function1<String, LiveData<Resource<Pair<String, TimelineEventTranslationComment>>>> {

    override fun invoke(commentId: String): LiveData<Resource<Pair<String, TimelineEventTranslationComment>>> {
        val timelineEventCommentTranslation: LiveData<Resource<TimelineEventTranslationComment>> =
            timelineEventsRepository.translateEventComment(commentId)
        // Wraps the translation with its comment id through CommentTranslationPairWith, changing
        // Resource<translation> into Resource<(commentId, translation)> for this same commentId.
        return timelineEventCommentTranslation.mapResourceData(CommentTranslationPairWith(commentId))
    }
}
