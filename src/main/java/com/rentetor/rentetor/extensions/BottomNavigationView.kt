/*
 * Links a bottom navigation bar to a NavController in both directions. Selecting an item navigates
 * to the destination whose id is the item's id, popping back to a base destination for primary
 * items. Each destination change checks every menu item whose id is the new destination or one of
 * its parent graphs. The bar is held weakly, so the controller's listener removes itself on the
 * first change after the view is gone.
 */
package com.rentetor.rentetor.extensions

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.annotation.IdRes
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.rentetor.rentetor.R
import java.lang.ref.WeakReference

private fun matchDestination(destination: NavDestination, destId: Int): Boolean {
    var currentDestination: NavDestination? = destination
    // Walks up through parent graphs until an id matches or the root is reached, so a destination
    // nested in a graph whose id is the item id also counts as a match.
    while (currentDestination!!.id != destId && currentDestination.parent != null) {
        currentDestination = currentDestination.parent
    }
    return currentDestination.id == destId
}

private fun onNavDestinationSelected(baseDestinationId: Int, item: MenuItem, navController: NavController): Boolean {
    val builder = NavOptions.Builder().setLaunchSingleTop(true)
    builder.setEnterAnim(R.anim.nav_default_enter_anim)
    builder.setExitAnim(R.anim.nav_default_exit_anim)
    builder.setPopEnterAnim(R.anim.nav_default_pop_enter_anim)
    builder.setPopExitAnim(R.anim.nav_default_pop_exit_anim)
    // Items whose order lacks the secondary category bit pop the back stack down to
    // baseDestinationId, keeping that destination itself.
    if ((item.order and Menu.CATEGORY_SECONDARY) == 0) {
        builder.setPopUpTo(baseDestinationId, false)
    }
    val options = builder.build()
    return try {
        navController.navigate(item.itemId, null, options)
        return true
    } catch (e: IllegalArgumentException) {
        false
    }
}

fun BottomNavigationView.setupWithNavController(@IdRes baseDestinationId: Int, navController: NavController) {
    val weakReference = WeakReference(this)

    setOnNavigationItemSelectedListener(object: BottomNavigationView.OnNavigationItemSelectedListener {
        override fun onNavigationItemSelected(item: MenuItem): Boolean {
            return onNavDestinationSelected(baseDestinationId, item, navController);
        }
    })

    navController.addOnDestinationChangedListener(object: NavController.OnDestinationChangedListener {
        override fun onDestinationChanged(
            controller: NavController,
            destination: NavDestination,
            arguments: Bundle?
        ) {
            val view = weakReference.get()
            if (view == null) {
                navController.removeOnDestinationChangedListener(this)
                return
            }

            val menu: Menu = view.menu
            for (i in 0 until menu.size()) {
                val item =
                    menu.getItem(i)
                if (matchDestination(destination, item.itemId)) {
                    item.isChecked = true
                }
            }
        }
    })
}
