/*
 * Shows the user's chat rooms with a search bar and forwards every user action to ChatViewModel.
 * In onActivityCreated, LiveData from the ViewModel is observed. List data is handed to
 * ChatRoomsController on Epoxy's background handler, and the other state toggles views directly.
 * Clicks inside the list reach the ViewModel through method references. The ViewModel answers
 * through its navigation LiveData, which this fragment turns into NavController calls or a
 * confirmation dialog. The mute, unmute and delete choices come back through an activity-scoped
 * ViewModel, and every view lookup relies on the inflated chat_fragment layout existing before
 * onActivityCreated runs.
 */
package com.rentetor.rentetor.ui.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.airbnb.epoxy.EpoxyAsyncUtil
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.snackbar.Snackbar
import com.rentetor.rentetor.Injection
import com.rentetor.rentetor.R
import com.rentetor.rentetor.core.EventObserver
import com.rentetor.rentetor.domain.model.ChatRoom
import com.rentetor.rentetor.extensions.setToVisibility
import com.rentetor.rentetor.ui.base.NavDestinationFragment
import com.rentetor.rentetor.utils.AfterTextWatcher
import com.rentetor.rentetor.utils.DialogUtils
import com.rentetor.rentetor.utils.unsynchronizedLazy
import com.rentetor.rentetor.views.LoadingView
import timber.log.Timber

