/*
 * An action that takes no arguments and does nothing when invoked.
 */
package com.rentetor.rentetor.ui.map

private object NoOpFocusedPlaceAction : () -> Unit {
    override fun invoke() {}
}
