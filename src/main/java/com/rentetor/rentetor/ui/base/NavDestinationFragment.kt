/*
 * Wraps the NavController found from the fragment's view in a SafeNavController tied to
 * destinationId.
 */
package com.rentetor.rentetor.ui.base

import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.rentetor.rentetor.utils.unsynchronizedLazy

abstract class NavDestinationFragment(
    destinationId: Int,
    showBottomNavigation: Boolean = true
) : BaseFragment(showBottomNavigation) {

    private val rawNavController: NavController by unsynchronizedLazy {
        // Throws if first read while the fragment has no view.
        Navigation.findNavController(view!!)
    }

    val navController by lazy { SafeNavController(rawNavController, destinationId) }

}
