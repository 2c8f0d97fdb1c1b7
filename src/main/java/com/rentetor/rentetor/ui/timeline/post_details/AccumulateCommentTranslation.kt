/*
 * Folds one (comment id, translation) pair into a map of translations keyed by comment id,
 * returning a new map.
 */
package com.rentetor.rentetor.ui.timeline.post_details

import com.rentetor.rentetor.domain.model.TimelineEventTranslationComment

internal object AccumulateCommentTranslation : Function2<Map<String, TimelineEventTranslationComment>, Pair<String, TimelineEventTranslationComment>, Map<String, TimelineEventTranslationComment>> {

    override fun invoke(acc: Map<String, TimelineEventTranslationComment>, pair: Pair<String, TimelineEventTranslationComment>): Map<String, TimelineEventTranslationComment> {
        val (commentId, translation) = pair
        // A repeated id overwrites its earlier translation.
        return acc + (commentId to translation)
    }
}
