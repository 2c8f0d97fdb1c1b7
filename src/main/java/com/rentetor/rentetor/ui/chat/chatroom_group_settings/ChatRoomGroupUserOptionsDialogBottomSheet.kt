/*
 * Shows a bottom sheet of actions for one group member: the title shows the member's username, and
 * two cards each produce a result. The member comes from the navigation arguments. Tapping a card
 * dismisses the sheet and publishes a ChatRoomGroupUserOptions value through the shared callback
 * view model. The value wraps the same user, so the receiver knows who the action applies to.
 */
package com.rentetor.rentetor.ui.chat.chatroom_group_settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.rentetor.rentetor.R
import com.rentetor.rentetor.domain.model.User
import com.rentetor.rentetor.ui.base.BaseBottomSheetDialogFragment

class ChatRoomGroupUserOptionsDialogBottomSheet : BaseBottomSheetDialogFragment() {

    // Scoped to the activity so the caller can observe the chosen option
    private val chatRoomGroupUserOptionsResultCallback by viewModels<ChatRoomGroupUserOptionsDialogResultCallback>(
        { requireActivity() }
    ) { ChatRoomGroupUserOptionsDialogResultCallback.Factory() }

    /**
     * Read lazily from the fragment's arguments on first access through fromBundle, which throws
     * if the "user" entry is missing or null.
     */
    private val args by navArgs<ChatRoomGroupUserOptionsDialogBottomSheetArgs>()

    /**
     * Each option carries its user, so the receiver needs no other state, and a when over the two
     * subclasses is exhaustive.
     */
    sealed class ChatRoomGroupUserOptions(val user: User) {
        class GoToProfile(user: User) : ChatRoomGroupUserOptions(user)
        class RemoveUserFromGroup(user: User) : ChatRoomGroupUserOptions(user)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.bottom_sheet_chatroom_group_user_options, container, false)

    /**
     * This runs after onCreateView, so requireView() returns the inflated sheet layout that the
     * lookups below rely on.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val user = args.user
        requireView().findViewById<TextView>(R.id.tv_title).apply {
            text = user.username
        }

        requireView().findViewById<CardView>(R.id.button_go_to_profile_action).apply {
            setOnClickListener {
                // The callback view model is scoped to the activity and outlives this fragment, so
                // the result still reaches the opener after the sheet is dismissed.
                dismiss()
                chatRoomGroupUserOptionsResultCallback.setResult(
                    ChatRoomGroupUserOptions.GoToProfile(user)
                )
            }
        }

        requireView().findViewById<CardView>(R.id.button_remove_user).apply {
            setOnClickListener {
                dismiss()
                chatRoomGroupUserOptionsResultCallback.setResult(
                    ChatRoomGroupUserOptions.RemoveUserFromGroup(user)
                )
            }
        }
    }
}
