/*
 * Drops the comment id from a (comment id, replies Resource) pair, such as one built by
 * LoadMoreRepliesPair, and returns only the Resource.
 */
package com.rentetor.rentetor.ui.timeline.post_details

import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.TimelineCommentReply

internal object ReplyResourceFromPair : Function1<Pair<String, Resource<List<TimelineCommentReply>>>, Resource<List<TimelineCommentReply>>> {

    override fun invoke(it: Pair<String, Resource<List<TimelineCommentReply>>>): Resource<List<TimelineCommentReply>> {
        return ((it).second)
    }
}
