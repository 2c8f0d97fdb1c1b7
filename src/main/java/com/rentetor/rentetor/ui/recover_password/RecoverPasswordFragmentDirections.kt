/*
 * Builds the navigation action from recover password to email login. The companion factory wraps a
 * non-null email in a private NavDirections, which pairs the action id with a bundle holding the
 * email under "email".
 */
package com.rentetor.rentetor.ui.recover_password

import android.os.Bundle
import androidx.navigation.NavDirections
import com.rentetor.rentetor.R

/**
 * The private constructor leaves the companion factory as the only entry point.
 */
class RecoverPasswordFragmentDirections private constructor() {
    private data class ActionRecoverPasswordFragmentToLoginEmailFragment(
        val email: String
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_recoverPasswordFragment_to_loginEmailFragment

        override fun getArguments() : Bundle {
            val result = Bundle()
            result.putString("email", this.email)
            return result
        }
    }

    companion object {
        fun actionRecoverPasswordFragmentToLoginEmailFragment(
            email: String
        ): NavDirections = ActionRecoverPasswordFragmentToLoginEmailFragment(
            email
        )
    }
}
