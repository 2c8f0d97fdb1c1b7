/*
 * Returns true for every list state other than LOADING, including EMPTY_STATE and RESULTS.
 */
package com.rentetor.rentetor.ui.map

private object ListStateNotLoading : (
    MapContract.ViewState.ListState
) -> Boolean {
    override fun invoke(
        listState: MapContract.ViewState.ListState
    ): Boolean = listState != MapContract.ViewState.ListState.LOADING
}
