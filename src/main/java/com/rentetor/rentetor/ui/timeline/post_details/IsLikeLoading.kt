/*
 * Returns true only while the like request's Resource<Unit> is Resource.Loading.
 */
package com.rentetor.rentetor.ui.timeline.post_details

import com.rentetor.rentetor.core.Resource

internal object IsLikeLoading : Function1<Resource<Unit>, Boolean> {

    override fun invoke(it: Resource<Unit>): Boolean {
        return it is Resource.Loading
    }
}
