/*
 * Suspending counterpart of UnlikeEventRunnable that makes the same two database changes but posts
 * no result.
 */
package com.rentetor.rentetor.data

import com.rentetor.rentetor.core.ResultKt
import com.rentetor.rentetor.core.RentetorApiErrorModel
import com.rentetor.rentetor.database.model.UserTimelineEventLikeEntity
import com.rentetor.rentetor.network.model.LikeActionResponse

/**
 * result must be ResultKt.Success; otherwise the cast throws ClassCastException before any
 * database change.
 */
internal suspend inline fun TimelineEventsRepository.unlikeEventSus(result: ResultKt<LikeActionResponse>, newLikesCount:Int, eventId:String) {
    timelineEventsDao.decrementLikeCountByOneSus((result as ResultKt.Success<LikeActionResponse>).value.event_id,newLikesCount)
    userTimelineEventLikeDao.deleteSus(UserTimelineEventLikeEntity(eventId))
}
