/*
 * Produces a one-shot Event only when the network state is a Success whose data is true. Every
 * other case, including Loading, Failure and a Success with false, gives null.
 */
package com.rentetor.rentetor.ui.map

import com.rentetor.rentetor.core.Event
import com.rentetor.rentetor.core.Resource

private object NoResultsEvent : (Resource<Boolean>) -> Event<Unit>? {
    override fun invoke(nearbyPagedListNetworkState: Resource<Boolean>): Event<Unit>? =
        if (nearbyPagedListNetworkState is Resource.Success
            && nearbyPagedListNetworkState.data
        ) {
            Event(Unit)
        } else {
            null
        }
}
