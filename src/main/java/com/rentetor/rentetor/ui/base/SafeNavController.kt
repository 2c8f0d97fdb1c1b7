package com.rentetor.rentetor.ui.base

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import timber.log.Timber

/**
 * Wraps the NavController of the screen with the given [destinationId] and only navigates while
 * that screen is the current destination. A second tap, or a callback arriving after the screen
 * already left, is dropped instead of crashing on an action the new destination doesn't know.
 * [unsafeNavController] is the wrapped controller, for calls that must not be checked.
 */
class SafeNavController(val unsafeNavController: NavController, private val destinationId: Int) {

    private val isCurrentDestination: Boolean
        get() {
            val currentId = unsafeNavController.currentDestination?.id
            if (currentId != destinationId) {
                Timber.w("Navigation ignored: current destination $currentId is not $destinationId")
                return false
            }
            return true
        }

    fun navigate(directions: NavDirections) {
        if (isCurrentDestination) unsafeNavController.navigate(directions)
    }

    fun navigate(directions: NavDirections, navOptions: NavOptions?) {
        if (isCurrentDestination) unsafeNavController.navigate(directions, navOptions)
    }

    fun navigate(resId: Int) {
        if (isCurrentDestination) unsafeNavController.navigate(resId)
    }

    fun navigate(resId: Int, args: Bundle?) {
        if (isCurrentDestination) unsafeNavController.navigate(resId, args)
    }

    fun navigateUp(): Boolean = isCurrentDestination && unsafeNavController.navigateUp()
}
