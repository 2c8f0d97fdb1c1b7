/*
 * Returns the wrapped fragment itself to anything expecting a function that produces a fragment.
 */
package com.rentetor.rentetor.ui.user_details

import androidx.fragment.app.Fragment

class FragmentOwnerProvider(private val fragment: Fragment) : () -> Fragment {

    override fun invoke() = fragment
}
