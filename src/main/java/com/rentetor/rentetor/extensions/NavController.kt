/*
 * Gives NavController a backstack string built by reflection over its private back stack. It also
 * adds a switch that registers the logging listener in debug builds only.
 */
package com.rentetor.rentetor.extensions

import android.annotation.SuppressLint
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.rentetor.rentetor.BuildConfig
import java.util.Deque
import timber.log.Timber

/**
 * Workaround for getting the backStack with labels
 */
val NavController.backstack: String
    @SuppressLint("RestrictedApi")
    get() {
        try {
            val NavControllerClass = this.javaClass.superclass!!
            val mBackStackField = NavControllerClass.getDeclaredField("mBackStack")
            mBackStackField.isAccessible = true
            val mBackStack = mBackStackField.get(this) as Deque<Any>
            // Each entry maps to its destination's label. An entry whose label is null, or whose
            // field is not a NavDestination, shows as "nav_graph".
            return mBackStack.map {
                val mDestinationField = it.javaClass.getDeclaredField("mDestination")
                mDestinationField.isAccessible = true
                val mDestination = mDestinationField.get(it) as? NavDestination
                mDestination?.label?.toString() ?: "nav_graph"
            }.joinToString(" -> ")
        } catch (e: Exception) {
            // Any reflection failure, such as a missing field, is logged and turns into an empty
            // string instead of an exception.
            Timber.e("enableBackstackLogging: could not enable backStack lagging: ${e.message}")
            return ""
        }
    }

fun NavController.enableBackstackLogging() {
    if (BuildConfig.DEBUG) {
        addOnDestinationChangedListener(BackstackLoggingListener(this))
    }
}
