/*
 * Specialises CallbackViewModel to carry a User, and its nested Factory builds a new instance of
 * that subclass on each build call.
 */
package com.rentetor.rentetor.ui.select_friend

import com.rentetor.rentetor.domain.model.User
import com.rentetor.rentetor.utils.CallbackViewModel

class SelectFriendResultCallbackViewModel : CallbackViewModel<User>() {

    class Factory : CallbackViewModel.Factory<User>() {

        override fun build(): CallbackViewModel<User> =
            SelectFriendResultCallbackViewModel()
    }
}
