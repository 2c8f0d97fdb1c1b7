/*
 * Shows a bottom sheet for one chat room, whose `ChatRoom` comes from the navigation arguments. It
 * displays the room's name and a mute or unmute button plus a delete button. Each button dismisses
 * the sheet and then hands a `ChatRoomOptions` value to a callback view model scoped to the host
 * activity. Any other screen in that activity that gets the same view model type can therefore
 * receive the chosen action.
 */
package com.rentetor.rentetor.ui.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs

import com.rentetor.rentetor.R
import com.rentetor.rentetor.domain.model.ChatRoom
import com.rentetor.rentetor.extensions.setToVisibility
import com.rentetor.rentetor.ui.base.BaseBottomSheetDialogFragment

class ChatRoomOptionsDialogBottomSheet : BaseBottomSheetDialogFragment() {

    /**
     * Built lazily through `ChatRoomOptionsDialogBottomSheetArgs.fromBundle` on first access, so a
     * missing or null `chatRoom` argument throws at that point.
     */
    private val args by navArgs<ChatRoomOptionsDialogBottomSheetArgs>()

    /**
     * Scoped to the activity instead of this fragment, so the instance outlives the dismissed
     * sheet and is shared with other fragments of the same activity. The factory is only used when
     * no instance exists yet.
     */
    private val chatRoomOptionsDialogResultCallback: ChatRoomOptionsDialogResultCallbackViewModelFactory by viewModels(
        ownerProducer = { requireActivity() },
        factoryProducer = { ChatRoomOptionsDialogResultCallbackViewModelFactory.Factory() }
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.bottom_sheet_chatroom_options, container, false)
    }

    /**
     * Runs after the view has been created, so `requireView()` here returns the inflated sheet
     * layout.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val chatRoom = args.chatRoom

        requireView().findViewById<TextView>(R.id.tv_title).text = chatRoom.name
        // The unmute button gets `isMuted` and the mute button gets `!isMuted`, so the two buttons
        // always receive opposite flags. For a muted room, unmute gets true and mute gets false.
        requireView().findViewById<CardView>(R.id.button_unmute_action).setToVisibility(chatRoom.isMuted)
        requireView().findViewById<CardView>(R.id.button_unmute_action).setOnClickListener {
            // The sheet closes before the result is published, in every handler alike.
            dismiss()
            chatRoomOptionsDialogResultCallback.setResult(
                ChatRoomOptions.UnMuteChatRoom(
                    chatRoom
                )
            )
        }
        requireView().findViewById<CardView>(R.id.buttoon_mute_chatroom_action).setToVisibility(!chatRoom.isMuted)
        requireView().findViewById<CardView>(R.id.buttoon_mute_chatroom_action).setOnClickListener {
            dismiss()
            chatRoomOptionsDialogResultCallback.setResult(ChatRoomOptions.MuteChatRoom(chatRoom))
        }
        // Delete gets no visibility call here, unlike mute and unmute, so it does not depend on
        // the muted state.
        requireView().findViewById<CardView>(R.id.button_delete_chatroom).setOnClickListener {
            dismiss()
            chatRoomOptionsDialogResultCallback.setResult(ChatRoomOptions.DeleteChatRoom(chatRoom))
        }
    }

    /**
     * A sealed hierarchy lets a receiver handle every action in an exhaustive `when`. Each case
     * carries the room it applies to.
     */
    sealed class ChatRoomOptions(val chatRoom: ChatRoom) {
        class MuteChatRoom(chatRoom: ChatRoom) : ChatRoomOptions(chatRoom)
        class UnMuteChatRoom(chatRoom: ChatRoom) : ChatRoomOptions(chatRoom)
        class DeleteChatRoom(chatRoom: ChatRoom) : ChatRoomOptions(chatRoom)
    }
}
