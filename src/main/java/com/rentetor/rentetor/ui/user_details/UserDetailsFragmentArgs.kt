/*
 * Holds the navigation arguments for the user details screen and converts them to and from a
 * Bundle under the keys "userWithRelation" and "openAbout". toBundle stores the user as Parcelable
 * or Serializable, depending on which interface UserWithRelation implements, and fromBundle reads
 * it back as a required value, while openAbout falls back to false when absent.
 */
package com.rentetor.rentetor.ui.user_details

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import com.rentetor.rentetor.domain.model.UserWithRelation

import java.io.Serializable

data class UserDetailsFragmentArgs(
  val userWithRelation: UserWithRelation,
  val openAbout: Boolean = false,
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a type implementing both interfaces is stored as Parcelable.
    if (Parcelable::class.java.isAssignableFrom(UserWithRelation::class.java)) {
      result.putParcelable("userWithRelation", this.userWithRelation as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(UserWithRelation::class.java)) {
      result.putSerializable("userWithRelation", this.userWithRelation as Serializable)
    } else {
      throw UnsupportedOperationException(UserWithRelation::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putBoolean("openAbout", this.openAbout)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): UserDetailsFragmentArgs {
      // Setting the class loader lets the stored UserWithRelation be rebuilt with this app's
      // classes.
      bundle.classLoader = UserDetailsFragmentArgs::class.java.classLoader
      val __userWithRelation : UserWithRelation?
      if (bundle.containsKey("userWithRelation")) {
        if (Parcelable::class.java.isAssignableFrom(UserWithRelation::class.java) ||
            Serializable::class.java.isAssignableFrom(UserWithRelation::class.java)) {
          __userWithRelation = bundle.get("userWithRelation") as UserWithRelation?
        } else {
          throw UnsupportedOperationException(UserWithRelation::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected just like a missing key.
        if (__userWithRelation == null) {
          throw IllegalArgumentException("Argument \"userWithRelation\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"userWithRelation\" is missing and does not have an android:defaultValue")
      }
      val __openAbout : Boolean
      // A missing key yields false, matching the constructor default.
      if (bundle.containsKey("openAbout")) {
        __openAbout = bundle.getBoolean("openAbout")
      } else {
        __openAbout = false
      }
      return UserDetailsFragmentArgs(__userWithRelation, __openAbout)
    }
  }
}
