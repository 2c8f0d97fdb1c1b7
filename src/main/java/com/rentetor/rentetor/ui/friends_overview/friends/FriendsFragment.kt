/*
 * Shows the signed-in user's friends with a search field, suggestions, a friend-requests button
 * and an invite sheet, and acts only as a view over FriendsViewModel. Every LiveData the view
 * model exposes is observed with the view lifecycle and copied onto views or onto the list
 * controller. Clicks and text changes are sent back as view model calls. Navigation and errors
 * arrive as one-shot events and become navigation actions, a confirmation dialog or a Snackbar.
 * The controller is attached to rv_data when the view is set up and detached in onDestroyView.
 */
package com.rentetor.rentetor.ui.friends_overview.friends

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import com.google.android.material.snackbar.Snackbar
import com.rentetor.rentetor.Injection
import com.rentetor.rentetor.R
import com.rentetor.rentetor.domain.model.UserWithRelation
import com.rentetor.rentetor.extensions.exhaustive
import com.rentetor.rentetor.extensions.setToVisibility
import com.rentetor.rentetor.ui.base.NavDestinationFragment
import com.rentetor.rentetor.ui.friends_overview.friends.FriendsContract.ContentState
import com.rentetor.rentetor.ui.friends_overview.friends.FriendsContract.ViewInstruction.*
import com.rentetor.rentetor.utils.AfterTextWatcher
import com.rentetor.rentetor.utils.ImeUtils
import com.rentetor.rentetor.utils.unsynchronizedLazy
import kotlinx.android.synthetic.main.friends_fragment.*

class FriendsFragment : NavDestinationFragment(R.id.friendsFragment) {
    // The factory lambda runs only when viewModel is first read, so requireContext() is called
    // after the fragment is attached; each repository and helper comes from Injection.
    private val viewModel by viewModels<FriendsViewModel> {
        FriendsViewModelFactory(
            friendsRepository = Injection.provideFriendsRepository(requireContext()),
            friendRequestsRepository = Injection.provideFriendRequestsRepository(requireContext()),
            userRelationActionDelegate = Injection.provideUserRelationActionDelegate(requireContext()),
            externalInviteIntentHelper = Injection.provideExternalInviteIntentHelper(requireContext()),
            resourceProvider = Injection.provideResourceProvider(requireContext()),
            usersRepository = Injection.provideUsersRepository(requireContext())
        )
    }

    // Built from this lambda on first read, which happens in setupFriendsList; its callbacks are
    // method references, so every list click goes straight to the view model.
    private val controller: FriendsController by unsynchronizedLazy {
        FriendsController(
            context = requireContext(),
            userClicked = viewModel::userClicked,
            userActionClicked = viewModel::userActionClicked,
            viewAllSuggestionsClicked = viewModel::viewAllSuggestionsClicked,
            suggestionsInviteClicked = viewModel::suggestionsInviteClicked,
            emptyStateInviteClicked = viewModel::emptyStateButtonClicked,
            resourceProvider = Injection.provideResourceProvider(requireContext())
        )
    }

