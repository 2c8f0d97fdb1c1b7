/*
 * Shows a searchable, paged list of one user's friends inside a tab of the parent connections
 * screen. The tab passed to newInstance supplies the user that both the view model factory and the
 * Epoxy controller are built with. Once the activity is created, the error snackbar is wired
 * first. Next, setupFriendsList feeds list state, user relations and the per-user loading id from
 * the view model into the controller. Last, setupSearch keeps the search field and the view
 * model's query in step. Controller updates are posted to Epoxy's async background handler instead
 * of being applied in the observer callbacks.
 */
package com.rentetor.rentetor.ui.connections.user_friends

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.airbnb.epoxy.EpoxyAsyncUtil
import com.google.android.material.snackbar.Snackbar
import com.rentetor.rentetor.Injection
import com.rentetor.rentetor.R
import com.rentetor.rentetor.core.PagedListingProCombined
import com.rentetor.rentetor.extensions.setToVisibility
import com.rentetor.rentetor.ui.base.BaseFragment
import com.rentetor.rentetor.ui.connections.ConnectionsContract
import com.rentetor.rentetor.ui.connections.ConnectionsViewModel
import com.rentetor.rentetor.utils.AfterTextWatcher
import com.rentetor.rentetor.utils.unsynchronizedLazy
import kotlinx.android.synthetic.main.searcheable_user_list_layout.view.*
import timber.log.Timber

class UserFriendsFragment : BaseFragment() {

    companion object {

        const val TAB_KEY = "TAB_KEY"

        /**
         * Stores the tab as a parcelable argument so it is restored with the fragment, and tab
         * reads it back lazily.
         */
        fun newInstance(tab: ConnectionsContract.ViewState.Tab.UserFriends): UserFriendsFragment {
            return UserFriendsFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(TAB_KEY, tab)
                }
            }
        }
    }

    /**
     * Throws if TAB_KEY is absent, so instances must be created through newInstance.
     */
    val tab by unsynchronizedLazy {
        requireArguments().getParcelable<ConnectionsContract.ViewState.Tab.UserFriends>(TAB_KEY)!!
    }

    private val viewModel by viewModels<UserFriendsViewModel> {
        UserFriendsViewModel.Factory(
            user = tab.user,
            friendsRepository = Injection.provideFriendsRepository(requireContext()),
            userRelationRepository = Injection.provideUserRelationRepository(requireContext()),
            userRelationActionDelegate = Injection.provideUserRelationActionDelegate(
                requireContext()
            )
        )
    }

    // Shared with the parent connections screen
    private val connectionsViewModel by viewModels<ConnectionsViewModel>({ requireParentFragment() })

    /**
     * Row clicks go to the parent's shared view model, while relation actions and both kinds of
     * retry go to this fragment's own view model.
     */
    internal val controller by unsynchronizedLazy {
        UserFriendsController(
            friendsUser = tab.user,
            resourceProvider = Injection.provideResourceProvider(requireContext()),
            userClicked = connectionsViewModel::userClicked,
            userActionClicked = viewModel::userActionClicked,
            retryRequestClicked = viewModel::refreshClicked,
            retryLoadNextPageClicked = viewModel::retryLoadPageRequest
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
        // The controller belongs to the fragment and outlives each view, so the adapter is
        // detached before the view is torn down.
        view!!.rv_data.adapter = null
        super.onDestroyView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // getContentIfNotHandled yields each error only once, so it is not shown again when the
        // observer re-attaches. Errors that handleError consumes skip the snackbar.
        viewModel.error.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { error ->
                if (handleError(error)) return@let
                Snackbar.make(view!!.top_parent, getErrorMessage(error), Snackbar.LENGTH_LONG).show()
            }
        }

        setupFriendsList()
        setupSearch()
    }

    private fun setupFriendsList() {
        view!!.rv_data.setController(controller)

        viewModel.friendsState.observe(viewLifecycleOwner) { state ->
            EpoxyAsyncUtil.getAsyncBackgroundHandler().post {
                Timber.e(state.toString())
                controller.state = state
                // LoadingList may carry earlier results, and submitList gets null when it has
                // none. Any other state updates only controller.state and keeps the last submitted
                // list.
                when (state) {
                    is PagedListingProCombined.PagedListState.LoadingList -> {
                        controller.submitList(state.results?.pagedList)
                    }
                    is PagedListingProCombined.PagedListState.Results -> {
                        controller.submitList(state.pagedList)
                    }
                }
            }
        }

        viewModel.userRelations.observe(viewLifecycleOwner) {
            EpoxyAsyncUtil.getAsyncBackgroundHandler().post {
                controller.userRelations = it
            }
        }

        viewModel.userActionLoadingUserId.observe(viewLifecycleOwner) { id ->
            EpoxyAsyncUtil.getAsyncBackgroundHandler().post {
                controller.userActionLoadingUserId = id
            }
        }
    }

    private fun setupSearch() {
        // Every edit is forwarded to the view model, including the programmatic setText calls
        // below.
        view!!.et_search.addTextChangedListener(AfterTextWatcher {
            viewModel.searchChanged(it.toString())
        })

        viewModel.searchQueryString.observe(viewLifecycleOwner) {
            view!!.fl_ic_close.setToVisibility(!it.isNullOrEmpty())
            // A null query compares as empty. The text is reset only when it differs, which stops
            // a setText, watcher, searchChanged, observer loop and leaves typing alone. For
            // example, query "ab" with field "ab" causes no setText.
            if (it ?: "" != view!!.et_search.text.toString()) {
                view!!.et_search.setText(it)
            }
        }

        view!!.fl_ic_close.setOnClickListener {
            // Clearing the field fires the watcher, which sends an empty query to the view model.
            view!!.et_search.setText("")
        }
    }
}
