/*
 * Shows the signed-in user's friends as a searchable Epoxy list inside a parent connections
 * screen. Two view models cooperate: MyFriendsViewModel owns the list, search, pending-request
 * count, errors and removal, while the parent's ConnectionsViewModel receives navigation clicks
 * and the friend total for its tab. Every LiveData is observed with the view lifecycle owner, so
 * observers are re-registered each time the view is rebuilt. Removing a friend is a round trip:
 * the controller reports the click, the view model emits a dialog instruction, and confirming
 * calls back into the view model.
 */
package com.rentetor.rentetor.ui.connections.my_friends

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.material.snackbar.Snackbar
import com.rentetor.rentetor.Injection
import com.rentetor.rentetor.R
import com.rentetor.rentetor.core.EventObserver
import com.rentetor.rentetor.domain.model.UserWithRelation
import com.rentetor.rentetor.extensions.exhaustive
import com.rentetor.rentetor.extensions.setToVisibility
import com.rentetor.rentetor.ui.base.BaseFragment
import com.rentetor.rentetor.ui.connections.ConnectionsContract
import com.rentetor.rentetor.ui.connections.ConnectionsViewModel
import com.rentetor.rentetor.utils.AfterTextWatcher
import com.rentetor.rentetor.utils.unsynchronizedLazy

class MyFriendsFragment : BaseFragment() {

    /**
     * Scoped to this fragment, with its repositories and relation delegate supplied through the
     * Injection factory.
     */
    private val viewModel: MyFriendsViewModel by viewModels {
        with(requireContext()) {
            MyFriendsViewModel.Factory(
                Injection.provideFriendsRepository(this),
                Injection.provideFriendRequestsRepository(this),
                Injection.provideUserRelationActionDelegate(this)
            )
        }
    }
    /**
     * Scoped to the parent fragment, so this instance is shared with it; requireParentFragment
     * throws if this fragment is not hosted as a child.
     */
    private val connectionsViewModel by viewModels<ConnectionsViewModel>({ requireParentFragment() })

    /**
     * Read lazily from the arguments set by newInstance; the non-null assertion throws if the
     * fragment was created without a tab.
     */
    val tab by unsynchronizedLazy {
        requireArguments().getParcelable<ConnectionsContract.ViewState.Tab.MyFriends>(
            TAB_KEY
        )!!
    }

    /**
     * User and invite clicks go to the parent view model, while remove clicks go to this
     * fragment's view model, which answers with a confirmation instruction.
     */
    private val controller by unsynchronizedLazy {
        MyFriendsController(
            requireContext(),
            connectionsViewModel::userClicked,
            viewModel::removeFriendClicked,
            connectionsViewModel::inviteFriendsClicked,
            Injection.provideResourceProvider(requireContext())
        )
    }

