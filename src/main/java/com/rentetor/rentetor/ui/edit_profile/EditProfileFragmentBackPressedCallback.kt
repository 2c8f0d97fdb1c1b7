/*
 * Supplies a back-press callback that routes each system back press to the edit-profile view
 * model's backClicked.
 */
package com.rentetor.rentetor.ui.edit_profile

import androidx.activity.OnBackPressedCallback

internal class EditProfileFragmentBackPressedCallback(private val fragment: EditProfileFragment) :
    () -> OnBackPressedCallback {
    override fun invoke(): OnBackPressedCallback {
        // Created enabled, so it takes over back presses as soon as it is registered.
        return object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                fragment.viewModel.backClicked()
            }
        }
    }
}
