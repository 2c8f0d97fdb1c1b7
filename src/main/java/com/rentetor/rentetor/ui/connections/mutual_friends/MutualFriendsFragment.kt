/*
 * Shows a searchable list of mutual friends for the user carried in the fragment's arguments. It
 * wires a view model shared with the parent fragment into an Epoxy-style controller that renders
 * the list. The view model's error, list state, search flag, count and loading-user streams each
 * feed the controller or the view, and the count is also pushed to the parent's connections view
 * model. The search field and the view model's query are kept in sync in both directions.
 */
package com.rentetor.rentetor.ui.connections.mutual_friends

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.google.android.material.snackbar.Snackbar
import com.rentetor.rentetor.Injection
import com.rentetor.rentetor.R
import com.rentetor.rentetor.core.EventObserver
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.extensions.setToVisibility
import com.rentetor.rentetor.ui.connections.ConnectionsContract.ViewState.Tab
import com.rentetor.rentetor.ui.connections.ConnectionsViewModel
import com.rentetor.rentetor.ui.connections.mutual_friends.MutualFriendsContract.ViewState.MutualFriendsState
import com.rentetor.rentetor.ui.base.BaseFragment
import com.rentetor.rentetor.utils.AfterTextWatcher
import com.rentetor.rentetor.utils.ImeUtils
import com.rentetor.rentetor.utils.unsynchronizedLazy
import kotlinx.android.synthetic.main.searcheable_user_list_layout.*

class MutualFriendsFragment : BaseFragment() {
    // Read once from the arguments set by newInstance; the !! throws if the fragment was created
    // without them.
    val tab: Tab.MutualFriends by unsynchronizedLazy {
        requireArguments().getParcelable<Tab.MutualFriends>(TAB_KEY)!!
    }
    // Scoped to the parent fragment, so sibling fragments of the same parent share this instance.
    // The factory is only used if no instance exists yet.
    private val viewModel by viewModels<MutualFriendsViewModel>(::requireParentFragment) {
        MutualFriendsViewModel.Factory(
            tab.user,
            Injection.provideFriendsRepository(requireContext()),
            Injection.provideUserRelationRepository(requireContext()),
            Injection.provideUserRelationActionDelegate(
                requireContext()
            )
        )
    }
    private val connectionsViewModel by viewModels<ConnectionsViewModel>(::requireParentFragment)

    companion object {
        const val TAB_KEY = "TAB_KEY"
        fun newInstance(tab: Tab.MutualFriends): MutualFriendsFragment {
            return MutualFriendsFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(TAB_KEY, tab)
                }
            }
        }
    }

    // Built lazily on first use so requireContext and the parent-scoped view models are available.
    // It holds callbacks into both view models.
    private val mutualFriendsController by unsynchronizedLazy {
        MutualFriendsController(
            Injection.provideResourceProvider(requireContext()),
            tab.user,
            viewModel::retry,
            connectionsViewModel::userClicked,
            viewModel::userActionClicked
        )
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.searcheable_user_list_layout, container, false)
    }

    override fun onDestroyView() {
        // Detaches the adapter so the controller, which lives as long as the fragment, stops
        // holding the destroyed view.
        rv_data.adapter = null
        super.onDestroyView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        rv_data.setControllerAndBuildModels(mutualFriendsController)
        viewModel.error.observe(viewLifecycleOwner, EventObserver { error: Resource.Error? ->
            if (!handleError(error) && error != null) {
                Snackbar.make(top_parent, getErrorMessage(error), Snackbar.LENGTH_LONG).show()

                ImeUtils.hideIme(top_parent)
            }
        })
        viewModel.mutualFriendsState.observe(viewLifecycleOwner, Observer {
            // The search bar shows only when there are results or a search matched nothing.
            search.setToVisibility(it is MutualFriendsState.NoSearchResults || it is MutualFriendsState.Results)
            mutualFriendsController.state = it
        })

        viewModel.isSearching.observe(viewLifecycleOwner, Observer {
            mutualFriendsController.isSearching = it
        })

        viewModel.mutualFriendsCount.observe(viewLifecycleOwner, Observer {
            // Sets the count on the same tab object and passes that object on; a null count
            // becomes 0.
            connectionsViewModel.updateTabCount(tab.apply { count = it ?: 0 })
        })

        viewModel.userActionLoadingUserId.observe(viewLifecycleOwner, Observer {
            mutualFriendsController.userActionLoadingUserId = it
        })
        setupSearch()
    }

    private fun setupSearch() {
        et_search.addTextChangedListener(AfterTextWatcher {
            viewModel.searchChanged(it.toString())
        })
        fl_ic_close.setOnClickListener {
            // Clearing the text fires the watcher, so the view model receives an empty query.
            et_search.setText("")
        }

        viewModel.searchQueryString.observe(viewLifecycleOwner, Observer { search ->
            fl_ic_close.setToVisibility(!search.isNullOrEmpty())
            // Writes only when the text differs, so echoing a query back does not retrigger the
            // watcher or reset the cursor.
            if ((search ?: "") != et_search.text.toString()) {
                et_search.setText(search)
            }
        })
    }

}
