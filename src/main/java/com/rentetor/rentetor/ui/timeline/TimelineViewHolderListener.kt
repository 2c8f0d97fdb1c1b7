/*
 * Collects the taps that a timeline item can report. Most callbacks pass the tapped TimelineEvent.
 * The user and block callbacks pass a User instead, the photo callback adds a page index, and the
 * mention callback passes only a user id.
 */
package com.rentetor.rentetor.ui.timeline

import com.rentetor.rentetor.domain.model.TimelineEvent
import com.rentetor.rentetor.domain.model.User

interface TimelineViewHolderListener {

  fun onUserClicked(user: User)

  fun onPlaceClicked(event: TimelineEvent)

  fun onReadMoreClicked(event: TimelineEvent)

  fun onCommentClicked(event: TimelineEvent)

  fun onLikeActionClicked(event: TimelineEvent)

  fun onTotalCommentsActionClicked(event: TimelineEvent)

  fun onTotalLikesActionClicked(event: TimelineEvent)

  fun onExperiencePhotoClicked(currentPage: Int, event: TimelineEvent)

  fun onEventClicked(event: TimelineEvent)

  fun onEditPostActionClicked(event: TimelineEvent)

  fun onDeletePostActionClicked(event: TimelineEvent)

  fun onBlockActionClicked(user: User)

  fun onReportPostActionClicked(event: TimelineEvent)

  fun onReminderClicked(event: TimelineEvent)

  fun onMentionClicked(userId: Long)
}
