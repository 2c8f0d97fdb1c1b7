/*
 * Retries the boundary callback's failed comment requests through its helper, packaged as a
 * no-argument function.
 */
package com.rentetor.rentetor.data

import com.rentetor.rentetor.data.paginated_source.TimelinePostCommentsBoundaryCallback

internal class PagedPostCommentsRetryAction(
    private val boundaryCallback: TimelinePostCommentsBoundaryCallback
) : () -> Unit {

    override fun invoke() {
        boundaryCallback.helper.retryAllFailed()
    }

}
