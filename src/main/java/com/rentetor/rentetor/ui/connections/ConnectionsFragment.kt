/*
 * Hosts a tabbed list of a user's connections (friends, followers, following and mutual friends),
 * with one ViewPager2 page and one tab per entry in the view model's tab list. The view model is
 * built lazily from the navigation argument user and repositories from Injection. Pager swipes and
 * tab taps both report the chosen tab to the view model, and its selectedTab, availableTabs and
 * tabCountUpdated streams drive the pager position, the adapter's tab list and the tab labels.
 * Navigation and errors come back as one-shot events. The page callback is registered in onStart
 * and removed in onStop, and the mediator and adapter are released in onDestroyView.
 */
package com.rentetor.rentetor.ui.connections

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.rentetor.rentetor.Injection
import com.rentetor.rentetor.R
import com.rentetor.rentetor.core.EventObserver
import com.rentetor.rentetor.extensions.addOnTabSelectedListener
import com.rentetor.rentetor.extensions.exhaustive
import com.rentetor.rentetor.ui.base.NavDestinationFragment
import com.rentetor.rentetor.utils.ImeUtils
import com.rentetor.rentetor.utils.unsynchronizedLazy

class ConnectionsFragment : NavDestinationFragment(R.id.connectionsFragment) {

    /**
     * Created in onActivityCreated. Its availableTabs list is what maps a pager or tab position to
     * a tab, so it must stay in the same order as the view model's list.
     */
    private lateinit var connectionsAdapter: ConnectionsAdapter

    private val args: ConnectionsFragmentArgs by navArgs()

    /**
     * The factory block runs only on first access, which happens after the fragment has a context
     * and arguments, so requireContext() and args are safe to use in it.
     */
    internal val viewModel: ConnectionsViewModel by viewModels {
        ConnectionsViewModel.Factory(
            args.user,
            Injection.provideUserRelationRepository(requireContext()),
            Injection.provideFollowersRepository(requireContext()),
            Injection.provideUserProfileRepository(requireContext()),
            Injection.providePreferenceStorage(requireContext())
        )
    }

    private lateinit var tabLayoutMediator: TabLayoutMediator

