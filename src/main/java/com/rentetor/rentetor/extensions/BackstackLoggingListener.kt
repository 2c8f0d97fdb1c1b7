/*
 * On every navigation change, reads the controller's private back stack by reflection and logs it
 * as one line of destination labels joined by arrows, for example "nav_graph -> Home -> Details".
 */
package com.rentetor.rentetor.extensions

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import java.util.Deque
import timber.log.Timber

internal class BackstackLoggingListener(private val navController: NavController) :
    NavController.OnDestinationChangedListener {
    @SuppressLint("RestrictedApi")
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, bundle: Bundle?) {
        // The field is looked up on the superclass, so this expects the controller's runtime class
        // to directly extend the class that declares mBackStack.
        val NavControllerClass = navController.javaClass.superclass!!
        val mBackStackField = NavControllerClass.getDeclaredField("mBackStack")
        mBackStackField.isAccessible = true
        val mBackStack = mBackStackField.get(navController) as Deque<Any>
        val majs = mBackStack.map {
            val mDestinationField = it.javaClass.getDeclaredField("mDestination")
            mDestinationField.isAccessible = true
            val mDestination = mDestinationField.get(it) as? NavDestination
            mDestination?.label?.toString() ?: "nav_graph"
        }.joinToString(" -> ")
        Timber.d(majs)
    }
}
