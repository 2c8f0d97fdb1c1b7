/*
 * Shows a bottom sheet of actions for one chat message that arrives through navigation arguments,
 * and reports the user's choice as a ChatMessageOptions result. Which buttons show depends on the
 * message's type, whether it has text, and whether it is our own message. The delete label depends
 * on type, caption, attachment count and delivery state. Each click dismisses the sheet and then
 * sets the result on a view model scoped to the activity, so the screen that opened the sheet can
 * read the result from that same instance.
 */
package com.rentetor.rentetor.ui.chat.chatroom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.rentetor.rentetor.R
import com.rentetor.rentetor.domain.model.ChatMessage
import com.rentetor.rentetor.extensions.setToVisibility
import com.rentetor.rentetor.ui.base.BaseBottomSheetDialogFragment
import kotlinx.android.synthetic.main.bottom_sheet_chatmessage_options.*

class ChatMessageOptionsDialogBottomSheet : BaseBottomSheetDialogFragment() {
    // Built lazily from the fragment's arguments by
    // ChatMessageOptionsDialogBottomSheetArgs.fromBundle on first access, so it throws if the
    // "chatMessge" key is absent.
    private val args: ChatMessageOptionsDialogBottomSheetArgs by navArgs()

    // The owner is the activity rather than this fragment, so the result outlives the dismissed
    // sheet and reaches whoever shares that activity-scoped instance.
    private val chatMessageOptionsDialogResultCallback: ChatMessageOptionsDialogResultCallback by viewModels(
        ownerProducer = { requireActivity() },
        factoryProducer = { ChatMessageOptionsDialogResultCallback.Factory() }
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.bottom_sheet_chatmessage_options, container, false)
    }

    // The synthetic view references below need the view from onCreateView, which exists by the
    // time this runs.
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val chatMessage = args.chatMessge

        //
        // Show details action
        //
        button_show_details_action.setToVisibility(chatMessage is ChatMessage.Picture || chatMessage is ChatMessage.Place)

        // Each button hides the sheet and then publishes exactly one result wrapping the message
        // it was opened for.
        button_show_details_action.setOnClickListener {
            dismiss()
            chatMessageOptionsDialogResultCallback.setResult(ChatMessageOptions.ShowDetails(chatMessage))
        }

        //
        // Copy message text
        //
        buttoon_copy_text_action.setToVisibility(!chatMessage.message.isNullOrEmpty())

        buttoon_copy_text_action.setOnClickListener {
            dismiss()
            chatMessageOptionsDialogResultCallback.setResult(ChatMessageOptions.CopyMessageText(chatMessage))
        }

        //
        // Delete message
        //
        val isTextOrCaptionDeliveredToAny = chatMessage.isDeliveredToAny

        // The first matching branch wins. A Text always gets a text label, even when it has a
        // message. Any other type with a non-empty message gets an attachment label before Place
        // or Picture is checked. For example, a delivered Picture with 3 attachments and no
        // caption gets delete_all_photos_for_sender. A Picture with 0 attachments and no caption
        // falls through to generic_delete.
        val deleteMessageStringRes = when {
            chatMessage is ChatMessage.Text && isTextOrCaptionDeliveredToAny -> R.string.chatroom_message_options_bottom_sheet_delete_message_for_sender_option
            chatMessage is ChatMessage.Text -> R.string.chatroom_message_options_bottom_sheet_delete_message_option
            !chatMessage.message.isNullOrEmpty() && isTextOrCaptionDeliveredToAny -> R.string.chatroom_message_options_bottom_sheet_delete_message_with_attachment_for_sender_option
            !chatMessage.message.isNullOrEmpty() -> R.string.chatroom_message_options_bottom_sheet_delete_message_with_attachment_option
            chatMessage is ChatMessage.Place && isTextOrCaptionDeliveredToAny -> R.string.chatroom_message_options_bottom_sheet_delete_place_for_sender_option
            chatMessage is ChatMessage.Place -> R.string.chatroom_message_options_bottom_sheet_delete_place_option
            chatMessage is ChatMessage.Picture && chatMessage.attachments.size == 1 && isTextOrCaptionDeliveredToAny -> R.string.chatroom_message_options_bottom_sheet_delete_photo_for_sender_option
            chatMessage is ChatMessage.Picture && chatMessage.attachments.size == 1 -> R.string.chatroom_message_options_bottom_sheet_delete_photo_option
            chatMessage is ChatMessage.Picture && chatMessage.attachments.size > 1 && isTextOrCaptionDeliveredToAny -> R.string.chatroom_message_options_bottom_sheet_delete_all_photos_for_sender_option
            chatMessage is ChatMessage.Picture && chatMessage.attachments.size > 1 -> R.string.chatroom_message_options_bottom_sheet_delete_all_photos_option
            else -> R.string.generic_delete
        }

        // The label is set even when the delete button stays hidden.
        tv_delete.setText(deleteMessageStringRes)

        // Only the sender's own messages offer deletion.
        button_delete_chatmessage.setToVisibility(chatMessage.isOurOwnMessage)

        button_delete_chatmessage.setOnClickListener {
            dismiss()
            chatMessageOptionsDialogResultCallback.setResult(ChatMessageOptions.DeleteMessage(chatMessage))
        }
    }

    // Each option carries the message, so the receiver knows which message the chosen action
    // applies to.
    sealed class ChatMessageOptions(val chatMessage: ChatMessage) {
        class ShowDetails(chatMessage: ChatMessage) : ChatMessageOptions(chatMessage)
        class CopyMessageText(chatMessage: ChatMessage) : ChatMessageOptions(chatMessage)
        class DeleteMessage(chatMessage: ChatMessage) : ChatMessageOptions(chatMessage)
    }
}
