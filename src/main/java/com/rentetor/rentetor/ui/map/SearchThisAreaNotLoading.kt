/*
 * Returns true for every search-this-area state other than LOADING, so VISIBLE and HIDDEN both
 * pass.
 */
package com.rentetor.rentetor.ui.map

private object SearchThisAreaNotLoading : (
    MapContract.ViewState.SearchThisAreaState
) -> Boolean {
    override fun invoke(
        state: MapContract.ViewState.SearchThisAreaState
    ): Boolean = state != MapContract.ViewState.SearchThisAreaState.LOADING
}