    // attachToRoot is false because the fragment manager adds the returned view to the container
    // itself.
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.friends_fragment, container, false)

    override fun onDestroyView() {
        // The controller outlives the view, so it is detached from the old list before the view goes.
        rv_data.adapter = null
        super.onDestroyView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The badge group hides when the count is zero, e.g. 3 shows the badge with "3", while 0
        // hides it even though "0" is still written to the text.
        viewModel.friendRequestsNumber.observe(viewLifecycleOwner) { number ->
            group_badge_and_number.setToVisibility(number > 0)
            tv_request_number.text = number.toString()
        }
        cl_requests_btn.setOnClickListener {
            viewModel.requestsClicked()
        }
        // A null content ends the observer without showing anything, so an error event is acted on
        // at most once.
        viewModel.error.observe(viewLifecycleOwner) { event ->
            val error = event.contentIfNotHandled ?: return@observe
            // handleError returning true means the error was dealt with there; otherwise its
            // message goes to a long Snackbar.
            if (!handleError(error)) {
                Snackbar.make(top_parent, getErrorMessage(error), Snackbar.LENGTH_LONG).show()
            }
        }
        setupFriendsList()
        setupSearch()
        setupNavigation()
        setupToolbar()
    }

    private fun setupToolbar() {
        btn_nav_back.setOnClickListener { viewModel.backClicked() }
        btn_action.setOnClickListener { viewModel.addFriendsClicked() }

        // count is both the plural selector and the format argument, so 1 picks the singular form
        // and 5 the plural one, each showing the number.
        viewModel.totalFriends.observe(viewLifecycleOwner) { count ->
            tv_title.text = resources.getQuantityString(R.plurals.user_item_friends_count, count, count)
        }
    }

    private fun setupFriendsList() {
        // Runs on every view creation, so the reused controller is attached to the new rv_data.
        rv_data.setController(controller)
        viewModel.friends.observe(viewLifecycleOwner) { list ->
            controller.friends = list
        }

        swipe_refresh.setOnRefreshListener {
            viewModel.refreshFriendsSwiped()
        }

        // This observer only turns the spinner off, and only when it is showing and loading has
        // stopped; loading never turns it on, so the indicator appears only from a user swipe.
        viewModel.isLoadingFriends.observe(viewLifecycleOwner) { isRefreshing ->
            if (swipe_refresh.isRefreshing && !isRefreshing) {
                swipe_refresh.isRefreshing = false
            }
        }

        viewModel.contentState.observe(viewLifecycleOwner) { state ->
            controller.contentState = state
            // The invite sheet is visible for every content state except EMPTY.
            fl_bottom_sheet_invite.setToVisibility(state != ContentState.EMPTY)
        }

        // The search field is hidden only when the view model reports no active search and an
        // empty list.
        viewModel.isNotSearchingAndEmpty.observe(viewLifecycleOwner) { shouldHideSearch ->
            search.setToVisibility(!shouldHideSearch)
        }

        viewModel.userActionLoadingUserId.observe(viewLifecycleOwner) { userId ->
            controller.userActionLoadingUserId = userId
        }

        viewModel.suggestions.observe(viewLifecycleOwner) { suggestions ->
            controller.suggestions = suggestions
        }

        viewModel.suggestionsActiveView.observe(viewLifecycleOwner) { view ->
            controller.suggestionsActiveView = view
        }

        viewModel.dismissSuggestionActionLoadingUserId.observe(viewLifecycleOwner) { userId ->
            controller.dismissSuggestionActionLoadingUserId = userId
        }
    }

    /**
     * Set the search logic
     */
    private fun setupSearch() {

        // After each edit the whole current text is sent, not the change.
        et_search.addTextChangedListener(
            AfterTextWatcher {
                viewModel.searchChanged(it.toString())
            }
        )

        // A null query counts as empty, so the close icon then hides.
        viewModel.searchQueryString.observe(viewLifecycleOwner) { query ->
            fl_ic_close.setToVisibility(!query.isNullOrEmpty())
            // Only update the field when the text differs, to avoid a text-watcher loop
            if ((query ?: "") != et_search.text.toString()) {
                // setText fires the watcher again, which sends the same query back to the view
                // model.
                et_search.setText(query)
            }
        }

        // The requests button is hidden while a search is running.
        viewModel.isSearching.observe(viewLifecycleOwner) { isSearching ->
            cl_requests_btn.setToVisibility(!isSearching)
        }

        fl_ic_close.setOnClickListener {
            // Clearing through setText lets the watcher send "" to the view model, and the query
            // observer then hides this icon.
            et_search.setText("")
        }
    }

    /**
     * Set the navigation logic
     */
    private fun setupNavigation() {
        // An event's content is read once; a null instruction, from an event already consumed,
        // falls to the null branch and does nothing.
        viewModel.navigation.observe(viewLifecycleOwner, { event ->
            when (val instruction = event.contentIfNotHandled) {
                is NavigateToUserDetails -> {
                    // The keyboard is hidden before leaving the screen in this branch and in the
                    // add-friends, requests and back branches; the suggestions and share-profile
                    // branches leave it as is.
                    ImeUtils.hideIme(et_search)
                    navController.navigate(
                        FriendsFragmentDirections.actionFriendsFragmentToUserDetailsFragment(
                            instruction.userWithRelation
                        )
                    )
                }
                is ShowRemoveFriendConfirmationDialog -> showRemoveFriendConfirmationDialog(
                    instruction.friend
                )
                is NavigateToAddFriends -> {
                    ImeUtils.hideIme(et_search)
                    navigateToAddFriends()
                }
                is NavigateToRequests -> {
                    ImeUtils.hideIme(et_search)
                    navigateToRequests()
                }
                is NavigateBack -> {
                    ImeUtils.hideIme(et_search)
                    navController.navigateUp()
                }
                // Matched without `is`, so this case is an equality check against a single
                // instance rather than a type check.
                NavigateToSuggestions -> {
                    navigateToSuggestions()
                }
                is NavigateToShareProfileFragment -> {
                    navController.navigate(
                        FriendsFragmentDirections.actionFriendsFragmentToShareProfileFragment()
                    )
                }
                null -> Unit
            }.exhaustive
        })
    }

    // Only the positive button reaches the view model, passing the same friend it was shown for;
    // cancel just dismisses and sends nothing.
    private fun showRemoveFriendConfirmationDialog(friend: UserWithRelation.Friend) {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.dialog_remove_friend_title)
            .setMessage(
                resources.getString(
                    R.string.dialog_remove_friend_message,
                    friend.user.username
                )
            )
            .setPositiveButton(R.string.dialog_remove_friend_confirm_button) { _, _ ->
                viewModel.removeFriendConfirmed(friend)
            }
            .setNegativeButton(R.string.generic_cancel) { dialog, _ ->
                dialog.dismiss()
            }
            .create()
            .show()
    }

    private fun navigateToSuggestions() {
        navController.navigate(FriendsFragmentDirections.actionFriendsFragmentToFriendSuggestionsFragment())
    }

    private fun navigateToRequests() {
        navController.navigate(FriendsFragmentDirections.actionFriendsFragmentToRequestsFragment())
    }

    private fun navigateToAddFriends() {
        navController.navigate(FriendsFragmentDirections.actionFriendsFragmentToGlobalUserSearchFragment())
    }

    companion object {
        const val TAG = "FriendsFragment"
    }
}
