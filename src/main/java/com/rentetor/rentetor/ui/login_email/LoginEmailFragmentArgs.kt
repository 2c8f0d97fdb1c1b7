/*
 * Moves the login screen's email argument into and out of a Bundle under the "email" key. toBundle
 * and fromBundle must use the same key for the value to survive the round trip.
 */
package com.rentetor.rentetor.ui.login_email

import android.os.Bundle
import androidx.navigation.NavArgs

data class LoginEmailFragmentArgs(val email: String?) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("email", this.email)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): LoginEmailFragmentArgs {
      bundle.setClassLoader(LoginEmailFragmentArgs::class.java.classLoader)
      val __email : String?
      if (bundle.containsKey("email")) {
        __email = bundle.getString("email")
      } else {
        throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
      }
      return LoginEmailFragmentArgs(__email)
    }
  }
}
