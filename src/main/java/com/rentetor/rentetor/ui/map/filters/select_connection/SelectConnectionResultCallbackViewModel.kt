/*
 * Specializes CallbackViewModel to carry a User result. Its Factory builds a fresh instance each
 * time build is called.
 */
package com.rentetor.rentetor.ui.map.filters.select_connection

import com.rentetor.rentetor.domain.model.User
import com.rentetor.rentetor.utils.CallbackViewModel

class SelectConnectionResultCallbackViewModel : CallbackViewModel<User>() {
    class Factory : CallbackViewModel.Factory<User>() {
        override fun build(): CallbackViewModel<User> = SelectConnectionResultCallbackViewModel()
    }
}
