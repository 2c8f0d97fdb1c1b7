/*
 * Supplies ViewPager2 with one child fragment per Tab constant, in declaration order, and uses
 * each tab's ordinal as its stable item id.
 */
package com.rentetor.rentetor.ui.map.filters.select_connection

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.rentetor.rentetor.ui.map.filters.select_connection.tabs.SelectConnectionFollowedTabFragment
import com.rentetor.rentetor.ui.map.filters.select_connection.tabs.SelectConnectionFriendsTabFragment

class SelectConnectionPagesAdapter(fragment: Fragment) :
    FragmentStateAdapter(fragment.childFragmentManager, fragment.viewLifecycleOwner.lifecycle) {

    val tabs = SelectConnectionContract.ViewState.Tab.values()

    override fun getItemCount(): Int = tabs.size

    /**
     * The id equals the position because tabs is in ordinal order; for example, position 1 gives
     * id 1.
     */
    override fun getItemId(position: Int): Long = getTypeByPosition(position).ordinal.toLong()

    /**
     * This must agree with getItemId, or the adapter drops restored fragments.
     */
    override fun containsItem(itemId: Long): Boolean {
        return tabs.indices.any { getItemId(it) == itemId }
    }

    /**
     * The when covers every Tab, so a new constant won't compile until it gets a branch.
     */
    override fun createFragment(position: Int) = when (tabs[position]) {
        SelectConnectionContract.ViewState.Tab.FRIENDS -> {
            SelectConnectionFriendsTabFragment()
        }
        SelectConnectionContract.ViewState.Tab.FOLLOWING -> {
            SelectConnectionFollowedTabFragment()
        }
    }

    fun getTypeByPosition(position: Int) = tabs[position]
}
