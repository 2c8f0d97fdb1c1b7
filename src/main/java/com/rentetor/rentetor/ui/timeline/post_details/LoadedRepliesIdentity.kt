/*
 * Returns the given map of replies unchanged, so it can be passed wherever this function type is
 * expected.
 */
package com.rentetor.rentetor.ui.timeline.post_details

import com.rentetor.rentetor.domain.model.TimelineCommentReply

object LoadedRepliesIdentity : (Map<String, List<TimelineCommentReply>>) -> Map<String, List<TimelineCommentReply>> { override fun invoke(map: Map<String, List<TimelineCommentReply>>) = map }
