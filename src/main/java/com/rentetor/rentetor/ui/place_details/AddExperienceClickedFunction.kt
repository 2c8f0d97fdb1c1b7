/*
 * Wraps flow.addExperienceClicked so it can be passed anywhere a () -> Unit callback is expected.
 */
package com.rentetor.rentetor.ui.place_details

internal class AddExperienceClickedFunction(
    private val flow: PlaceDetailsViewModelFlow
):()->(Unit) {
    override fun invoke() {
        flow.addExperienceClicked()
    }
}
