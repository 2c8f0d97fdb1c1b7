/*
 * Wraps a fixed fragment so every call returns that same instance.
 */
package com.rentetor.rentetor.ui.edit_profile

import androidx.fragment.app.Fragment

class EditProfileFragmentFragmentProducer3(
    private val fragment: Fragment,
) : () -> Fragment {
    override fun invoke() = fragment
}
