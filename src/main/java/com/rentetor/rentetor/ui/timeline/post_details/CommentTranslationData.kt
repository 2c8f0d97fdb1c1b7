/*
 * Pulls the (comment id, translation) pair out of a translation Resource's data, so the result is
 * null whenever that Resource holds no data.
 */
package com.rentetor.rentetor.ui.timeline.post_details

import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.TimelineEventTranslationComment

internal object CommentTranslationData : Function1<Resource<Pair<String, TimelineEventTranslationComment>>, Pair<String, TimelineEventTranslationComment>?> {

    override fun invoke(it: Resource<Pair<String, TimelineEventTranslationComment>>): Pair<String, TimelineEventTranslationComment>? {
        return it.data
    }
}
