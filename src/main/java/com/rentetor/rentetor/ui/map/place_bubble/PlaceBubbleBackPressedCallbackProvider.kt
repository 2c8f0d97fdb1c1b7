/*
 * Builds a new, enabled back-press callback on each invoke, linked to this provider's fragment.
 */
package com.rentetor.rentetor.ui.map.place_bubble

internal class PlaceBubbleBackPressedCallbackProvider(val fragment: PlaceBubbleDialogFragment) : Function0<PlaceBubbleBackPressedCallback> {

    override fun invoke() = PlaceBubbleBackPressedCallback(this, enabled = true)
}
