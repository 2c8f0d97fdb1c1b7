/*
 * Defines the contract for the email login screen: the view observes ViewState LiveData, reports
 * input through ViewActions, and receives navigation as ViewInstructions wrapped in Event.
 */
package com.rentetor.rentetor.ui.login_email

import androidx.lifecycle.LiveData
import com.google.firebase.auth.FirebaseUser
import com.rentetor.rentetor.core.Event
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.LoginMethod
import com.rentetor.rentetor.domain.model.UserProfile

interface LoginEmailContract {
    interface ViewState {
        val navigation: LiveData<Event<ViewInstructions>>

        val isConfirmEnabled: LiveData<Boolean>
        /**
         * Nullable, so observers must handle null as well as a Resource.Error.
         */
        val error: LiveData<Resource.Error?>
        val isLoggingIn: LiveData<Boolean>
        val isShowingPasswordChecked: LiveData<Boolean>

        val email: LiveData<String>
        val password: LiveData<String>
    }

    interface ViewActions {
        fun backClicked()
        fun confirmClicked()

        fun inputChanged(input: String?)
        fun passwordChanged(input: String?)

        fun forgotPasswordClicked()
        fun checkBoxShowPasswordChanged()
    }

    /**
     * Joins observable state and action callbacks into one type the screen depends on.
     */
    interface ViewModel : ViewState, ViewActions

    sealed class ViewInstructions {
        object NavigateUp : ViewInstructions()

        /**
         * The email is nullable, so recovery may receive none.
         */
        class ShowRecoverPassword(val email: String?) : ViewInstructions()
        /**
         * Only loginMethod and firebaseUser are required; the other fields may be null.
         */
        class ShowConfirmInformation(
            val loginMethod: LoginMethod,
            val phone: String?,
            val username: String?,
            val email: String?,
            val firebaseUser: FirebaseUser,
            val userProfile: UserProfile?
        ) : ViewInstructions()
    }

}
