/*
 * Decides the search-this-area state from two inputs: whether the camera moved, and the nearby
 * list's network state. The network state is checked first, so Loading gives LOADING and Failure
 * gives VISIBLE whatever the camera did.
 */
package com.rentetor.rentetor.ui.map

import com.rentetor.rentetor.core.Resource

private object SearchThisAreaStateSelector : (
    Boolean, Resource<Boolean>
) -> MapContract.ViewState.SearchThisAreaState {
    override fun invoke(
        cameraMoved: Boolean,
        nearbyPagedListNetworkState: Resource<Boolean>
    ): MapContract.ViewState.SearchThisAreaState =
        if (nearbyPagedListNetworkState is Resource.Loading) {
            MapContract.ViewState.SearchThisAreaState.LOADING
        } else if (nearbyPagedListNetworkState is Resource.Failure) {
            MapContract.ViewState.SearchThisAreaState.VISIBLE
        } else if (!cameraMoved) {
            MapContract.ViewState.SearchThisAreaState.HIDDEN
        } else if (cameraMoved) {
            MapContract.ViewState.SearchThisAreaState.VISIBLE
        } else {
            MapContract.ViewState.SearchThisAreaState.HIDDEN
        }
}
