/*
 * Runs a global user search screen. Text typed into the search field goes to the view model's
 * searchSubmitted, and the view model's LiveData streams (result type, searched users, recent
 * users, loading flags) are copied onto an Epoxy controller that renders the list. Error events
 * hide the keyboard and show a Snackbar unless handleError consumes them. Navigation events are
 * consumed once, either to go back or to open user details. The view model is built from
 * Injection-provided repositories plus a 500 ms Debounce tied to this fragment, and the controller
 * sends item clicks back to the view model.
 */
package com.rentetor.rentetor.ui.add_friend

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import com.airbnb.epoxy.EpoxyAsyncUtil
import com.google.android.material.snackbar.Snackbar
import com.rentetor.rentetor.Injection
import com.rentetor.rentetor.R
import com.rentetor.rentetor.core.Debounce
import com.rentetor.rentetor.core.EventObserver
import com.rentetor.rentetor.extensions.exhaustive
import com.rentetor.rentetor.ui.add_friend.GlobalUserSearchContract.ViewInstructions
import com.rentetor.rentetor.ui.base.NavDestinationFragment
import com.rentetor.rentetor.utils.AfterTextWatcher
import com.rentetor.rentetor.utils.ImeUtils
import com.rentetor.rentetor.utils.unsynchronizedLazy
import kotlinx.android.synthetic.main.global_user_search_fragment.*

class GlobalUserSearchFragment :
    NavDestinationFragment(R.id.globalUserSearchFragment, false) {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.global_user_search_fragment, container, false)
    }

    override fun onDestroyView() {
        // The controller is a fragment-level lazy field that outlives each view, so clearing the
        // adapter drops the destroyed RecyclerView's link to it.
        rv_results.adapter = null
        super.onDestroyView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The controller is attached to the list before any observer below pushes data into it.
        rv_results.setController(controller)

        // EventObserver hands over each error once; when handleError returns true, the keyboard
        // and Snackbar steps are skipped.
        viewModel.error.observe(viewLifecycleOwner, EventObserver { error ->
            if (handleError(error)) return@EventObserver

            // view!! relies on the view existing, which holds while an observer bound to
            // viewLifecycleOwner is active.
            ImeUtils.hideIme(view!!)

            error?.let { Snackbar.make(top_parent, getErrorMessage(it), Snackbar.LENGTH_SHORT).show() }
        })

        viewModel.visibleResultsType.observe(viewLifecycleOwner) { type ->
            EpoxyAsyncUtil.getAsyncBackgroundHandler().post {
                controller.resultsType = type
            }
        }

        viewModel.searchedUsers.observe(viewLifecycleOwner) { searchResults ->
            EpoxyAsyncUtil.getAsyncBackgroundHandler().post {
                controller.searchedUsers = searchResults
            }
        }

        viewModel.recentUsers.observe(viewLifecycleOwner) { recentUsers ->
            EpoxyAsyncUtil.getAsyncBackgroundHandler().post {
                controller.recentUsers = recentUsers
            }
        }

        viewModel.isSearchLoading().observe(viewLifecycleOwner) { result ->
            EpoxyAsyncUtil.getAsyncBackgroundHandler().post {
                controller.isSearchLoading = result
            }
        }

        viewModel.userActionLoadingUserId.observe(viewLifecycleOwner) { result ->
            EpoxyAsyncUtil.getAsyncBackgroundHandler().post {
                controller.userActionLoadingUserId = result
            }
        }

        viewModel.navigation.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                when (it) {
                    is ViewInstructions.NavigateBack -> {
                        ImeUtils.hideIme(top_parent)
                        navController.navigateUp()
                    }
                    is ViewInstructions.NavigateToUserDetails -> {
                        ImeUtils.hideIme(top_parent)
                        navController.navigate(
                            GlobalUserSearchFragmentDirections.actionGlobalUserSearchFragmentToUserDetailsFragment(
                                it.userWithRelation
                            )
                        )
                    }
                }.exhaustive
            }
        }

        // Posting delays focus and keyboard until after the current layout pass; the null check
        // covers the view being torn down before the block runs.
        et_search.post {
            if (et_search == null) return@post

            et_search.requestFocus()
            ImeUtils.showIme(et_search)
        }

        // No throttling happens here: every edit calls searchSubmitted with the field's full
        // current text.
        et_search.addTextChangedListener(AfterTextWatcher {
            viewModel.searchSubmitted(it.toString())
        })

        btn_back.setOnClickListener {
            viewModel.backClicked()
        }
    }

    // The factory runs on first access, which happens in onActivityCreated, so requireContext()
    // has a context there.
    private val viewModel: GlobalUserSearchViewModel by viewModels {
        val usersRepository = Injection.provideUsersRepository(requireContext())
        val userRelationActionDelegate = Injection.provideUserRelationActionDelegate(requireContext())
        val userRelationRepository = Injection.provideUserRelationRepository(requireContext())

        // Debounce receives this fragment and a 500 ms delay.
        GlobalUserSearchViewModel.Factory(
            usersRepository,
            userRelationActionDelegate,
            userRelationRepository,
            Debounce(this, 500L)
        )
    }

    // The controller is created once per fragment instance and reused for each new view; its three
    // callbacks route global-user, recent-user and action clicks to the view model.
    internal val controller: GlobalUserSearchController by unsynchronizedLazy {
        GlobalUserSearchController(
            viewModel::onGlobalUserClicked,
            viewModel::onRecentUserClicked,
            viewModel::userActionClicked
        )
    }

    // The builder is created lazily on first access, with only a message and a Cancel button that
    // dismisses the dialog.
    private val unblockUserConfirmationDialogBuilder by unsynchronizedLazy {
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.dialog_unblock_user_confirmation_message)
            .setNegativeButton(R.string.generic_cancel) { dialogInterface, _ -> dialogInterface.dismiss() }
    }
}
