/*
 * Chooses the list view state from two inputs: whether the nearby list is empty, and the network
 * state of its latest load.
 */
package com.rentetor.rentetor.ui.map

import com.rentetor.rentetor.core.Resource

private object ListStateSelector : (
    Boolean, Resource<Boolean>
) -> MapContract.ViewState.ListState {

    override fun invoke(
        hasNoResult: Boolean, nearbyPagedListNetworkState: Resource<Boolean>
    ): MapContract.ViewState.ListState =
            if (hasNoResult && nearbyPagedListNetworkState is Resource.Loading) {
                MapContract.ViewState.ListState.LOADING
            } else if (hasNoResult && nearbyPagedListNetworkState is Resource.Success) {
                MapContract.ViewState.ListState.EMPTY_STATE
            } else {
                MapContract.ViewState.ListState.RESULTS
            }
}
