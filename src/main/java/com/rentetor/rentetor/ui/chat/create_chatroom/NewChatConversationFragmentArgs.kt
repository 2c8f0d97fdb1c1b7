/*
 * Carries the optional chat room argument of the new-chat-conversation screen into and out of a
 * Bundle under the key "chatRoom". toBundle writes it as Parcelable or Serializable, depending on
 * which interface ChatRoom implements, and fromBundle reads it back. The key string must match in
 * both methods.
 */
package com.rentetor.rentetor.ui.chat.create_chatroom

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.rentetor.rentetor.domain.model.ChatRoom
import java.io.Serializable

data class NewChatConversationFragmentArgs(
    val chatRoom: ChatRoom? = null
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so it wins if ChatRoom implements both; if it implements
        // neither, nothing is written, and fromBundle then finds no key and returns null.
        if (Parcelable::class.java.isAssignableFrom(ChatRoom::class.java)) {
            result.putParcelable("chatRoom", this.chatRoom as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ChatRoom::class.java)) {
            result.putSerializable("chatRoom", this.chatRoom as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NewChatConversationFragmentArgs {
            // The Bundle is given this class's loader so the stored ChatRoom can be rebuilt when
            // it is read.
            bundle.classLoader = NewChatConversationFragmentArgs::class.java.classLoader
            val __chatRoom : ChatRoom?
            if (bundle.containsKey("chatRoom")) {
                if (Parcelable::class.java.isAssignableFrom(ChatRoom::class.java) ||
                        Serializable::class.java.isAssignableFrom(ChatRoom::class.java)) {
                    __chatRoom = bundle.get("chatRoom") as ChatRoom?
                } else {
                    // This is reached only when the key is present but ChatRoom implements neither
                    // interface.
                    throw UnsupportedOperationException(ChatRoom::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __chatRoom = null
            }
            return NewChatConversationFragmentArgs(__chatRoom)
        }
    }
}
