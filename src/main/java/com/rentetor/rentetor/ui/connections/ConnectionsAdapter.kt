/*
 * Feeds a ViewPager2 with one page per entry in availableTabs and builds a fragment for each
 * page's tab type. Replacing the list refreshes the pager. Each tab type maps to a fixed item id,
 * and containsItem checks ids against the current list, so FragmentStateAdapter can keep a page's
 * fragment when the list changes and drop fragments whose tab is gone. getPositionByType lets
 * callers find where a given tab type now sits.
 */
package com.rentetor.rentetor.ui.connections

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.rentetor.rentetor.ui.connections.mutual_friends.MutualFriendsFragment
import com.rentetor.rentetor.ui.connections.my_followers.MyFollowersFragment
import com.rentetor.rentetor.ui.connections.my_following.MyFollowingFragment
import com.rentetor.rentetor.ui.connections.my_friends.MyFriendsFragment
import com.rentetor.rentetor.ui.connections.user_followers.UserFollowersFragment
import com.rentetor.rentetor.ui.connections.user_friends.UserFriendsFragment

/**
 * The child fragment manager and the view lifecycle tie page fragments to the hosting fragment's
 * view.
 */
class ConnectionsAdapter(
    fragment: Fragment
) :
    FragmentStateAdapter(fragment.childFragmentManager, fragment.viewLifecycleOwner.lifecycle) {

    /**
     * Assigning a new list calls notifyDataSetChanged, which makes the pager re-query count, ids
     * and fragments.
     */
    var availableTabs: List<ConnectionsContract.ViewState.Tab> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int {
        return availableTabs.size
    }

    /**
     * The id depends only on the tab type, not the position. For example, with [UserFriends,
     * UserFollowers], position 1 gets id 2. If the list becomes [UserFollowers], position 0 still
     * gets id 2, so the existing fragment can be reused.
     */
    override fun getItemId(position: Int): Long {
        return when (val tab = availableTabs[position]) {
            is ConnectionsContract.ViewState.Tab.MyFriends -> 0
            is ConnectionsContract.ViewState.Tab.UserFriends -> 1
            is ConnectionsContract.ViewState.Tab.UserFollowers -> 2
            is ConnectionsContract.ViewState.Tab.MyFollowers -> 3
            is ConnectionsContract.ViewState.Tab.MyFollowing -> 4
            is ConnectionsContract.ViewState.Tab.MutualFriends -> 5
        }
    }

    /**
     * Returns the index of the first tab with the same type as the argument, or -1 if no such tab
     * is in the list.
     */
    fun getPositionByType(tab: ConnectionsContract.ViewState.Tab): Int {
        return when (tab) {
            is ConnectionsContract.ViewState.Tab.MyFriends -> availableTabs.indexOfFirst { it is ConnectionsContract.ViewState.Tab.MyFriends }
            is ConnectionsContract.ViewState.Tab.UserFriends -> availableTabs.indexOfFirst { it is ConnectionsContract.ViewState.Tab.UserFriends }
            is ConnectionsContract.ViewState.Tab.MyFollowers -> availableTabs.indexOfFirst { it is ConnectionsContract.ViewState.Tab.MyFollowers }
            is ConnectionsContract.ViewState.Tab.UserFollowers -> availableTabs.indexOfFirst { it is ConnectionsContract.ViewState.Tab.UserFollowers }
            is ConnectionsContract.ViewState.Tab.MyFollowing -> availableTabs.indexOfFirst { it is ConnectionsContract.ViewState.Tab.MyFollowing }
            is ConnectionsContract.ViewState.Tab.MutualFriends -> availableTabs.indexOfFirst { it is ConnectionsContract.ViewState.Tab.MutualFriends }
        }
    }

    override fun containsItem(itemId: Long): Boolean {
        // For example, if MutualFriends is removed from the list, containsItem(5) becomes false,
        // so its fragment is no longer kept.
        return availableTabs.indices.any { getItemId(it) == itemId }
    }

    override fun createFragment(position: Int): Fragment {
        // Each fragment is created with its tab object.
        return when (val tab = availableTabs[position]) {
            is ConnectionsContract.ViewState.Tab.MyFriends -> MyFriendsFragment.newInstance(tab)
            is ConnectionsContract.ViewState.Tab.UserFriends -> UserFriendsFragment.newInstance(tab)
            is ConnectionsContract.ViewState.Tab.UserFollowers -> UserFollowersFragment.newInstance(tab)
            is ConnectionsContract.ViewState.Tab.MyFollowers -> MyFollowersFragment.newInstance(tab)
            is ConnectionsContract.ViewState.Tab.MyFollowing -> MyFollowingFragment.newInstance(tab)
            is ConnectionsContract.ViewState.Tab.MutualFriends -> MutualFriendsFragment.newInstance(tab)
        }
    }
}
