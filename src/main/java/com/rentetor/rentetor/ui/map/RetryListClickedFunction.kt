/*
 * Lets a list retry action call the map view model's retryListClicked.
 */
package com.rentetor.rentetor.ui.map

internal class RetryListClickedFunction(private val model: MapViewModel) : () -> Unit {
    override fun invoke() {
        model.retryListClicked()
    }
}
