/*
 * Pairs a translation with the comment id given at construction, producing the (id, translation)
 * shape that the translation map accumulator consumes.
 */
package com.rentetor.rentetor.ui.timeline.post_details

import com.rentetor.rentetor.domain.model.TimelineEventTranslationComment

internal class CommentTranslationPairWith(private val timelineCommentId: String) : Function1<TimelineEventTranslationComment, Pair<String, TimelineEventTranslationComment>> {

    override fun invoke(it: TimelineEventTranslationComment): Pair<String, TimelineEventTranslationComment> {
        return timelineCommentId to it
    }
}