class ChatFragment : NavDestinationFragment(
    R.id.chatFragment
) {

    /**
     * SafeArgs for this destination
     */
    val args: ChatFragmentArgs by navArgs()

    /**
     * View Model holding the required properties - data/states/etc - required for this view
     */
    private val viewModel: ChatViewModel by viewModels(
        factoryProducer = {
            val repository = Injection.provideChatRepository(requireContext())
            val userObserve = Injection.provideChatUsersOnlineStatusManager(requireContext())
            ChatViewModel.Factory(repository, userObserve)
        }
    )

    /**
     * Epoxy controller rendering the chat rooms list
     */
    internal val controller by unsynchronizedLazy {
        // Runs on the first access to controller and calls requireContext, so that first access
        // must happen after the fragment is attached.
        val resourceProvider = Injection.provideResourceProvider(requireContext())
        // Each row callback is a ViewModel method reference, so list clicks go straight to the
        // ViewModel. Its reply comes back as a navigation instruction handled in
        // onActivityCreated.
        ChatRoomsController(
            resourceProvider,
            viewModel::chatRoomClicked,
            viewModel::chatRoomLongPressed,
            viewModel::userClicked,
            viewModel::inviteFriendsClicked,
            viewModel::createChatRoomClicked
        )
    }

    /**
     * The callback deciding what to do when the user selects an action inside the ChatRoomOptions
     * fragment - mute/unmute/delete conversation
     */
    private val chatRoomOptionsDialogResultCallback by viewModels<ChatRoomOptionsDialogResultCallbackViewModelFactory>(
        ownerProducer = { requireActivity() },
        factoryProducer = {
            ChatRoomOptionsDialogResultCallbackViewModelFactory.Factory()
        }
    )

    /**
     * A progress dialog shown while a chat room is being deleted
     */

    val progressDialog by lazy { DialogUtils.createLoadingDialog(this.viewLifecycleOwner, requireContext()) }

    /*
    * --------------------------------------------- Fragment states ---------------------------------------------------------------
    * */

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching to the container. Every later requireView().findViewById call
        // depends on this layout holding the ids used below.
        return inflater.inflate(R.layout.chat_fragment, container, false)
    }

    override fun onDestroyView() {
        // The controller lives as long as the fragment, while views are recreated. Clearing the
        // adapter before super detaches the controller's adapter from the RecyclerView that is
        // being destroyed.
        requireView().findViewById<EpoxyRecyclerView>(R.id.rv_chatrooms).adapter = null
        super.onDestroyView()
    }


    /**
     * Every observer is bound to viewLifecycleOwner, so each one stops when the view is destroyed.
     * They are all registered again when the view is recreated and this method runs once more.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        /**
         * Observe the option chosen in the chat room options dialog
         */
        chatRoomOptionsDialogResultCallback.result.observe(this.viewLifecycleOwner, EventObserver { option ->
            when (option) {

                is ChatRoomOptionsDialogBottomSheet.ChatRoomOptions.MuteChatRoom -> {
                    // Each option carries its ChatRoom, so the ViewModel always acts on the room
                    // that the options dialog was opened for.
                    viewModel.muteChatRoomChosen(option.chatRoom)
                }
                is ChatRoomOptionsDialogBottomSheet.ChatRoomOptions.UnMuteChatRoom -> {
                    viewModel.unmuteChatRoomChosen(option.chatRoom)
                }
                is ChatRoomOptionsDialogBottomSheet.ChatRoomOptions.DeleteChatRoom -> {
                    viewModel.deleteChatRoomChosen(option.chatRoom)
                }
            }
        })

        /**
         * Observe getting chat rooms
         */
        viewModel.chatRoomsState.observe(this.viewLifecycleOwner) {
            Timber.d("chatRoomsState: $it")

            // Controller inputs are assigned on Epoxy's async background handler, as are
            // usersToCreateChatRoom and onlineUsers below. This keeps model building off the main
            // thread, and updates are applied in the order they were posted.
            EpoxyAsyncUtil.getAsyncBackgroundHandler().post {
                controller.chatRoomsListState = it
            }

            // Show the loading placeholder only while loading with nothing to show yet
            val showEmptyState = when (it) {
                is ChatContract.ViewState.ChatRoomsListState.Loading -> it.chatRooms.isNullOrEmpty()
                else -> false
            }

            // For example, Loading with null or no rooms shows the placeholder. Loading that
            // already holds 3 rooms hides it, so the list stays visible. Every other state also
            // hides it.
            requireView().findViewById<ConstraintLayout>(R.id.cl_loading_chatrooms).setToVisibility(showEmptyState)

        }

        /**
         * Observe when the search bar can be visible
         */
        viewModel.isSearchBarVisible.observe(this.viewLifecycleOwner) {

            // When the value is false, the collapsing toolbar is hidden.
            requireView().findViewById<CollapsingToolbarLayout>(R.id.ctbl_collapsing).setToVisibility(it)

            // The app bar also collapses, with animation turned off.
            requireView().findViewById<AppBarLayout>(R.id.app_bar_search).setExpanded(it, false)
        }

        /**
         * Observe when deleting chat room
         */
        viewModel.isDeletingChatRoom.observe(this.viewLifecycleOwner) {

            // The dialog is created on the first true value. hide() keeps the same instance, so
            // later deletions show it again.
            if (it) progressDialog.show()
            else progressDialog.hide()
        }

        /**
         * Show errors in a snackbar
         */

        viewModel.error.observe(this.viewLifecycleOwner, EventObserver { error ->

            if (error != null) {
                // The snackbar is anchored to top_parent and gets its text from getErrorMessage. A
                // null error shows nothing.
                val snackBar = Snackbar.make(
                    requireView().findViewById<ConstraintLayout>(R.id.top_parent),
                    getErrorMessage(error),
                    Snackbar.LENGTH_LONG
                )
                snackBar.show()
            }
        })


        /*
        * --------------------------------------------- Init ---------------------------------------------------------------
        * */

        /**
         * Observe state changes from the Search query ViewModel
         */

        viewModel.searchQuery.observe(this.viewLifecycleOwner) {

            // A null query is treated as an empty one.
            val searchQuery = it ?: ""

            // Comparing before setText breaks a loop, because setText would fire the
            // AfterTextWatcher, which calls searchQueryChanged, which emits again. For example, if
            // the user types "ab", the watcher sends "ab" and the emitted "ab" equals the field,
            // so nothing is written.
            if (searchQuery != requireView().findViewById<EditText>(R.id.search_view).text.toString()) {
                requireView().findViewById<EditText>(R.id.search_view).setText(it)
            }

            // Whitespace-only text such as "  " counts as not searching, and the close button
            // stays hidden for it.
            controller.isSearching = !searchQuery.isBlank()

            requireView().findViewById<FrameLayout>(R.id.fl_ic_close).setToVisibility(
                !searchQuery.isBlank()
            )
        }

        /**
         * Search bar close button click
         */
        requireView().findViewById<FrameLayout>(R.id.fl_ic_close).setOnClickListener {
            // The clear action goes through the ViewModel instead of touching the field. The
            // searchQuery observer then empties the EditText and hides this button.
            viewModel.searchQueryChanged("")
        }

        /**
         * Hide the loading view
         */
        requireView().findViewById<LoadingView>(R.id.lv_loading_search).visibility = View.GONE

        /**
         * Set controller and build models
         */
        requireView().findViewById<EpoxyRecyclerView>(R.id.rv_chatrooms).setControllerAndBuildModels(controller)

        /**
         * Observe when users to start a new chat room is updated
         */
        viewModel.usersToCreateChatRoom.observe(this.viewLifecycleOwner) { users ->

            EpoxyAsyncUtil.getAsyncBackgroundHandler().post {
                // Only the latest user list reaches the controller, applied in post order with the
                // other controller updates.
                controller.usersToCreateChatRoom = users
            }
        }

        /**
         * Observe when the online users are updated
         */
        viewModel.onlineUsers.observe(this.viewLifecycleOwner) { onlineUsers ->

            EpoxyAsyncUtil.getAsyncBackgroundHandler().post {
                // Online status feeds the same controller and is queued on the same handler as the
                // chat room state.
                controller.onlineUsers = onlineUsers
            }
        }

        /*
        * --------------------------------------------- Navigation ---------------------------------------------------------------
        * */

        /**
         * Observe when the ViewModel requests a navigation instructions to be performed
         */

        viewModel.navigation.observe(this.viewLifecycleOwner, EventObserver {
            // Instructions that carry data pass their ChatRoom or user as SafeArgs to the target
            // destination.
            when (it) {
                is ChatContract.ViewInstructions.ShowChatRoomOptions -> {
                    navController.navigate(
                        ChatFragmentDirections.actionChatFragmentToChatRoomOptionsDialogBottomSheet(
                            it.chatRoom
                        )
                    )
                }
                is ChatContract.ViewInstructions.NavigateToCreateChatRoom -> {

                    navController.navigate(
                        ChatFragmentDirections.actionChatFragmentToNewChatConversationFragment()
                    )
                }
                is ChatContract.ViewInstructions.ShowChatRoom -> {

                    navController.navigate(
                        ChatFragmentDirections.actionChatFragmentToChatRoomFragment(
                            it.chatRoom
                        )
                    )
                }
                is ChatContract.ViewInstructions.NavigateToPrepareChatRoom -> {

                    navController.navigate(
                        ChatFragmentDirections.actionChatFragmentToPrepareChatRoomFragment(
                            it.user
                        )
                    )
                }
                // This branch is matched without is, so NavigateToInviteFriends is compared by
                // equality as a single object with no payload.
                ChatContract.ViewInstructions.NavigateToInviteFriends -> {
                    navController.navigate(
                        ChatFragmentDirections.actionChatFragmentToShareProfileFragment()
                    )
                }

                is ChatContract.ViewInstructions.ShowDeleteChatRoomConsentDialog -> {
                    // This is the only branch that stays on this screen. It asks for consent
                    // before anything is deleted.
                    showDeleteChatRoomConfirmationDialog(it.chatRoom)
                }
            }
        })


        /**
         * Triggers clicking the fab create chat room
         */

        requireView().findViewById<AppCompatImageButton>(R.id.btn_create_chatroom).setOnClickListener {
            // The floating button takes the same ViewModel path as the controller's
            // createChatRoomClicked callback, so both lead to the same NavigateToCreateChatRoom
            // handling.
            viewModel.createChatRoomClicked()
        }


        /**
         * Add a TextChangeListener so we can search on each text change
         */

        requireView().findViewById<EditText>(R.id.search_view).addTextChangedListener(
            AfterTextWatcher { text ->

                viewModel.searchQueryChanged(text.toString())
            }
        )
    }

    /**
     * Display a consent dialog
     */
    private fun showDeleteChatRoomConfirmationDialog(chatRoom: ChatRoom) {

        // A new dialog is built for each instruction, and the positive listener captures that
        // instruction's chatRoom. Only the positive button calls deleteChatRoomConfirmed. Cancel
        // just dismisses the dialog and leaves the room untouched.
        AlertDialog.Builder(requireContext())
            .setMessage(resources.getString(R.string.chat_remove_conversation_description))
            .setNegativeButton(
                R.string.generic_cancel
            ) { dialog, _ ->
                dialog.dismiss()
            }
            .setPositiveButton(R.string.generic_delete) { _, _ ->
                viewModel.deleteChatRoomConfirmed(chatRoom)
            }
            .show()
    }


}
