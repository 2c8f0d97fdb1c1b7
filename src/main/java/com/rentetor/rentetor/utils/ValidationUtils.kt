/*
 * Checks that the whole string matches Android's email address pattern.
 */
package com.rentetor.rentetor.utils

import android.util.Patterns

object ValidationUtils {

    fun isEmailValid(email: String): Boolean {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }
}
