/*
 * True only for a CancelableRequest.Running, while any other request state and a null request give
 * false.
 */
package com.rentetor.rentetor.ui.timeline.post_details

import com.rentetor.rentetor.core.CancelableRequest

internal object IsRunningRequest : Function1<CancelableRequest<String>?, Boolean> {

    override fun invoke(request: CancelableRequest<String>?): Boolean {
        return request is CancelableRequest.Running
    }
}
