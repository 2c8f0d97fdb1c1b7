/*
 * Shows the user's followers in an Epoxy list with a search box, as one tab of a parent
 * connections screen. Its own view model supplies the list state, search query, follower count,
 * per-user loading id and errors as LiveData, all observed against the view lifecycle. Each
 * observer pushes the new value into the controller, which rebuilds the list. A second view model,
 * scoped to the parent fragment, gets user clicks, add-friends clicks and tab count updates.
 */
package com.rentetor.rentetor.ui.connections.my_followers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.material.snackbar.Snackbar
import com.rentetor.rentetor.Injection
import com.rentetor.rentetor.R
import com.rentetor.rentetor.core.EventObserver
import com.rentetor.rentetor.extensions.setToVisibility
import com.rentetor.rentetor.ui.base.BaseFragment
import com.rentetor.rentetor.ui.connections.ConnectionsContract
import com.rentetor.rentetor.ui.connections.ConnectionsViewModel
import com.rentetor.rentetor.ui.connections.my_followers.MyFollowersContract.ViewState.FollowersState
import com.rentetor.rentetor.utils.AfterTextWatcher
import com.rentetor.rentetor.utils.ImeUtils
import com.rentetor.rentetor.utils.unsynchronizedLazy
import kotlinx.android.synthetic.main.searcheable_user_list_layout.*

class MyFollowersFragment : BaseFragment() {

  // The factory runs only on first access, so the fragment must already be attached when the view
  // model is first read.
  private val viewModel: MyFollowersViewModel by viewModels {
    MyFollowersViewModel.Factory(
      Injection.provideFollowersRepository(requireContext()),
      Injection.provideUserRelationActionDelegate(requireContext())
    )
  }

  // Shared with the parent connections screen
  private val connectionsViewModel: ConnectionsViewModel by viewModels(
      ownerProducer = { requireParentFragment() })

  // The controller lives as long as the fragment, not its view. Retry and user actions go to this
  // fragment's view model, while profile and add-friends clicks go to the shared parent view
  // model.
  private val followersController: MyFollowersController by unsynchronizedLazy {
    MyFollowersController(
      Injection.provideResourceProvider(requireContext()),
      { viewModel.retry() },
      { connectionsViewModel.userClicked(it) },
      { action, user -> viewModel.userActionClicked(action, user) },
      { connectionsViewModel.addFriendsClicked() }
    )
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ) = inflater.inflate(R.layout.searcheable_user_list_layout, container, false)

  override fun onDestroyView() {
    // The controller outlives the view, so the adapter is cleared here to drop the destroyed
    // recycler view's link to it.
    rv_data.adapter = null
    super.onDestroyView()
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)

    (rv_data as EpoxyRecyclerView).setControllerAndBuildModels(followersController)

    viewModel.error.observe(viewLifecycleOwner, EventObserver {
      // When the base class reports that it handled the error, no snackbar is shown.
      if (handleError(it)) return@EventObserver
      it?.let { error ->
        Snackbar.make(top_parent, getErrorMessage(error), Snackbar.LENGTH_LONG).show()
        ImeUtils.hideIme(top_parent)
      }
    })

    viewModel.followersState.observe(viewLifecycleOwner, Observer {
      // The search box shows only for results or an empty search. It is hidden for every other
      // state.
      search.setToVisibility(it is FollowersState.NoSearchResults
          || it is FollowersState.Results)
      followersController.state = it
    })

    viewModel.isSearching.observe(viewLifecycleOwner, Observer {
      followersController.isSearching = it
    })

    viewModel.followersCount.observe(viewLifecycleOwner, Observer {
      // A null count becomes 0, and the updated tab object is passed up so the parent can refresh
      // its label.
      tab.count = it ?: 0
      connectionsViewModel.updateTabCount(tab)
    })

    viewModel.userActionLoadingUserId.observe(viewLifecycleOwner, Observer {
      followersController.userActionLoadingUserId = it
    })

    setupSearch()
  }

  private fun setupSearch() {
    et_search.addTextChangedListener(AfterTextWatcher {
      viewModel.searchChanged(it.toString())
    })

    fl_ic_close.setOnClickListener {
      et_search.setText("")
    }

    viewModel.searchQueryString.observe(viewLifecycleOwner, Observer {
      fl_ic_close.setToVisibility(!it.isNullOrEmpty())
      val content = it ?: ""
      // Avoid resetting the field (and its cursor) when the text already matches
      if (content != et_search.text.toString()) {
        et_search.setText(it)
      }
    })
  }

  val tab: ConnectionsContract.ViewState.Tab.MyFollowers by unsynchronizedLazy {
    // Throws if the arguments lack the tab, so the fragment must be created through newInstance.
    requireArguments().getParcelable<ConnectionsContract.ViewState.Tab.MyFollowers>(TAB_KEY)!!
  }

  companion object {
    const val TAB_KEY = "TAB_KEY"

    /**
     * The tab goes into the arguments bundle, so it is still there when the system recreates the
     * fragment.
     */
    fun newInstance(tab: ConnectionsContract.ViewState.Tab.MyFollowers) = MyFollowersFragment()
        .apply {
          arguments = Bundle().apply {
            putParcelable(TAB_KEY, tab)
          }
        }
  }
}
