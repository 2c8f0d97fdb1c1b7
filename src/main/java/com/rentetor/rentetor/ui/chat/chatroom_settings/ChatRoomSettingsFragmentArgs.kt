/*
 * Holds the single required chatRoom navigation argument for the settings screen and converts it
 * to and from a Bundle under the key chatRoom. toBundle stores the room as Parcelable if ChatRoom
 * implements that interface, and as Serializable otherwise. fromBundle reads it back after the
 * same interface check.
 */
package com.rentetor.rentetor.ui.chat.chatroom_settings

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.rentetor.rentetor.domain.model.ChatRoom
import java.io.Serializable

data class ChatRoomSettingsFragmentArgs(
    val chatRoom: ChatRoom
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a type implementing both interfaces is stored as
        // Parcelable. The test is on the class, not on the instance.
        if (Parcelable::class.java.isAssignableFrom(ChatRoom::class.java)) {
            result.putParcelable("chatRoom", this.chatRoom as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ChatRoom::class.java)) {
            result.putSerializable("chatRoom", this.chatRoom as Serializable)
        } else {
            // Reached only when ChatRoom implements neither interface.
            throw UnsupportedOperationException(ChatRoom::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChatRoomSettingsFragmentArgs {
            // Setting this class loader lets the bundle rebuild ChatRoom from the app's own
            // classes when it unparcels.
            bundle.classLoader = ChatRoomSettingsFragmentArgs::class.java.classLoader
            if (bundle.containsKey("chatRoom")) {
                if (!Parcelable::class.java.isAssignableFrom(ChatRoom::class.java) &&
                    !Serializable::class.java.isAssignableFrom(ChatRoom::class.java)
                ) {
                    throw UnsupportedOperationException(ChatRoom::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // bundle.get returns whichever form was stored, so one cast covers both the
                // Parcelable and the Serializable case.
                @Suppress("CAST_NEVER_SUCCEEDS")
                val chatRoom = bundle.get("chatRoom") as ChatRoom?
                if (chatRoom == null) {
                    // A key that is present but holds null is rejected like a missing key, because
                    // chatRoom is non-null.
                    throw IllegalArgumentException("Argument \"chatRoom\" is marked as non-null but was passed a null value.")
                }
                return ChatRoomSettingsFragmentArgs(chatRoom)
            } else {
                throw IllegalArgumentException("Required argument \"chatRoom\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
