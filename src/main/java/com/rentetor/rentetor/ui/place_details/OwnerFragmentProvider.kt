/*
 * Returns the same fragment it was constructed with on every call.
 */
package com.rentetor.rentetor.ui.place_details

import androidx.fragment.app.Fragment

class OwnerFragmentProvider(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
