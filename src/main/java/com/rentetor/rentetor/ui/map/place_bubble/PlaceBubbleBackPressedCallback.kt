/*
 * Routes a back press, while this callback is enabled, to the close action of the fragment's view
 * model instead of the default back behavior.
 */
package com.rentetor.rentetor.ui.map.place_bubble

import androidx.activity.OnBackPressedCallback

internal class PlaceBubbleBackPressedCallback(private val provider: PlaceBubbleBackPressedCallbackProvider, enabled: Boolean) :
        OnBackPressedCallback(enabled) {

    override fun handleOnBackPressed() {
        provider.fragment.viewModel.closeClicked()
    }
}
