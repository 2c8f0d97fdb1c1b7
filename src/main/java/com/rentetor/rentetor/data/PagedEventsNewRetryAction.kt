/*
 * Gives callers a no-argument function that asks the boundary callback's helper to retry all
 * failed requests.
 */
package com.rentetor.rentetor.data

import com.rentetor.rentetor.data.paginated_source.TimelineEventsBoundaryCallback

internal class PagedEventsNewRetryAction(
    private val boundaryCallback: TimelineEventsBoundaryCallback
) : () -> Unit {

    override fun invoke() {
        boundaryCallback.helper.retryAllFailed()
    }

}
