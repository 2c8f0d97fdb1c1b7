/*
 * Supplies the fragment's arguments bundle and throws IllegalStateException, naming the fragment,
 * when the arguments are null.
 */
package com.rentetor.rentetor.ui.user_details

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArgumentsProvider(private val fragment: Fragment) : () -> Bundle {
    override fun invoke() = checkNotNull(fragment.arguments) { "Fragment $fragment has null arguments" }
}
