/*
 * Holds the one required `chatRoom` navigation argument and converts it to and from a `Bundle`
 * under the key "chatRoom". `toBundle` writes the argument and `fromBundle` reads it back,
 * throwing when it is missing, null, or of an unsupported type.
 */
package com.rentetor.rentetor.ui.chat

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import com.rentetor.rentetor.domain.model.ChatRoom

import java.io.Serializable

data class ChatRoomOptionsDialogBottomSheetArgs(
  val chatRoom: ChatRoom
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // Checks the `ChatRoom` class, not the instance. `Parcelable` is tried first, so a class
    // implementing both is stored as a parcelable.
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
    fun fromBundle(bundle: Bundle): ChatRoomOptionsDialogBottomSheetArgs {
      // Sets the class loader so the stored `ChatRoom` can be unmarshalled with the app's classes.
      bundle.classLoader = ChatRoomOptionsDialogBottomSheetArgs::class.java.classLoader
      val __chatRoom : ChatRoom?
      if (bundle.containsKey("chatRoom")) {
        if (Parcelable::class.java.isAssignableFrom(ChatRoom::class.java) ||
            Serializable::class.java.isAssignableFrom(ChatRoom::class.java)) {
          __chatRoom = bundle.get("chatRoom") as ChatRoom?
        } else {
          throw UnsupportedOperationException(ChatRoom::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected just like a missing one.
        if (__chatRoom == null) {
          throw IllegalArgumentException("Argument \"chatRoom\" is marked as non-null but was passed a null value.")
        }
      } else {
        // There is no default, so an absent key always fails.
        throw IllegalArgumentException("Required argument \"chatRoom\" is missing and does not have an android:defaultValue")
      }
      return ChatRoomOptionsDialogBottomSheetArgs(__chatRoom)
    }
  }
}
