/*
 * Wraps flow.viewMoreClicked so it can be passed as a () -> Unit callback.
 */
package com.rentetor.rentetor.ui.place_details

internal class ViewMoreClickedFunction(
    private val flow: PlaceDetailsViewModelFlow
) : ()->(Unit){

    override fun invoke() {
        flow.viewMoreClicked()
    }
}
