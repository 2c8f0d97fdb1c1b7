/*
 * Carries the ChatRoom that the group settings screen opens with, converting it to and from a
 * Bundle under the single key "chatRoom". toBundle writes the value and fromBundle reads it back,
 * so both sides must agree on that key. A missing or null value fails fast with
 * IllegalArgumentException instead of yielding an args object.
 */
package com.rentetor.rentetor.ui.chat.chatroom_group_settings

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.rentetor.rentetor.domain.model.ChatRoom
import java.io.Serializable

data class ChatRoomGroupSettingsFragmentArgs(
    val chatRoom: ChatRoom
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tried before Serializable, so a ChatRoom implementing both is stored as
        // Parcelable. If it implements neither, the call throws.
        if (Parcelable::class.java.isAssignableFrom(ChatRoom::class.java)) {
            result.putParcelable("chatRoom", this.chatRoom as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ChatRoom::class.java)) {
            result.putSerializable("chatRoom", this.chatRoom as Serializable)
        } else {
            throw UnsupportedOperationException(ChatRoom::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChatRoomGroupSettingsFragmentArgs {
            // Points the bundle at this class's loader so the ChatRoom class can be resolved when
            // the stored value is read back.
            bundle.classLoader = ChatRoomGroupSettingsFragmentArgs::class.java.classLoader
            val chatRoom : ChatRoom?
            if (bundle.containsKey("chatRoom")) {
                if (Parcelable::class.java.isAssignableFrom(ChatRoom::class.java) ||
                        Serializable::class.java.isAssignableFrom(ChatRoom::class.java)) {
                    // bundle.get returns the stored object whichever way it was written, so one
                    // cast covers both the Parcelable and Serializable cases.
                    chatRoom = bundle.get("chatRoom") as ChatRoom?
                } else {
                    throw UnsupportedOperationException(ChatRoom::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (chatRoom == null) {
                    throw IllegalArgumentException("Argument \"chatRoom\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"chatRoom\" is missing and does not have an android:defaultValue")
            }
            return ChatRoomGroupSettingsFragmentArgs(chatRoom)
        }
    }
}
