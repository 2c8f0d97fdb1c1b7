/*
 * Wraps a fragment in a function type that simply returns that same instance.
 */
package com.rentetor.rentetor.ui.map

import androidx.fragment.app.Fragment

internal class FragmentSelfProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
