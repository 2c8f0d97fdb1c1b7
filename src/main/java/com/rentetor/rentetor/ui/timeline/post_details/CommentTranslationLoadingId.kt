/*
 * Names the comment whose translation is in progress: the given comment id while the translation
 * Resource is Loading, otherwise null.
 */
package com.rentetor.rentetor.ui.timeline.post_details

import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.TimelineEventTranslationComment

internal object CommentTranslationLoadingId : Function2<Resource<Pair<String, TimelineEventTranslationComment>>, String?, String?> {

    override fun invoke(commentTranslationResult: Resource<Pair<String, TimelineEventTranslationComment>>, commentId: String?): String? {
        // Any state other than Loading clears the marker.
        if (commentTranslationResult !is Resource.Loading) return null
        return commentId
    }
}
