/*
 * Gives activities a lazily found NavController for the nav host whose id each subclass supplies,
 * and a way to pop back while passing a Bundle to the screen beneath. navigateBackWithResult adds
 * a one-shot back-stack listener to the nav host's child fragment manager before popping. When the
 * pop lands, that listener passes the result to the first child fragment, which must implement
 * NavigationResult.
 */
package com.rentetor.rentetor.ui.base

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.Navigation
import kotlin.properties.Delegates

abstract class BaseActivity : AppCompatActivity() {

    @IdRes
    protected abstract fun getNavHostFragmentId(): Int
    /**
     * It is looked up on first access, so the nav host must already be in the inflated layout by
     * then.
     */
    val navController: NavController by lazy {
        Navigation.findNavController(this, getNavHostFragmentId())
    }

    fun navigateBackWithResult(result: Bundle) {
        val navHostFragment = supportFragmentManager.findFragmentById(getNavHostFragmentId())
        val fragmentManager = navHostFragment?.childFragmentManager
        // One-shot listener: hands the result to the fragment shown after the pop, then unregisters itself
        var backStackListener by Delegates.notNull<FragmentManager.OnBackStackChangedListener>()
        backStackListener = FragmentManager.OnBackStackChangedListener {
            val fragment = fragmentManager?.fragments?.get(0)
            (fragment as NavigationResult).onNavigationResult(result)
            fragmentManager?.removeOnBackStackChangedListener(backStackListener)
        }
        // The listener is added before popBackStack so that it catches the back-stack change the
        // pop causes.
        fragmentManager?.addOnBackStackChangedListener(backStackListener)
        navController.popBackStack()
    }

    interface NavigationResult {
        fun onNavigationResult(result: Bundle)
    }
}
