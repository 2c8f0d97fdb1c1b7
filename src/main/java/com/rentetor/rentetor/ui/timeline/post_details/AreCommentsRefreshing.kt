/*
 * Returns true only while the given Resource<Unit> is Resource.Loading, marking comments as
 * refreshing.
 */
package com.rentetor.rentetor.ui.timeline.post_details

import com.rentetor.rentetor.core.Resource

internal object AreCommentsRefreshing : Function1<Resource<Unit>, Boolean> {

    override fun invoke(it: Resource<Unit>): Boolean {
        return it is Resource.Loading
    }
}
