/*
 * Returns the fragment's arguments bundle on each call, throwing IllegalStateException when the
 * fragment has none.
 */
package com.rentetor.rentetor.ui.place_details

import android.os.Bundle

import androidx.fragment.app.Fragment

class ArgumentsBundleProvider(private val fragment: Fragment) : Function0<Bundle> {

    override fun invoke(): Bundle {
        return fragment.arguments
            ?: error("Fragment $fragment has null arguments")
    }
}
