/*
 * Wraps flow.serviceCategoryClicked as an (IconData) -> Unit callback, forwarding the IconData
 * unchanged.
 */
package com.rentetor.rentetor.ui.place_details

import com.rentetor.rentetor.domain.model.IconData

internal class ServiceCategoryClickedFunction(
    private val flow: PlaceDetailsViewModelFlow
) : (IconData) -> (Unit) {
    override fun invoke(p1: IconData) {
        flow.serviceCategoryClicked(p1)
    }
}
