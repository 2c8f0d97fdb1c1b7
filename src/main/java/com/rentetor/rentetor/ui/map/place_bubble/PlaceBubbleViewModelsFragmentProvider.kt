/*
 * Returns the fragment captured at construction, the same one on every invoke, as a zero-argument
 * fragment supplier.
 */
package com.rentetor.rentetor.ui.map.place_bubble

import androidx.fragment.app.Fragment

internal class PlaceBubbleViewModelsFragmentProvider(
        private val fragment: Fragment) : Function0<Fragment> {

    override fun invoke(): Fragment {
        return fragment
    }
}
