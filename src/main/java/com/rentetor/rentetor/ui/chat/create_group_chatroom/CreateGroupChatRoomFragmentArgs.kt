package com.rentetor.rentetor.ui.chat.create_group_chatroom

import android.os.Bundle

import androidx.navigation.NavArgs

import com.rentetor.rentetor.domain.model.User

/**
 * Carries the selected users into the group chat creation screen as a Parcelable array stored
 * under the "users" key.
 */
data class CreateGroupChatRoomFragmentArgs(
    val users: Array<User>
) : NavArgs {
    /**
     * The key must match the one fromBundle reads.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putParcelableArray("users", this.users)
        return result
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): CreateGroupChatRoomFragmentArgs {
            // The class loader is set so the User parcelables can be unmarshalled from the bundle.
            bundle.classLoader = CreateGroupChatRoomFragmentArgs::class.java.classLoader
            val __users : Array<User>?
            if (bundle.containsKey("users")) {
                val __array = bundle.getParcelableArray("users")
                if (__array != null) {
                    // Each element is cast to User, so an element of another Parcelable type
                    // throws ClassCastException.
                    __users = Array(__array.size) { __array[it] as User }
                } else {
                    __users = null
                }
            } else {
                // A missing key throws, and a key present with a null value throws in the check
                // below. Either way, a constructed instance always holds a non-null array.
                throw IllegalArgumentException("Required argument \"users\" is missing and does not have an android:defaultValue")
            }
            if (__users == null) {
                throw IllegalArgumentException("Argument \"users\" is marked as non-null but was passed a null value.")
            }
            return CreateGroupChatRoomFragmentArgs(__users)
        }
    }
}
