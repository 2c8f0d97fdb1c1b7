/*
 * Shows the screen that gets a chat with another user ready. It builds its view model from the
 * navigation arguments and two repositories, then observes three view model streams against the
 * view's lifecycle. Navigation instructions either go back or open the chat room screen. Errors
 * appear in a long snackbar, and closing it is reported back to the view model. The chat user's
 * data fills the avatar, name, verified badge and handle views.
 */
package com.rentetor.rentetor.ui.chat.prepare_chatroom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import com.google.android.material.snackbar.Snackbar
import com.rentetor.rentetor.Injection
import com.rentetor.rentetor.R
import com.rentetor.rentetor.core.EventObserver
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.User
import com.rentetor.rentetor.ui.base.NavDestinationFragment
import com.rentetor.rentetor.views.ChatAvatarsView

class PrepareChatRoomFragment :
    NavDestinationFragment(R.id.prepareChatRoomFragment, false) {

    val args: PrepareChatRoomFragmentArgs by navArgs()

    /**
     * The factory reads args and requireContext() lazily, so the first access to viewModel must
     * come after the fragment is attached. The user, userId and chatRoomId arguments go in as they
     * are, including their defaults of null, -1 and null.
     */
    private val viewModel: PrepareChatRoomViewModel by viewModels {
        PrepareChatRoomViewModel.Factory(
            args.user,
            args.userId,
            args.chatRoomId,
            Injection.provideUsersRepository(requireContext()),
            Injection.provideChatRepository(requireContext())
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.prepare_chatroom_fragment, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // NavigateBack pops this screen with navigateUp. NavigateToChatRoom moves on to the chat
        // room screen, passing the chat room carried by the instruction.
        viewModel.navigation.observe(viewLifecycleOwner, EventObserver { instruction ->
            when (instruction) {
                PrepareChatroomContract.ViewInstructions.NavigateBack -> {
                    navController.navigateUp()
                }
                is PrepareChatroomContract.ViewInstructions.NavigateToChatRoom -> {
                    navController.navigate(
                        PrepareChatRoomFragmentDirections.actionPrepareChatRoomFragmentToChatRoomFragment(
                            instruction.chatRoom
                        )
                    )
                }
            }
        })

        // A null error returns early, so no snackbar is shown for it.
        viewModel.error.observe(viewLifecycleOwner, EventObserver { error: Resource.Error? ->
            error ?: return@EventObserver
            Snackbar.make(
                requireView().findViewById<ConstraintLayout>(R.id.top_parent),
                getErrorMessage(error),
                Snackbar.LENGTH_LONG
            ).addCallback(
                object : Snackbar.Callback() {
                    // Runs however the snackbar closes, whether by timeout, swipe or being
                    // replaced, so the view model always learns that the error is gone.
                    override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                        super.onDismissed(transientBottomBar, event)
                        viewModel.errorDismissed()
                        // The callback removes itself from the snackbar once its work is done.
                        transientBottomBar?.removeCallback(this)
                    }
                }
            ).show()
        })

        viewModel.chatUser.observe(viewLifecycleOwner, Observer { user: User ->
            requireView().findViewById<ChatAvatarsView>(R.id.chat_avatars_view).avatars = listOf(user.avatarUrl)
            // The online dot is set to true for every user, whatever the user data holds.
            requireView().findViewById<ChatAvatarsView>(R.id.chat_avatars_view).isOnline = true
            requireView().findViewById<TextView>(R.id.tv_chat_user_name).apply {
                text = user.username
            }
            // A verified user gets the small badge at the end of the name. Passing 0 in every slot
            // clears all compound drawables, so a later unverified user loses an earlier badge.
            requireView().findViewById<TextView>(R.id.tv_chat_user_name)
                .setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    if (user.isVerified) R.drawable.ic_user_verified_small else 0,
                    0
                )
            requireView().findViewById<TextView>(R.id.tv_identifier).apply {
                // For example, the identifier "anna" is shown as "@anna".
                text = "@${user.identifier}"
            }
        })
    }
}
