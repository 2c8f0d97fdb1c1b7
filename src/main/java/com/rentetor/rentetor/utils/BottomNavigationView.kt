/*
 * Extension that clears all padding on the large label of each item in a BottomNavigationView.
 */
package com.rentetor.rentetor.utils

import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.rentetor.rentetor.R

fun BottomNavigationView.removePaddings() {

    // Assumes the first child is the menu view and each of its children is an item view; any other
    // layout makes these casts throw.
    val menuView = getChildAt(0) as BottomNavigationMenuView

    for (i in 0 until menuView.childCount) {
        val itemView = menuView.getChildAt(i) as BottomNavigationItemView

        val item = itemView.findViewById<TextView>(R.id.largeLabel)

        item.setPadding(0, 0, 0, 0)
    }

}
