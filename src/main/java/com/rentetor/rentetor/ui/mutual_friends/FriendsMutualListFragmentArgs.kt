/*
 * Carries the single required user argument of the mutual friends list screen to and from a Bundle
 * under the key "user". toBundle stores it as Parcelable or Serializable, depending on which
 * interface User implements. fromBundle reads it back, and throws when the key is missing, when
 * the value is null, or when User implements neither interface.
 */
package com.rentetor.rentetor.ui.mutual_friends

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.rentetor.rentetor.domain.model.User
import java.io.Serializable

data class FriendsMutualListFragmentArgs(
    val user: User
) : NavArgs {
    @Suppress("CHECKRESULT")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a User that implements both interfaces is stored as
        // Parcelable; fromBundle accepts either form.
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
        fun fromBundle(bundle: Bundle): FriendsMutualListFragmentArgs {
            // The class loader is set before reading so that the stored User can be unmarshalled
            // with this app's classes.
            bundle.setClassLoader(FriendsMutualListFragmentArgs::class.java.classLoader)
            val __user : User?
            if (bundle.containsKey("user")) {
                if (Parcelable::class.java.isAssignableFrom(User::class.java) ||
                    Serializable::class.java.isAssignableFrom(User::class.java)) {
                    // bundle.get returns whichever form toBundle wrote, so one cast to User?
                    // covers both the Parcelable and the Serializable path.
                    __user = bundle.get("user") as User?
                } else {
                    throw UnsupportedOperationException(User::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__user == null) {
                    throw IllegalArgumentException("Argument \"user\" is marked as non-null but was passed a null value.")
                }
            } else {
                // The argument has no default, so an absent key is an error rather than a fallback
                // value.
                throw IllegalArgumentException("Required argument \"user\" is missing and does" +
                        " not have an android:defaultValue")
            }
            return FriendsMutualListFragmentArgs(__user)
        }
    }
}
