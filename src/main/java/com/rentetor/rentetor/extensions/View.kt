package com.rentetor.rentetor.extensions

import android.view.View
import com.google.android.material.tabs.TabLayout

/**
 * When getting the variable, if visibility is [View.VISIBLE] returns true. otherwise, returns false.
 *
 * When setting the variable, if the assigned boolean is true, visibility will be [View.VISIBLE]. Otherwise, [View.GONE]
 */
var View.toVisibility
    get() = visibility == View.VISIBLE
    set(value) {
        visibility = if (value) View.VISIBLE else View.GONE
    }
/**
 * Reads like toVisibility, but false makes the view INVISIBLE, so it keeps its layout space.
 */
var View.toVisibilityInv
    get() = visibility == View.VISIBLE
    set(value) {
        visibility = if (value) View.VISIBLE else View.INVISIBLE
    }


/**
 * Only selection events reach the callback; reselecting or unselecting a tab is ignored.
 */
fun TabLayout.addOnTabSelectedListener(callback: (tab: TabLayout.Tab) -> Unit) {
    addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab) {}
        override fun onTabUnselected(tab: TabLayout.Tab) {}

        override fun onTabSelected(tab: TabLayout.Tab) {
            callback.invoke(tab)
        }
    })
}

/**
 * Shows the view, or hides it without keeping its space. (JVM name apart from the toVisibility setter.)
 */
@JvmName("showOrGone")
fun View.setToVisibility(isVisible: Boolean) {
    visibility = if (isVisible) View.VISIBLE else View.GONE
}

/**
 * Shows the view, or hides it keeping its space.
 */
@JvmName("showOrInvisible")
fun View.setToVisibilityInv(isVisible: Boolean) {
    visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
}
