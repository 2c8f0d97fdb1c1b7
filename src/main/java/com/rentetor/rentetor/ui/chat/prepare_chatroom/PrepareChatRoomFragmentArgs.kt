/*
 * Holds the three navigation arguments of the prepare-chat screen and converts them to and from a
 * Bundle under the keys "user", "userId" and "chatRoomId". toBundle stores the user as a
 * Parcelable or Serializable, depending on which of the two User implements. fromBundle reads each
 * key back and uses the constructor default when a key is absent.
 */
package com.rentetor.rentetor.ui.chat.prepare_chatroom

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.rentetor.rentetor.domain.model.User
import java.io.Serializable

data class PrepareChatRoomFragmentArgs(
    val user: User? = null,
    val userId: Long = -1L,
    val chatRoomId: String? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first. If User implements neither interface, no "user" entry is
        // written.
        if (Parcelable::class.java.isAssignableFrom(User::class.java)) {
            result.putParcelable("user", this.user as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(User::class.java)) {
            result.putSerializable("user", this.user as Serializable?)
        }
        result.putLong("userId", this.userId)
        result.putString("chatRoomId", this.chatRoomId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PrepareChatRoomFragmentArgs {
            // Sets the class loader so the bundled User object can be rebuilt when it is read.
            bundle.classLoader = PrepareChatRoomFragmentArgs::class.java.classLoader
            val __user : User?
            if (bundle.containsKey("user")) {
                if (Parcelable::class.java.isAssignableFrom(User::class.java) || Serializable::class.java.isAssignableFrom(User::class.java)) {
                    __user = bundle.get("user") as User?
                } else {
                    // Fails only when a "user" entry is present but User is neither Parcelable nor
                    // Serializable.
                    throw UnsupportedOperationException(User::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __user = null
            }
            val __userId : Long
            if (bundle.containsKey("userId")) {
                __userId = bundle.getLong("userId")
            } else {
                // A missing key gives -1L, the same value as the constructor default.
                __userId = -1L
            }
            val __chatRoomId : String?
            if (bundle.containsKey("chatRoomId")) {
                // The key can be present with a null value, and getString then returns null.
                __chatRoomId = bundle.getString("chatRoomId")
            } else {
                __chatRoomId = null
            }
            return PrepareChatRoomFragmentArgs(__user, __userId, __chatRoomId)
        }
    }

}
