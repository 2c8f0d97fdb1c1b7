/*
 * Holds the sheet's one required argument, a User, and converts it to and from a Bundle under the
 * key "user". Both directions choose between the Parcelable and Serializable forms by inspecting
 * the User class. For a given User type, that check always takes the same branch.
 */
package com.rentetor.rentetor.ui.chat.chatroom_group_settings

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.rentetor.rentetor.domain.model.User
import java.io.Serializable

data class ChatRoomGroupUserOptionsDialogBottomSheetArgs(
  val user: User
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a User implementing both interfaces is stored as a parcel.
    if (Parcelable::class.java.isAssignableFrom(User::class.java)) {
      result.putParcelable("user", this.user as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(User::class.java)) {
      result.putSerializable("user", this.user as Serializable)
    } else {
      throw UnsupportedOperationException(User::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ChatRoomGroupUserOptionsDialogBottomSheetArgs {
      // Setting the class loader lets the bundle unmarshal app classes such as User when it is
      // read.
      bundle.setClassLoader(ChatRoomGroupUserOptionsDialogBottomSheetArgs::class.java.classLoader)
      val user : User?
      if (bundle.containsKey("user")) {
        if (Parcelable::class.java.isAssignableFrom(User::class.java) ||
            Serializable::class.java.isAssignableFrom(User::class.java)) {
          // get returns whichever form was stored, and it is cast back to User.
          user = bundle.get("user") as User?
        } else {
          throw UnsupportedOperationException(User::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (user == null) {
          throw IllegalArgumentException("Argument \"user\" is marked as non-null but was passed a null value.")
        }
      } else {
        // An empty Bundle fails here before any type check, with IllegalArgumentException.
        throw IllegalArgumentException("Required argument \"user\" is missing and does not have an android:defaultValue")
      }
      return ChatRoomGroupUserOptionsDialogBottomSheetArgs(user)
    }
  }
}
