/*
 * Lets the user pick users to start a one-to-one chat, build a group, or add members to the chat
 * room passed in the navigation arguments. Clicks, search text and back presses go to
 * NewChatConversationViewModel. Its LiveData streams drive a controller for the friends list and a
 * horizontal chip adapter for the selected users. Navigation arrives as one-shot events, and the
 * keyboard is hidden before each one. Views are wired in onActivityCreated, and the back callback
 * is registered only between onStart and onStop.
 */
package com.rentetor.rentetor.ui.chat.create_chatroom

import android.os.Bundle
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beloo.widget.chipslayoutmanager.SpacingItemDecoration
import com.google.android.material.snackbar.Snackbar
import com.rentetor.rentetor.Injection
import com.rentetor.rentetor.R
import com.rentetor.rentetor.core.EventObserver
import com.rentetor.rentetor.domain.model.User
import com.rentetor.rentetor.extensions.setToVisibility
import com.rentetor.rentetor.ui.base.NavDestinationFragment
import com.rentetor.rentetor.utils.AfterTextWatcher
import com.rentetor.rentetor.utils.ImeUtils
import com.rentetor.rentetor.utils.unsynchronizedLazy
import kotlinx.android.synthetic.main.create_chatroom_fragment.*

class NewChatConversationFragment :
    NavDestinationFragment(R.id.newChatConversationFragment, showBottomNavigation = false) {

    private val args: NewChatConversationFragmentArgs by navArgs()

    // Built lazily through the factory, so the first access must come after the fragment is
    // attached, since requireContext is called here. A non-null args.chatRoom is what switches the
    // group title to the add-member text below.
    internal val viewModel: NewChatConversationViewModel by viewModels {
        NewChatConversationViewModel.Factory(
            chatRoom = args.chatRoom,
            friendsRepository = Injection.provideFriendsRepository(requireContext()),
            chatRepository = Injection.provideChatRepository(requireContext())
        )
    }

    // Row clicks and the create-group action are passed as function references, so the controller
    // never holds the fragment. Being lazy, it first resolves the view model inside
    // onActivityCreated.
    private val controller by unsynchronizedLazy {
        NewChatConversationController(
            viewModel::userClicked,
            viewModel::createNewGroupClicked
        )
    }

    // Tapping a chip removes that user through the view model; the chip list is only refilled from
    // the selectedUsers observer.
    private val selectedChipFriendsAdapter by unsynchronizedLazy {
        val layoutInflater = LayoutInflater.from(requireContext())
        SelectedChipFriendsAdapter(layoutInflater, viewModel::removeUserClicked)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.create_chatroom_fragment, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Attaches the controller once. Every later change reaches it only through the users,
        // mode, selectedUserIds and alreadyPresentUsers properties set by the observers below.
        rv_friends.setControllerAndBuildModels(controller)

        rv_data_selected.layoutManager = LinearLayoutManager(
            requireContext(),
            RecyclerView.HORIZONTAL,
            false
        )

        rv_data_selected.adapter = selectedChipFriendsAdapter

        // The same chip spacing dimension is used for both spacing arguments.
        rv_data_selected.addItemDecoration(
            SpacingItemDecoration(
                resources.getDimensionPixelOffset(R.dimen.item_chip_space),
                resources.getDimensionPixelOffset(R.dimen.item_chip_space)
            )
        )

        // Keeps the horizontal chip row out of the parent's nested scrolling.
        rv_data_selected.isNestedScrollingEnabled = false

        btn_nav_back.setOnClickListener { viewModel.backClicked() }

        btn_next.setOnClickListener { viewModel.nextClicked() }

        fl_ic_close.setOnClickListener { viewModel.clearSearchClicked() }

        // Every edit sends the whole current text. The searchQuery observer writes back only when
        // the text differs, so this listener does not loop.
        search_view.addTextChangedListener(
            AfterTextWatcher {
                viewModel.searchQueryChanged(it.toString())
            }
        )
        search_view.setHint(R.string.chat_new_chat_search_input_hint)

        btn_action.setOnClickListener { viewModel.emptyStateActionClicked() }

        lv_loading_search.visibility = View.GONE

        // handleError gets the first chance; when it returns true the snackbar is skipped, and a
        // null error shows nothing.
        viewModel.error.observe(viewLifecycleOwner, EventObserver { error ->
            if (handleError(error)) return@EventObserver
            when (error) {
                null -> return@EventObserver
                else -> Snackbar
                    .make(cl_top_parent, getErrorMessage(error), Snackbar.LENGTH_LONG)
                    .show()
            }
        })

        // The keyboard is hidden for every target, including navigating back.
        viewModel.navigation.observe(viewLifecycleOwner, EventObserver { target ->
            ImeUtils.hideIme(search_view)
            when (target) {
                is NewChatConversationContract.ViewInstructions.NavigateToPrepareChatRoom -> {
                    navController.navigate(
                        NewChatConversationFragmentDirections.actionNewChatConversationFragmentToPrepareChatRoomFragment(
                            target.user
                        )
                    )
                }

                is NewChatConversationContract.ViewInstructions.NavigateToCreateGroupChatRoom -> {
                    // The selected users list is turned into an array for the navigation argument.
                    navController.navigate(
                        NewChatConversationFragmentDirections.actionNewChatConversationFragmentToCreateGroupChatRoom(
                            target.users.toTypedArray()
                        )
                    )
                }

                NewChatConversationContract.ViewInstructions.NavigateBack -> {
                    navController.navigateUp()
                }

                NewChatConversationContract.ViewInstructions.NavigateToShareProfile -> {
                    navController.navigate(
                        NewChatConversationFragmentDirections.actionNewChatConversationFragmentToShareProfileFragment()
                    )
                }

                is NewChatConversationContract.ViewInstructions.NavigateToChatRoom -> {
                    navController.navigate(
                        NewChatConversationFragmentDirections.actionNewChatConversationFragmentToChatRoomFragment(
                            target.chatRoom
                        )
                    )
                }
            }
        })

        // SINGLE shows the new-chat title. GROUP shows the add-member title when a chat room was
        // passed in, otherwise the new-group title. The next button exists only in GROUP mode, and
        // the controller gets the mode so it can render its rows for it.
        viewModel.mode.observe(viewLifecycleOwner) { mode ->
            tv_title.setText(
                when (mode) {
                    NewChatConversationContract.ViewState.Mode.SINGLE -> R.string.chat_new_chat_title
                    NewChatConversationContract.ViewState.Mode.GROUP -> {
                        if (args.chatRoom != null)
                            R.string.chatroom_details_add_member_button
                        else
                            R.string.chat_new_group_title
                    }
                }
            )
            btn_next.setToVisibility(mode == NewChatConversationContract.ViewState.Mode.GROUP)
            controller.mode = mode
        }

        // Loading keeps the last list unless the state carries users, and Empty clears it.
        // EmptyNoResults is not matched here, so the list is left unchanged. Only Empty hides the
        // search bar. EmptyNoResults shows its own view and keeps the search bar visible.
        viewModel.chatRoomsState.observe(viewLifecycleOwner) { state ->
            lv_loading_search.setToVisibility(state is NewChatConversationContract.ViewState.UserListState.Loading)
            when (state) {
                is NewChatConversationContract.ViewState.UserListState.Loading -> {
                    state.users?.let { controller.users = it }
                }

                is NewChatConversationContract.ViewState.UserListState.Loaded -> {
                    controller.users = state.users
                }

                NewChatConversationContract.ViewState.UserListState.Empty -> {
                    controller.users = emptyList()
                }
            }

            val isEmptyState = state is NewChatConversationContract.ViewState.UserListState.Empty
            cl_empty_state.setToVisibility(isEmptyState)
            app_bar_search.setToVisibility(!isEmptyState)
            cl_empty_state_no_results.setToVisibility(
                state is NewChatConversationContract.ViewState.UserListState.EmptyNoResults
            )
        }

        // A null query counts as "" for the comparison. Typing "ab" sends "ab", which comes back
        // equal, so setText is skipped and the cursor and watcher are left alone. A cleared query
        // of null against an empty field also skips it.
        viewModel.searchQuery.observe(viewLifecycleOwner) { query ->
            if ((query ?: "") != search_view.text.toString()) {
                search_view.setText(query)
            }
            fl_ic_close.setToVisibility(!query.isNullOrBlank())
        }

        viewModel.isLoadingAllFriends.observe(viewLifecycleOwner) {
            lv_loading_all.setToVisibility(it)
        }

        // The controller only needs the ids to mark selected rows, while the chip adapter gets the
        // full user list.
        viewModel.selectedUsers.observe(viewLifecycleOwner) {
            controller.selectedUserIds = it.map(User::id).toSet()
            selectedChipFriendsAdapter.submitList(it)
        }

        // Animates the chip row appearing or disappearing within the top-level layout.
        viewModel.areSelectedUsersVisible.observe(viewLifecycleOwner) { areSelectedVisible ->
            TransitionManager.beginDelayedTransition(cl_top_parent)
            rv_data_selected.setToVisibility(areSelectedVisible)
        }

        viewModel.isNextEnabled.observe(viewLifecycleOwner) { isNextEnabled ->
            btn_next.isEnabled = isNextEnabled
        }

        viewModel.alreadyPresentUsers.observe(viewLifecycleOwner) {
            controller.alreadyPresentUsers = it
        }

        viewModel.isLoadingAddingFriends.observe(viewLifecycleOwner) {
            // INVISIBLE rather than GONE keeps the button's layout space while the loading view
            // shows.
            btn_next.visibility =
                if (it)
                    View.INVISIBLE
                else View.VISIBLE
            lv_loading.setToVisibility(it)
        }
    }

    // Created enabled and reused, so the instance added in onStart is the same one removed in
    // onStop.
    private val backPressedCallback by lazy {
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.backClicked()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // While the fragment is started, system back goes to the view model instead of popping
        // directly, so it is handled the same way as the toolbar back button.
        requireActivity().onBackPressedDispatcher.addCallback(backPressedCallback)
    }

    override fun onStop() {
        super.onStop()
        backPressedCallback.remove()
    }

    override fun onDestroyView() {
        // Adapters are detached before super so the recycler views release them along with the
        // destroyed view.
        rv_friends.adapter = null
        rv_data_selected.adapter = null
        super.onDestroyView()
        // Cancels any chip-row transition still pending on the root layout.
        TransitionManager.endTransitions(cl_top_parent)
    }
}
