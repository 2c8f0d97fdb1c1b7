/*
 * Sends a reply to a post comment, taking the reply text from the current text input and the
 * target from the comment's id. The Unit in the first slot of the triple carries no data and is
 * never read. The repository's LiveData of the created reply is returned as is.
 */
package com.rentetor.rentetor.ui.timeline.post_details

import androidx.lifecycle.LiveData
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.data.TimelineEventsRepository
import com.rentetor.rentetor.domain.model.TimelineCommentReply
import com.rentetor.rentetor.domain.model.TimelinePostComment

class SendCommentReplyAction(private val timelineEventsRepository: TimelineEventsRepository) : (Triple<Unit, PostDetailsContract.ViewState.TextInput, TimelinePostComment>) -> LiveData<Resource<TimelineCommentReply>> {

    override fun invoke(triple: Triple<Unit, PostDetailsContract.ViewState.TextInput, TimelinePostComment>): LiveData<Resource<TimelineCommentReply>> =
        timelineEventsRepository.sendCommentReply(triple.third.id, triple.second.text)
}