    // Lifecycle
    ///////////////////////////////////////////////////////////////////////////

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.my_friends_fragment, container, false)

    override fun onDestroyView() {
        // The controller lives as long as the fragment but the view does not, so the adapter is
        // detached before the old list view is discarded.
        requireView().findViewById<EpoxyRecyclerView>(R.id.rv_data).adapter = null
        super.onDestroyView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The badge shows only for a positive count; with 0 the group is hidden, though the text
        // is still set to "0".
        viewModel.friendRequestsNumber.observe(viewLifecycleOwner, Observer { requestsNumber ->
            val groupBadge = requireView().findViewById<Group>(R.id.group_badge_and_number)
            groupBadge.setToVisibility(requestsNumber > 0)

            val groupNumber = requireView().findViewById<AppCompatTextView>(R.id.tv_request_number)
            groupNumber.text = "$requestsNumber"
        })

        requireView().findViewById<ConstraintLayout>(R.id.cl_requests_btn).setOnClickListener {
            connectionsViewModel.requestsClicked()
        }

        // Each error is consumed once, so a rebuilt view does not show it again; the base
        // fragment's handleError gets the first chance, and a snackbar appears only when it
        // returns false.
        viewModel.error.observe(viewLifecycleOwner, Observer {
            it.contentIfNotHandled?.let { error ->
                if (handleError(error)) return@Observer
                Snackbar.make(
                    requireView().findViewById<ConstraintLayout>(R.id.top_parent),
                    getErrorMessage(error),
                    Snackbar.LENGTH_LONG
                ).show()
            }
        })

        // A null total is shown as 0; the shared tab object is updated in place and then handed to
        // the parent so its header count refreshes.
        viewModel.totalFriends.observe(viewLifecycleOwner, Observer { count ->
            tab.count = count ?: 0
            connectionsViewModel.updateTabCount(tab)
        })

        setupFriendsList()
        setupSearch()
        setupNavigation()
    }

    // Setup functions
    ///////////////////////////////////////////////////////////////////////////

    private fun setupFriendsList() {
        requireView().findViewById<EpoxyRecyclerView>(R.id.rv_data).setController(controller)

        viewModel.friends.observe(viewLifecycleOwner, Observer { result ->
            controller.friends = result
        })

        viewModel.contentState.observe(viewLifecycleOwner, Observer { contentState ->
            controller.contentState = contentState
            val bottomSheet = requireView().findViewById<FragmentContainerView>(R.id.fl_bottom_sheet_invite)
            // The invite sheet is hidden only in the EMPTY state and shown for every other content
            // state.
            bottomSheet.setToVisibility(contentState != MyFriendsContract.ContentState.EMPTY)
        })

        viewModel.isNotSearchingAndEmpty.observe(viewLifecycleOwner, Observer { hidden ->
            val searchGroup = requireView().findViewById<View>(R.id.search)
            // The search field is hidden when there is no active search and the list is empty.
            searchGroup.setToVisibility(!hidden)
        })

        viewModel.isSearching.observe(viewLifecycleOwner, Observer { searching ->
            controller.isSearching = searching
        })

        viewModel.removeFriendLoadingUserId.observe(viewLifecycleOwner, Observer { userId ->
            controller.removeFriendLoadingId = userId
        })
    }

    private fun setupSearch() {
        // Every edit, including programmatic ones, is forwarded to the view model as the current
        // query.
        requireView().findViewById<EditText>(R.id.et_search).addTextChangedListener(AfterTextWatcher {
            viewModel.searchChanged(it.toString())
        })

        viewModel.searchQueryString.observe(viewLifecycleOwner, Observer { query ->
            val visible = !query.isNullOrEmpty()
            requireView().findViewById<FrameLayout>(R.id.fl_ic_close).setToVisibility(visible)

            // A null query is compared as "", and text is only replaced when it differs, so
            // echoing the view model's query back does not re-fire the watcher in a loop or reset
            // the cursor.
            val newText = query.orEmpty()
            val previousText = requireView().findViewById<EditText>(R.id.et_search).text.toString()
            if (newText != previousText) requireView().findViewById<EditText>(R.id.et_search).setText(query)
        })

        viewModel.isSearching.observe(viewLifecycleOwner, Observer { isSearching ->
            val requestsButton = requireView().findViewById<ConstraintLayout>(R.id.cl_requests_btn)
            // The requests button is hidden while a search is active.
            requestsButton.setToVisibility(!isSearching)
        })

        requireView().findViewById<FrameLayout>(R.id.fl_ic_close).setOnClickListener {
            // Clearing the text goes through the same watcher, so the view model receives an empty
            // query and the close icon hides.
            requireView().findViewById<EditText>(R.id.et_search).setText("")
        }
    }

    private fun setupNavigation() {
        // Each instruction is handled once; exhaustive makes the when fail to compile if a new
        // instruction type is added without a branch.
        viewModel.navigation.observe(viewLifecycleOwner, EventObserver {
            when (it) {
                is MyFriendsContract.ViewInstructions.ShowRemoveFriendConfirmationDialog -> {
                    showRemoveFriendConfirmationDialog(it.userWithRelation)
                }
            }.exhaustive
        })
    }

    // Others
    ///////////////////////////////////////////////////////////////////////////

    private fun showRemoveFriendConfirmationDialog(userWithRelation: UserWithRelation) {
        // Only the positive button triggers removal, passing the same user shown in the message;
        // cancel just dismisses.
        val alertDialog = AlertDialog.Builder(requireContext())
            .setTitle(R.string.dialog_remove_friend_title)
            .setMessage(
                resources.getString(
                    R.string.dialog_remove_friend_message,
                    userWithRelation.user.username
                )
            )
            .setPositiveButton(R.string.dialog_remove_friend_confirm_button) { _, _ ->
                viewModel.removeFriendConfirmed(userWithRelation)
            }
            .setNegativeButton(R.string.generic_cancel) { dialog, _ -> dialog.dismiss() }
            .create()

        alertDialog.show()
    }

    // Public
    ///////////////////////////////////////////////////////////////////////////

    companion object {
        const val TAB_KEY = "TAB_KEY"

        /**
         * Stores the tab under TAB_KEY, where the lazy tab property later reads it.
         */
        fun newInstance(tab: ConnectionsContract.ViewState.Tab.MyFriends) = MyFriendsFragment().apply {
            arguments = Bundle().also { it.putParcelable(TAB_KEY, tab) }
        }
    }
}
