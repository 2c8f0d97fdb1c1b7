/*
 * Shows the settings screen for one chat room: the other user's avatar, name, verified badge and
 * identifier, a mute switch and a delete action. The view model is built from the chat room passed
 * in the navigation arguments and from the chat repository. The fragment only forwards clicks to
 * it and draws what its LiveData streams emit. Navigation, the delete-consent dialog and errors
 * arrive as one-shot events, while user details, mute state and the deletion-in-progress flag are
 * observed as state. Deleting takes two steps: the delete click only asks for a dialog, and only
 * that dialog's positive button calls the confirmation method.
 */
package com.rentetor.rentetor.ui.chat.chatroom_settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import com.google.android.material.snackbar.Snackbar
import com.rentetor.rentetor.Injection
import com.rentetor.rentetor.R
import com.rentetor.rentetor.core.EventObserver
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.ui.base.NavDestinationFragment
import com.rentetor.rentetor.utils.DialogUtils
import com.rentetor.rentetor.utils.GlideApp
import de.hdodenhof.circleimageview.CircleImageView

class ChatRoomSettingsFragment : NavDestinationFragment(R.id.chatRoomSettingsFragment, false) {
    val args: ChatRoomSettingsFragmentArgs by navArgs()

    /**
     * The factory lambda runs on first access to viewModel, which happens in onActivityCreated, so
     * args and requireContext() are usable by then.
     */
    private val viewModel: ChatRoomSettingsViewModel by viewModels {
        ChatRoomSettingsViewModel.Factory(
            args.chatRoom,
            Injection.provideChatRepository(requireContext())
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.chatroom_settings_fragment, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // One loading dialog is made per view, tied to the view lifecycle, and is shown or hidden
        // only by the deletion flag observed below.
        val loadingDialog =
            DialogUtils.createLoadingDialog(viewLifecycleOwner, requireContext())

        viewModel.navigation.observe(
            viewLifecycleOwner,
            EventObserver { instructions ->
                when (instructions) {
                    // NavigateBack pops one destination, while NavigateToChatRooms uses the
                    // generated action, which takes no arguments.
                    ChatroomSettingsContract.ViewInstructions.NavigateBack -> navController.navigateUp()
                    is ChatroomSettingsContract.ViewInstructions.ShowDeleteChatRoomConsentDialog -> showDeleteChatRoomConfirmationDialog()
                    ChatroomSettingsContract.ViewInstructions.NavigateToChatRooms -> navController.navigate(
                        ChatRoomSettingsFragmentDirections.actionChatRoomSettingsFragmentToChatFragment(
                        )
                    )
                }
            }
        )

        // The event payload may be null, so only a non-null error shows a long Snackbar anchored
        // on the top_parent layout.
        viewModel.error.observe(
            viewLifecycleOwner,
            EventObserver { error: Resource.Error? ->
                error?.let { err ->
                    Snackbar.make(
                        requireView().findViewById<ConstraintLayout>(R.id.top_parent),
                        getErrorMessage(err),
                        Snackbar.LENGTH_LONG
                    ).show()
                }
            }
        )


        viewModel.chatUser.observe(viewLifecycleOwner, Observer { chatUser ->
            GlideApp
                .with(this)
                .load(chatUser.avatarUrl)
                .into(requireView().findViewById<CircleImageView>(R.id.iv_chatroom_photo))

            requireView().findViewById<TextView>(R.id.tv_chat_user_name).text = chatUser.username
            // Zero as the end drawable clears it, so a false or null isVerified also removes a
            // badge left over from an earlier emission.
            val drawableId = if (chatUser.isVerified == true) R.drawable.ic_user_verified_small else 0
            requireView().findViewById<TextView>(R.id.tv_chat_user_name)
                .setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableId, 0)


            // For an identifier abc the label reads @abc.
            requireView().findViewById<TextView>(R.id.tv_identifier).text =
                "@${chatUser.identifier}"
        })

        viewModel.isNotificationsMuted.observe(viewLifecycleOwner, Observer {
            // The switch is written only when its state differs, so repeated emissions of the same
            // value leave it untouched.
            if (it != requireView().findViewById<SwitchCompat>(R.id.sw_mute).isChecked) {
                requireView().findViewById<SwitchCompat>(R.id.sw_mute).isChecked = it
            }
        })

        viewModel.isDeletingChatRoom.observe(
            viewLifecycleOwner,
            Observer { isDeleteLoading ->
                if (isDeleteLoading) {
                    loadingDialog.show()
                } else {
                    loadingDialog.hide()
                }
            }
        )

        requireView().findViewById<ImageButton>(R.id.btn_nav_back).setOnClickListener {
            viewModel.backClicked()
        }

        // The label and the switch both call the same toggle, so either one mutes or unmutes.
        requireView().findViewById<TextView>(R.id.tv_mute_chat_room).setOnClickListener {
            viewModel.muteUnmuteNotifications()
        }

        // The click has already toggled the switch, so this flips it back and leaves its final
        // state to the isNotificationsMuted observer. Without this, the switch could show a state
        // that the view model never emitted.
        requireView().findViewById<SwitchCompat>(R.id.sw_mute).setOnClickListener {
            requireView().findViewById<SwitchCompat>(R.id.sw_mute).isChecked =
                !requireView().findViewById<SwitchCompat>(R.id.sw_mute).isChecked
            viewModel.muteUnmuteNotifications()
        }

        requireView().findViewById<TextView>(R.id.tv_delete_chat_room).setOnClickListener {
            viewModel.deleteChatRoomClicked()
        }
    }

    /**
     * Cancel only dismisses the dialog, and nothing reaches the view model. Delete passes the
     * choice on to deleteChatRoomConfirmed.
     */
    private fun showDeleteChatRoomConfirmationDialog() {
        AlertDialog
            .Builder(requireContext())
            .setMessage(resources.getString(R.string.chat_remove_conversation_description))
            .setNegativeButton(R.string.generic_cancel) { dialog, _ ->
                dialog.dismiss()
            }
            .setPositiveButton(R.string.generic_delete) { _, _ ->
                viewModel.deleteChatRoomConfirmed()
            }
            .show()
    }
}
