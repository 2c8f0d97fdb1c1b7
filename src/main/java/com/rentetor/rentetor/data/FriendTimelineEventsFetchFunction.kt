/*
 * Wraps the service's paged friend-timeline request as a function value that takes a user id, a
 * page and an optional size.
 */
package com.rentetor.rentetor.data

import com.rentetor.rentetor.core.RentetorApiResponse
import com.rentetor.rentetor.network.RentetorService
import com.rentetor.rentetor.network.model.TimelineEventResult

internal class FriendTimelineEventsFetchFunction(
    private val service: RentetorService
) : (Long, Int, Int?) -> RentetorApiResponse<List<TimelineEventResult>> {

    /**
     * All three arguments go through unchanged, including a null size.
     */
    override fun invoke(userId: Long, page: Int, size: Int?) =
        service.getPagedFriendTimelineEventsSync(userId, page, size)

}
