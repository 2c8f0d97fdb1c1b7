/*
 * Returns true only while the tryout request's Resource<Unit> is Resource.Loading.
 */
package com.rentetor.rentetor.ui.timeline.post_details

import com.rentetor.rentetor.core.Resource

internal object IsTryoutLoading : Function1<Resource<Unit>, Boolean> {

    override fun invoke(it: Resource<Unit>): Boolean {
        return it is Resource.Loading
    }
}
