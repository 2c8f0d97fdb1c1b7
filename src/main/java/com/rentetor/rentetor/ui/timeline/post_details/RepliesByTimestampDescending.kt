/*
 * Orders comment replies by timestamp, newest first.
 */
package com.rentetor.rentetor.ui.timeline.post_details

import com.rentetor.rentetor.domain.model.TimelineCommentReply

object RepliesByTimestampDescending : Comparator<TimelineCommentReply> {

    override fun compare(o1: TimelineCommentReply, o2: TimelineCommentReply): Int {
        // The arguments are swapped so that larger timestamps sort first: timestamps 5 and 9 come
        // out as 9, then 5.
        return compareValues(o2.timestamp, o1.timestamp)
    }
}
