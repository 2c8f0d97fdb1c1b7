/*
 * Holds the connections screen's navigation argument, an optional User, and converts it to and
 * from a Bundle. toBundle and fromBundle must agree on the "user" key.
 */
package com.rentetor.rentetor.ui.connections

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.rentetor.rentetor.domain.model.User
import java.io.Serializable

data class ConnectionsFragmentArgs(
  val user: User? = null
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The write format is picked by checking the User class at runtime. If User is neither
    // Parcelable nor Serializable, nothing is written and the bundle is empty.
    if (Parcelable::class.java.isAssignableFrom(User::class.java)) {
      result.putParcelable("user", this.user as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(User::class.java)) {
      result.putSerializable("user", this.user as Serializable?)
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ConnectionsFragmentArgs {
      // Setting the class loader lets the bundle rebuild a User from its stored form.
      bundle.classLoader = ConnectionsFragmentArgs::class.java.classLoader
      val __user : User?
      if (bundle.containsKey("user")) {
        if (Parcelable::class.java.isAssignableFrom(User::class.java) ||
            Serializable::class.java.isAssignableFrom(User::class.java)) {
          __user = bundle.get("user") as User?
        } else {
          throw UnsupportedOperationException(User::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __user = null
      }
      return ConnectionsFragmentArgs(__user)
    }
  }
}
