/*
 * Applies the same test as ResourceNotLoading to the nearby list network state: true unless it is
 * Loading.
 */
package com.rentetor.rentetor.ui.map

import com.rentetor.rentetor.core.Resource

private object ResourceNotLoadingForQuery : (Resource<Boolean>) -> Boolean {
    override fun invoke(nearbyPagedListNetworkState: Resource<Boolean>): Boolean =
        nearbyPagedListNetworkState !is Resource.Loading
}
