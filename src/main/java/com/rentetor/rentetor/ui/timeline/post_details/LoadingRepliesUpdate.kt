/*
 * Maintains the list of comment ids whose replies are loading: a Loading result appends the id,
 * and any other result removes it.
 */
package com.rentetor.rentetor.ui.timeline.post_details

import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.TimelineCommentReply

internal object LoadingRepliesUpdate : Function2<List<String>, Pair<String, Resource<List<TimelineCommentReply>>>, List<String>> {

    override fun invoke(list: List<String>, pair: Pair<String, Resource<List<TimelineCommentReply>>>): List<String> {
        val (commentId, loadRepliesResult) = pair
        // List minus drops only the first matching id.
        return if (loadRepliesResult is Resource.Loading<*>) list + commentId
        else list - commentId
    }
}
