/*
 * Accepts a nullable Resource<Unit>, where null, like any state other than Loading, yields false.
 */
package com.rentetor.rentetor.ui.timeline.post_details

import com.rentetor.rentetor.core.Resource

internal object IsSendingUnitLoading : Function1<Resource<Unit>?, Boolean> {

    override fun invoke(resource: Resource<Unit>?): Boolean {
        return resource is Resource.Loading
    }
}
