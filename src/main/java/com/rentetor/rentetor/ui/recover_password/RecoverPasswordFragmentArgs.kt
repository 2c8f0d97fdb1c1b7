/*
 * Holds the fragment's single navigation argument, email, which may be null but whose key must be
 * present. toBundle writes it under "email", and fromBundle reads it back or throws when the key
 * is absent.
 */
package com.rentetor.rentetor.ui.recover_password

import android.os.Bundle
import androidx.navigation.NavArgs

data class RecoverPasswordFragmentArgs(
    val email: String?
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("email", this.email)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RecoverPasswordFragmentArgs {
            bundle.classLoader = RecoverPasswordFragmentArgs::class.java.classLoader
            val email : String?
            if (bundle.containsKey("email")) {
                email = bundle.getString("email")
            } else {
                throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
            }
            return RecoverPasswordFragmentArgs(email)
        }
    }
}
