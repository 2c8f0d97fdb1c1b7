/*
 * Wraps the friend-events boundary callback's retry as a no-argument function that reruns all
 * failed requests through the helper.
 */
package com.rentetor.rentetor.data

import com.rentetor.rentetor.data.paginated_source.FriendTimelineEventsBoundaryCallback

internal class PagedUserTimelineEventsRetryAction(
    private val boundaryCallback: FriendTimelineEventsBoundaryCallback<*>
) : () -> Unit {

    override fun invoke() {
        boundaryCallback.helper.retryAllFailed()
    }

}
