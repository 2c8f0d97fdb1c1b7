/*
 * Tags each replies Resource with the comment id given at construction, so LoadingRepliesUpdate
 * can tell which comment's replies are loading or finished.
 */
package com.rentetor.rentetor.ui.timeline.post_details

import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.TimelineCommentReply

internal class LoadMoreRepliesPair(private val commentId: String) :
    Function1<Resource<List<TimelineCommentReply>>, Pair<String, Resource<List<TimelineCommentReply>>>> {

    override fun invoke(it: Resource<List<TimelineCommentReply>>): Pair<String, Resource<List<TimelineCommentReply>>> {
        return commentId to it
    }
}
