/*
 * Shows a searchable, paged list of the followers of the tab's user inside a parent fragment. Both
 * view models are scoped to the parent fragment, so their state outlives this fragment's view.
 * Data observed for the view's lifecycle is posted to the Epoxy controller on Epoxy's background
 * handler. Search text goes from the field to the view model and returns through the observed
 * query.
 */
package com.rentetor.rentetor.ui.connections.user_followers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.airbnb.epoxy.EpoxyAsyncUtil
import com.google.android.material.snackbar.Snackbar
import com.rentetor.rentetor.Injection
import com.rentetor.rentetor.R
import com.rentetor.rentetor.core.EventObserver
import com.rentetor.rentetor.core.PagedListingProCombined.PagedListState.LoadingList
import com.rentetor.rentetor.core.PagedListingProCombined.PagedListState.Results
import com.rentetor.rentetor.extensions.setToVisibility
import com.rentetor.rentetor.ui.base.BaseFragment
import com.rentetor.rentetor.ui.connections.ConnectionsContract.ViewState.Tab.UserFollowers
import com.rentetor.rentetor.ui.connections.ConnectionsViewModel
import com.rentetor.rentetor.utils.AfterTextWatcher
import com.rentetor.rentetor.utils.ImeUtils
import com.rentetor.rentetor.utils.unsynchronizedLazy
import kotlinx.android.synthetic.main.searcheable_user_list_layout.*
import timber.log.Timber

class UserFollowersFragment : BaseFragment() {
    /**
     * Throws on first access if the fragment was not built through newInstance, because the
     * parcelable is forced to be non-null.
     */
    val tab: UserFollowers by unsynchronizedLazy { requireArguments().getParcelable<UserFollowers>(TAB_KEY)!! }

    private val viewModelUser: UserFollowersViewModel by viewModels(
        { requireParentFragment() },
        {
            // The factory runs only when the parent's store has no instance yet, so the user is
            // fixed when the view model is first created.
            UserFollowersViewModel.Factory(
                tab.user,
                Injection.provideFollowersRepository(requireContext()),
                Injection.provideUserRelationRepository(requireContext()),
                Injection.provideUserRelationActionDelegate(requireContext())
            )
        }
    )

    private val connectionsViewModel: ConnectionsViewModel by viewModels({ requireParentFragment() })

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.searcheable_user_list_layout, container, false)
    }

    override fun onDestroyView() {
        // Detaching the adapter lets the destroyed view be released, because the lazily created
        // controller outlives it.
        rv_data.adapter = null
        super.onDestroyView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Fails early when the tab argument is missing
        requireArguments().getParcelable<UserFollowers>(TAB_KEY)!!

        rv_data.setControllerAndBuildModels(followersController)
        viewModelUser.error.observe(viewLifecycleOwner, EventObserver {
            // Errors that the base fragment's handler consumes get no snackbar.
            if (handleError(it)) return@EventObserver
            if (it != null) {
                val snakebar =
                    Snackbar.make(top_parent, getErrorMessage(it), Snackbar.LENGTH_SHORT)
                snakebar.show()
                ImeUtils.hideIme(top_parent)
            }
        })

        viewModelUser.followersState.observe(
            viewLifecycleOwner,
            Observer { pagedListState ->
                EpoxyAsyncUtil.getAsyncBackgroundHandler().post {
                    Timber.e(pagedListState.toString())
                    followersController.state = pagedListState

                    when (pagedListState) {
                        is LoadingList -> {
                            // While loading, any earlier results stay on screen. A null list is
                            // submitted when there are none.
                            followersController.submitList(pagedListState.results?.pagedList)
                        }
                        is Results -> {
                            followersController.submitList(pagedListState.pagedList)
                        }
                    }
                }
            })

        viewModelUser.userRelations.observe(
            viewLifecycleOwner,
            Observer { userRelations ->
                EpoxyAsyncUtil.getAsyncBackgroundHandler().post { followersController.userRelations = userRelations }
            },
        )

        viewModelUser.userActionLoadingUserId.observe(viewLifecycleOwner, Observer { userId ->
            EpoxyAsyncUtil.getAsyncBackgroundHandler().post { followersController.userActionLoadingUserId = userId }
        })

        setupSearch()
    }

    private fun setupSearch() {
        et_search.addTextChangedListener(AfterTextWatcher { viewModelUser.searchChanged(it.toString()) })
        fl_ic_close.setOnClickListener {
            // Clearing the field fires the text watcher, which sends an empty query to the view
            // model.
            et_search.setText("")
        }
        viewModelUser.searchQueryString.observe(viewLifecycleOwner, Observer {
            fl_ic_close.setToVisibility(!it.isNullOrEmpty())
            val searchValue = it ?: ""
            // The check keeps the observer from writing the same value back, which would fire the
            // watcher again and move the cursor.
            if (searchValue != et_search.text.toString()) {
                et_search.setText(it)
            }
        })
    }

    /**
     * User clicks go to the parent's connections view model. Follow actions, refresh and page
     * retries go to the followers view model.
     */
    internal val followersController: UserFollowersController by unsynchronizedLazy {
        UserFollowersController(
            tab.user,
            Injection.provideResourceProvider(requireContext()),
            connectionsViewModel::userClicked,
            viewModelUser::userActionClicked,
            viewModelUser::refreshClicked,
            viewModelUser::retryLoadPageRequest
        )
    }

    companion object {
        const val TAB_KEY = "TAB_KEY"
        /**
         * Keeping the tab in the arguments lets the system recreate the fragment with the same
         * tab.
         */
        fun newInstance(tab: UserFollowers): UserFollowersFragment {
            val args = Bundle()
            args.putParcelable(TAB_KEY, tab)
            val fragment = UserFollowersFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
