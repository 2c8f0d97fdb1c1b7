/*
 * A private no-op callback that takes a UserProfileResult and ignores it entirely.
 */
package com.rentetor.rentetor.data

import com.rentetor.rentetor.network.model.UserProfileResult

private object CompleteRegistrationResultLambda: (UserProfileResult) -> Unit {
    override fun invoke(it: UserProfileResult) {
        // do nothing
    }
}
