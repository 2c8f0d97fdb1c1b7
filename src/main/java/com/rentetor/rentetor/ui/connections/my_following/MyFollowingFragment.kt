/*
 * Shows the user's following list as a searchable list inside one tab of a parent connections
 * screen. The fragment reads its tab from arguments and wires two view models:
 * MyFollowingViewModel, scoped to this fragment, and ConnectionsViewModel, shared with the parent
 * fragment. LiveData from the view model flows into MyFollowingController, which builds the list.
 * User actions flow back from the controller as method references into both view models. An
 * unfollow goes through a confirmation dialog requested by a navigation event, and the search box
 * and the view model's query string stay in sync both ways.
 */
package com.rentetor.rentetor.ui.connections.my_following

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import com.google.android.material.snackbar.Snackbar
import com.rentetor.rentetor.R
import com.rentetor.rentetor.Injection
import com.rentetor.rentetor.core.EventObserver
import com.rentetor.rentetor.domain.model.UserWithRelation
import com.rentetor.rentetor.extensions.setToVisibility
import com.rentetor.rentetor.ui.base.BaseFragment
import com.rentetor.rentetor.ui.connections.ConnectionsContract
import com.rentetor.rentetor.ui.connections.ConnectionsViewModel
import com.rentetor.rentetor.utils.AfterTextWatcher
import com.rentetor.rentetor.utils.ImeUtils
import com.rentetor.rentetor.utils.unsynchronizedLazy
import kotlinx.android.synthetic.main.searcheable_user_list_layout.view.*

class MyFollowingFragment : BaseFragment() {

    companion object {
        const val TAB_KEY = "TAB_KEY"

        /**
         * The tab is stored as a parcelable argument so that `tab` can be read back when the
         * system recreates the fragment.
         */
        fun newInstance(tab: ConnectionsContract.ViewState.Tab.MyFollowing): MyFollowingFragment {
            val args = Bundle()
            args.putParcelable(TAB_KEY, tab)

            val fragment = MyFollowingFragment()
            fragment.arguments = args
            return fragment
        }
    }

    val tab by unsynchronizedLazy {
        // Throws if the fragment was created without newInstance, because the argument must be
        // present.
        requireArguments().getParcelable<ConnectionsContract.ViewState.Tab.MyFollowing>(TAB_KEY)!!
    }

    // One builder is reused for every dialog; each showing sets the positive button and message
    // again, replacing the previous user's values.
    private val unfollowUserConfirmationDialogBuilder by unsynchronizedLazy {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.dialog_unfollow_user_title)
            .setNegativeButton(R.string.generic_cancel) { dialog, w -> dialog.dismiss() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.searcheable_user_list_layout, container, false)
    }

    override fun onDestroyView() {
        // Clears the adapter because the fragment, and its lazily held controller, outlives the
        // destroyed view.
        requireView().rv_data.adapter = null
        super.onDestroyView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Creating and attaching the controller here, before the observers below, gives their
        // first emissions a controller that is already attached.
        requireView().rv_data.setControllerAndBuildModels(followingController)

        viewModel.navigation.observe(viewLifecycleOwner, EventObserver {
            when(it) {
                is MyFollowingContract.ViewInstructions.ShowUnfollowConfirmationDialog -> {
                    showUnfollowConfirmationDialog(it.userWithRelation)
                }
            }
        })

        viewModel.error.observe(viewLifecycleOwner, EventObserver { err ->
            if (handleError(err)) return@EventObserver
            // Errors that handleError claims are skipped; any other error shows a short snackbar
            // and hides the keyboard.
            err?.run {
                val snackbar = Snackbar.make(
                    requireView().top_parent,
                    getErrorMessage(err),
                    Snackbar.LENGTH_SHORT
                )
                snackbar.show()
                ImeUtils.hideIme(requireView().top_parent)
            }
        })

        viewModel.followingState.observe(viewLifecycleOwner) {
            // The search box is visible only for Results or NoSearchResults, so it stays visible
            // while a search narrows the list to nothing and is hidden for every other state.
            requireView().search.setToVisibility(
                it is MyFollowingContract.ViewState.FollowingState.NoSearchResults ||
                        it is MyFollowingContract.ViewState.FollowingState.Results
            )
            followingController.state = it
        }

        viewModel.isSearching.observe(viewLifecycleOwner) {
            followingController.isSearching = it
        }

        viewModel.followingCount.observe(viewLifecycleOwner) {
            // A null count becomes 0 before the shared tab object is pushed to the parent view
            // model, so the parent can refresh this tab's count.
            tab.count = it ?: 0
            connectionsViewModel.updateTabCount(tab)
        }

        viewModel.unfollowLoadingUserId.observe(viewLifecycleOwner) {
            followingController.unfollowUserLoadingId = it
        }


        setupSearch()
    }


    private val viewModel by viewModels<MyFollowingViewModel> {
        MyFollowingViewModel.Factory(
            Injection.provideFollowersRepository(requireContext()),
            Injection.provideUserRelationActionDelegate(requireContext())
        )
    }
    // Scoped to the parent fragment, so this tab and the parent share one instance.
    private val connectionsViewModel by viewModels<ConnectionsViewModel>({ requireParentFragment() })

    private val followingController by unsynchronizedLazy {
        val resourceProvider = Injection.provideResourceProvider(requireContext())
        MyFollowingController(
            resourceProvider,
            viewModel::retry,
            connectionsViewModel::userClicked,
            viewModel::unfollowUserConfirmation,
            connectionsViewModel::addFriendsClicked
        )
    }


    // region Unfollow confirmation dialog
    private fun showUnfollowConfirmationDialog(userWithRelation: UserWithRelation) {
        unfollowUserConfirmationDialogBuilder
            .setPositiveButton(R.string.dialog_unfollow_user_confirm_button) { _, _ ->
                viewModel.unfollowUser(userWithRelation)
            }
            .setMessage(
                getString(
                    R.string.dialog_unfollow_user_message,
                    userWithRelation.user.username
                )
            )
            .show()
    }
    // endregion


    // region Search
    private fun setupSearch() {
        requireView().et_search.addTextChangedListener(AfterTextWatcher {
            viewModel.searchChanged(it.toString())
        })

        requireView().fl_ic_close.setOnClickListener {
            // Clearing the text fires the watcher, which sends an empty query to the view model.
            requireView().et_search.setText("")
        }

        viewModel.searchQueryString.observe(viewLifecycleOwner) {
            // The close icon appears only while the query is non-empty.
            requireView().fl_ic_close.setToVisibility(!it.isNullOrEmpty())

            val query = it ?: ""

            // Writing back only on a difference stops a loop: the user types "ab", the watcher
            // sends "ab", the view model emits "ab", and the text already matches, so setText and
            // the watcher are not triggered again.
            if (query != requireView().et_search.text.toString())
                requireView().et_search.setText(it)
        }
    }
    // endregion
}
