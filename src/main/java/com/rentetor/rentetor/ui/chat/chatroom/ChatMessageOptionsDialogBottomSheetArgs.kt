/*
 * Carries the single ChatMessage argument between a navigation Bundle and the bottom sheet, under
 * the key "chatMessge". toBundle and fromBundle must use the same key and storage kind, which each
 * picks at runtime by checking whether ChatMessage is Parcelable or Serializable. fromBundle
 * rejects a missing or null value instead of supplying a default.
 */
package com.rentetor.rentetor.ui.chat.chatroom

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.rentetor.rentetor.domain.model.ChatMessage
import java.io.Serializable

data class ChatMessageOptionsDialogBottomSheetArgs(
    val chatMessge: ChatMessage
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a ChatMessage implementing both is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(ChatMessage::class.java)) {
            result.putParcelable("chatMessge", this.chatMessge as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ChatMessage::class.java)) {
            result.putSerializable("chatMessge", this.chatMessge as Serializable)
        } else {
            throw UnsupportedOperationException(ChatMessage::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChatMessageOptionsDialogBottomSheetArgs {
            // Uses the app's class loader, so unparcelling can rebuild the ChatMessage class.
            bundle.classLoader = ChatMessageOptionsDialogBottomSheetArgs::class.java.classLoader
            val __chatMessge : ChatMessage?
            if (bundle.containsKey("chatMessge")) {
                if (Parcelable::class.java.isAssignableFrom(ChatMessage::class.java) ||
                        Serializable::class.java.isAssignableFrom(ChatMessage::class.java)) {
                    // bundle.get returns the value however it was stored. The cast is nullable, so
                    // a stored null reaches the null check below instead of failing here.
                    __chatMessge = bundle.get("chatMessge") as ChatMessage?
                } else {
                    throw UnsupportedOperationException(ChatMessage::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__chatMessge == null) {
                    throw IllegalArgumentException("Argument \"chatMessge\" is marked as non-null but was passed a null value.")
                }
            } else {
                // The argument has no default, so a bundle without the key is rejected.
                throw IllegalArgumentException("Required argument \"chatMessge\" is missing and does not have an android:defaultValue")
            }
            return ChatMessageOptionsDialogBottomSheetArgs(__chatMessge)
        }
    }
}
