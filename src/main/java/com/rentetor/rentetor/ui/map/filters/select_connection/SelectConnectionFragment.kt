/*
 * Shows the friends and following lists as two tabs backed by a ViewPager2 and keeps the pager in
 * step with the view model's selectedTab. Swipes and tab-header clicks both go to tabClicked. The
 * selectedTab observer then moves the pager and restyles the headers, so the view model alone
 * decides which tab is shown. Navigation events close the screen, return a picked user through an
 * activity-scoped view model, or open other destinations. Error events show a snackbar unless
 * handleError takes them. Callbacks are registered in onActivityCreated and removed in
 * onDestroyView, and that order must hold.
 */
package com.rentetor.rentetor.ui.map.filters.select_connection

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.snackbar.Snackbar
import com.rentetor.rentetor.Injection
import com.rentetor.rentetor.R
import com.rentetor.rentetor.core.EventObserver
import com.rentetor.rentetor.ui.base.NavDestinationFragment
import kotlinx.android.synthetic.main.select_connection_fragment.view.*

class SelectConnectionFragment :
    NavDestinationFragment(R.id.selectConnection) {

    // Maps pager positions to tabs. The page callback and the selectedTab observer both read it,
    // so it must be assigned before either one can run.
    private lateinit var adapter: SelectConnectionPagesAdapter
    // Kept as a field so the same instance can be unregistered in onDestroyView.
    private lateinit var onPageChangeCallback: ViewPager2.OnPageChangeCallback


    // Scoped to this fragment, and built with the friends and followers repositories from
    // Injection.
    private val viewModel: SelectConnectionViewModel by viewModels {
        SelectConnectionViewModel.Factory(
            Injection.provideFriendsRepository(requireContext()),
            Injection.provideFollowersRepository(requireContext())
        )
    }

    // shared with the activity so the caller can pick up the selected user
    private val resultCallbackViewModel: SelectConnectionResultCallbackViewModel by viewModels(
        ownerProducer =  { requireActivity() },
        factoryProducer = { SelectConnectionResultCallbackViewModel.Factory() }
    )


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.select_connection_fragment, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        adapter = SelectConnectionPagesAdapter(this)
        // The adapter is built with this fragment, so its pages are child fragments of this
        // screen.
        view!!.view_pager.adapter = adapter
        // ViewPager2 keeps pages within this distance of the current one alive, so switching tabs
        // does not rebuild their lists.
        view!!.view_pager.offscreenPageLimit = 5

        onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // A swipe reports the page's tab to the view model. The selectedTab observer then
                // sets currentItem to the index of that same page.
                viewModel.tabClicked(adapter.getTypeByPosition(position))
            }
        }

        view!!.view_pager.registerOnPageChangeCallback(onPageChangeCallback)

        view!!.btn_nav_back.setOnClickListener {
            viewModel.closeClicked()
        }

        view!!.fl_friends_tab.setOnClickListener {
            viewModel.tabClicked(SelectConnectionContract.ViewState.Tab.FRIENDS)
        }

        view!!.fl_following_tab.setOnClickListener {
            viewModel.tabClicked(SelectConnectionContract.ViewState.Tab.FOLLOWING)
        }

        // observe error
        viewModel.error.observe(
            viewLifecycleOwner,
            EventObserver { error ->
                if (handleError(error)) return@EventObserver

                // Reached only when handleError returned false for this error.
                val snackBar = Snackbar.make(view!!.top_parent, getErrorMessage(error), Snackbar.LENGTH_LONG)
                snackBar.show()
            }
        )

        viewModel.navigation.observe(
            viewLifecycleOwner,
            EventObserver {
                when (it) {
                    SelectConnectionContract.ViewInstructions.Close -> {
                        navController.navigateUp()
                    }
                    is SelectConnectionContract.ViewInstructions.CloseWithResult -> {
                        // The result is stored before navigateUp. The previous destination shares
                        // the activity's view model store, so it can read the user when it comes
                        // back.
                        resultCallbackViewModel.setResult(it.user)

                        navController.navigateUp()
                    }
                    SelectConnectionContract.ViewInstructions.NavigateToShareProfile -> {
                        navController.navigate(
                            SelectConnectionFragmentDirections.actionSelectConnectionToShareProfileFragment()
                        )
                    }
                    SelectConnectionContract.ViewInstructions.NavigateToAddFriends -> {
                        navController.navigate(
                            SelectConnectionFragmentDirections.actionSelectConnectionToGlobalUserSearchFragment()
                        )
                    }
                }
            }
        )

        viewModel.selectedTab.observe(
            viewLifecycleOwner,
            Observer {
                // The page index is the tab's position in adapter.tabs. For example, if tabs were
                // [FRIENDS, FOLLOWING], FOLLOWING would select page 1.
                view!!.view_pager.currentItem = adapter.tabs.indexOf(it)

                // The selected tab's label is bold and the other is normal, so exactly one header
                // stands out.
                view!!.tv_friends_tab.setTypeface(
                    null, if (it == SelectConnectionContract.ViewState.Tab.FRIENDS) Typeface.BOLD else Typeface.NORMAL
                )
                view!!.tv_following_tab.setTypeface(
                    null, if (it == SelectConnectionContract.ViewState.Tab.FOLLOWING) Typeface.BOLD else Typeface.NORMAL
                )

                // INVISIBLE rather than GONE keeps the indicator's space, so the header layout
                // does not shift between tabs.
                view!!.view_friends_tab_indicator.visibility =
                    if (it == SelectConnectionContract.ViewState.Tab.FRIENDS) View.VISIBLE else View.INVISIBLE
                view!!.view_following_tab_indicator.visibility =
                    if (it == SelectConnectionContract.ViewState.Tab.FOLLOWING) View.VISIBLE else View.INVISIBLE
            }
        )
    }

    override fun onDestroyView() {
        // This runs before super.onDestroyView, while view still returns the layout. Removing the
        // callback and adapter keeps the pager from holding on to this fragment's pages after the
        // view is gone.
        view!!.view_pager.unregisterOnPageChangeCallback(onPageChangeCallback)
        view!!.view_pager.adapter = null
        super.onDestroyView()
    }
}
