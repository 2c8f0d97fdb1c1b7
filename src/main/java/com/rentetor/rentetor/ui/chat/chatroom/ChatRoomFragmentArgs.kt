/*
 * Holds the one required chat room navigation argument and converts it to and from a Bundle under
 * the key "chatRoom". toBundle chooses Parcelable or Serializable storage by checking the ChatRoom
 * class at runtime, and fromBundle reads it back, rejecting a missing key, a null value or a class
 * that is neither.
 */
package com.rentetor.rentetor.ui.chat.chatroom

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.rentetor.rentetor.domain.model.ChatRoom
import java.io.Serializable

data class ChatRoomFragmentArgs(
        val chatRoom: ChatRoom
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a ChatRoom implementing both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(ChatRoom::class.java)) {
            result.putParcelable("chatRoom", this.chatRoom as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ChatRoom::class.java)) {
            result.putSerializable("chatRoom", this.chatRoom as Serializable)
        } else {
            throw UnsupportedOperationException(
                    ChatRoom::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChatRoomFragmentArgs {
            // Setting the class loader lets the bundle unmarshal the app's ChatRoom class when the
            // value was stored as a Parcelable.
            bundle.classLoader = ChatRoomFragmentArgs::class.java.classLoader
            val chatRoom : ChatRoom?
            if (bundle.containsKey("chatRoom")) {
                if (Parcelable::class.java.isAssignableFrom(ChatRoom::class.java) ||
                        Serializable::class.java.isAssignableFrom(ChatRoom::class.java)) {
                    // Bundle.get returns whatever object is stored, so one cast covers both
                    // storage forms.
                    chatRoom = bundle.get("chatRoom") as ChatRoom?
                } else {
                    throw UnsupportedOperationException(ChatRoom::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key holding null is still an error, because chatRoom is a non-null
                // property.
                if (chatRoom == null) {
                    throw IllegalArgumentException("Argument \"chatRoom\" is marked as non-null " +
                            "but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"chatRoom\" is missing and " +
                        "does not have an android:defaultValue")
            }
            return ChatRoomFragmentArgs(chatRoom)
        }
    }
}