    /**
     * Lazy so one callback instance is created and reused, because unregisterOnPageChangeCallback
     * in onStop must receive the same object that onStart registered.
     */
    private val pageChangedCallback by unsynchronizedLazy {
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                viewModel.tabSelected(connectionsAdapter.availableTabs[position])
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.connections_fragment, container, false)
    }

    @Suppress("LongMethod")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        requireView().findViewById<ImageButton>(R.id.btn_nav_back).setOnClickListener {
            viewModel.backClicked()
        }
        requireView().findViewById<TextView>(R.id.tv_title).text = getText(
            if (args.user?.isOurOwnUser == false) {
                R.string.user_connections_list_title
            } else {
                R.string.user_my_connections_list_title
            }
        )

        connectionsAdapter = ConnectionsAdapter(this)
        // Seeds the adapter with whatever tabs are already known before the pager and mediator use
        // it. Later changes arrive through the availableTabs observer below.
        viewModel.availableTabs.value?.let { tabs ->
            connectionsAdapter.availableTabs = tabs
        }

        requireView().findViewById<ViewPager2>(R.id.vp_connections).apply {
            adapter = connectionsAdapter
            // Keeps up to five pages on each side of the current one alive, so switching between
            // tabs does not rebuild them.
            offscreenPageLimit = 5
        }

        // Labels each tab from the adapter tab at the same position. The plural resource is chosen
        // by tab type, and count is passed twice: once to pick the plural form and once as the
        // format argument. For example, a count of 1 selects the singular form and shows 1.
        tabLayoutMediator = TabLayoutMediator(
            requireView().findViewById(R.id.tb_friends_selector),
            requireView().findViewById<ViewPager2>(R.id.vp_connections)
        ) { tab, position ->
            val connectionTab = connectionsAdapter.availableTabs[position]
            tab.text = requireContext().resources.getQuantityString(
                when (connectionTab) {
                    is ConnectionsContract.ViewState.Tab.MyFriends,
                    is ConnectionsContract.ViewState.Tab.UserFriends -> {
                        R.plurals.user_connections_list_friends_count_tab_title
                    }
                    is ConnectionsContract.ViewState.Tab.MyFollowers,
                    is ConnectionsContract.ViewState.Tab.UserFollowers -> {
                        R.plurals.user_connections_list_followers_count_tab_title
                    }
                    is ConnectionsContract.ViewState.Tab.MyFollowing -> {
                        R.plurals.user_connections_list_following_count_tab_title
                    }
                    is ConnectionsContract.ViewState.Tab.MutualFriends -> {
                        R.plurals.user_connections_list_mutual_count_tab_title
                    }
                },
                connectionTab.count,
                connectionTab.count
            )
        }.also {
            // Attaching builds the tabs immediately, which reads connectionsAdapter.availableTabs,
            // so the adapter must be created first.
            it.attach()
        }

        viewModel.error.observe(
            viewLifecycleOwner,
            EventObserver { error ->
                if (!handleError(error)) {
                    error?.let {
                        Snackbar.make(
                            requireView().findViewById<LinearLayout>(R.id.top_parent),
                            getErrorMessage(error),
                            Snackbar.LENGTH_LONG
                        ).show()
                        // Hides the keyboard so it does not cover the snackbar.
                        ImeUtils.hideIme(requireView().findViewById<LinearLayout>(R.id.top_parent))
                    }
                }
            }
        )

        viewModel.navigation.observe(
            viewLifecycleOwner,
            EventObserver {
                // The keyboard is hidden before every navigation instruction, including navigating
                // back.
                ImeUtils.hideIme(requireView())
                when (it) {
                    ConnectionsContract.ViewInstructions.NavigateBack -> {
                        navController.navigateUp()
                    }
                    ConnectionsContract.ViewInstructions.NavigateToAddFriends -> {
                        navController.navigate(
                            ConnectionsFragmentDirections
                                .actionConnectionsFragmentToGlobalUserSearchFragment()
                        )
                    }
                    is ConnectionsContract.ViewInstructions.NavigateToUserDetails -> {
                        navController.navigate(
                            ConnectionsFragmentDirections
                                .actionConnectionsFragmentToUserDetailsFragment(
                                    it.userWithRelation
                                )
                        )
                    }
                    ConnectionsContract.ViewInstructions.NavigateToRequests -> {
                        navController.navigate(
                            ConnectionsFragmentDirections.actionGoToRequestsFragment()
                        )
                    }
                    ConnectionsContract.ViewInstructions.NavigateToShareProfileFragment -> {
                        navController.navigate(
                            ConnectionsFragmentDirections
                                .actionConnectionsFragmentToShareProfileFragment()
                        )
                    }
                }.exhaustive
            }
        )

        // A tab tap is translated to a view model tab by position, using the view model's current
        // list, not the adapter's.
        requireView().findViewById<TabLayout>(R.id.tb_friends_selector)
            .addOnTabSelectedListener { tab ->
                viewModel.tabSelected(
                    viewModel.availableTabs.value!![tab.position]
                )
            }
        // Moves the pager to wherever the selected tab sits in the adapter's list. indexOf uses
        // equality on the tab objects, so the same tab must be present in that list.
        viewModel.selectedTab.observe(
            viewLifecycleOwner,
            { selectedTab ->
                requireView().findViewById<ViewPager2>(R.id.vp_connections)
                    .setCurrentItem(connectionsAdapter.availableTabs.indexOf(selectedTab))
            }
        )
        // Replaces the adapter's list. The page callback and the mediator both index into it by
        // position.
        viewModel.availableTabs.observe(
            viewLifecycleOwner,
            { tabs ->
                connectionsAdapter.availableTabs = tabs
            }
        )

        // Updates one tab's count without rebuilding the tab list. The position is looked up by
        // tab type, not by object identity.
        viewModel.tabCountUpdated.observe(
            viewLifecycleOwner,
            { tab ->
                val position = connectionsAdapter.getPositionByType(tab)
                // Stores the new count on the adapter's tab so that any later relabeling by the
                // mediator shows the same number as the direct update below.
                connectionsAdapter.availableTabs[position].count = tab.count
                // getTabAt returns null for a position that has no tab, in which case the label is
                // left unchanged.
                requireView().findViewById<TabLayout>(
                    R.id.tb_friends_selector
                ).getTabAt(
                    position
                )?.text = requireContext().resources.getQuantityString(
                    when (tab) {
                        is ConnectionsContract.ViewState.Tab.MyFriends,
                        is ConnectionsContract.ViewState.Tab.UserFriends -> {
                            R.plurals.user_connections_list_friends_count_tab_title
                        }
                        is ConnectionsContract.ViewState.Tab.MyFollowers,
                        is ConnectionsContract.ViewState.Tab.UserFollowers -> {
                            R.plurals.user_connections_list_followers_count_tab_title
                        }
                        is ConnectionsContract.ViewState.Tab.MyFollowing -> {
                            R.plurals.user_connections_list_following_count_tab_title
                        }
                        is ConnectionsContract.ViewState.Tab.MutualFriends -> {
                            R.plurals.user_connections_list_mutual_count_tab_title
                        }
                    },
                    tab.count,
                    tab.count
                )
            }
        )

        setupToolbar()
    }

    private fun setupToolbar() {
        requireView().findViewById<ImageButton>(R.id.btn_nav_back).setOnClickListener {
            viewModel.backClicked()
        }
        requireView().findViewById<ImageButton>(R.id.btn_action).setOnClickListener {
            viewModel.addFriendsClicked()
        }

    }

    /**
     * Detaching the mediator and clearing the adapter drops the pager's references to this
     * fragment's adapter when the view is torn down. The mediator is built again in the next
     * onActivityCreated.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        tabLayoutMediator.detach()
        requireView().findViewById<ViewPager2>(R.id.vp_connections).adapter = null
    }

    /**
     * Page changes are reported to the view model only while the fragment is started.
     */
    override fun onStart() {
        super.onStart()
        requireView().findViewById<ViewPager2>(R.id.vp_connections)
            .registerOnPageChangeCallback(pageChangedCallback)
    }

    override fun onStop() {
        super.onStop()
        requireView().findViewById<ViewPager2>(R.id.vp_connections)
            .unregisterOnPageChangeCallback(pageChangedCallback)
    }
}
