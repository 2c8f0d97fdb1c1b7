/*
 * No-argument function object that forwards a view-more click to PlaceBubbleViewModel.
 */
package com.rentetor.rentetor.ui.map.place_bubble

internal class ViewMoreClickHandler(
    private val model: PlaceBubbleViewModel
) : () -> Unit {
    override fun invoke() {
        model.viewMoreClicked()
    }
}
