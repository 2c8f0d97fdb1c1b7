/*
 * Reports a reply as being sent only while its Resource<TimelineCommentReply> is Resource.Loading,
 * and every other state gives false.
 */
package com.rentetor.rentetor.ui.timeline.post_details

import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.TimelineCommentReply

internal object IsSendingReplyLoading : Function1<Resource<TimelineCommentReply>, Boolean> {

    override fun invoke(it: Resource<TimelineCommentReply>): Boolean {
        return it is Resource.Loading
    }
}
