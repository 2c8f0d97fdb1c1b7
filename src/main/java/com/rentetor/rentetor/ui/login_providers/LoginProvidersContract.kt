/*
 * Defines the contract between the login-providers screen and its view model: the view model
 * exposes observable screen state plus navigation and error events wrapped in Event, and receives
 * user clicks and Facebook or Google sign-in results through ViewActions. The view observes
 * ViewState and reacts to each ViewInstructions value, which is a sealed class so a when over it
 * can be exhaustive.
 */
package com.rentetor.rentetor.ui.login_providers

import androidx.lifecycle.LiveData
import com.facebook.AccessToken
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.ApiException
import com.rentetor.rentetor.core.Event
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.Country
import com.rentetor.rentetor.domain.model.LoginMethod
import com.rentetor.rentetor.domain.model.UserProfile
import com.rentetor.rentetor.ui.complete_register_information.LoginParams

interface LoginProvidersContract {

    /**
     * A single type that both exposes the state and accepts the actions.
     */
    interface ViewModel : ViewState, ViewActions

    interface ViewState {
        val isLoginLoading: LiveData<Boolean>
        val phoneSelectedCountry: LiveData<Country>
        /**
         * Carries one ViewInstructions value per emission, telling the view where to go or what to
         * show next.
         */
        val navigation: LiveData<Event<ViewInstructions>>
        val error: LiveData<Event<Resource.Error>>
        val phoneInput: LiveData<String>
    }

    interface ViewActions {
        fun loginMethodChosen(loginMethod: LoginMethod)
        fun selectedCountryChanged(country: Country)
        fun selectedCountryClicked()
        fun termsAndConditionsClicked()
        fun otherSignInOptionsClicked()
        fun phoneInputChanged(phoneInput: String)
        /**
         * Called by the view with the result of the Facebook login flow it starts on
         * ShowFacebookLogin.
         */
        fun facebookSignInSuccess(accessToken: AccessToken)
        fun facebookSignInCancel()
        fun facebookSignInError(errorMessage: String)
        /**
         * Called by the view with the result of the Google sign-in flow it starts on
         * ShowGoogleLogin.
         */
        fun googleSignInSuccess(account: GoogleSignInAccount)
        fun googleSignInFailure(ex: ApiException)

    }

    sealed class ViewInstructions {
        object ShowFacebookLogin : ViewInstructions()
        object ShowGoogleLogin : ViewInstructions()
        object ShowSelectCountryDialog : ViewInstructions()
        object NavigateToEmailLogin : ViewInstructions()
        object PromptForMissingEmail : ViewInstructions()
        object NavigateToMain : ViewInstructions()
        object OpenTermsAndConditions : ViewInstructions()
        object ShowOtherLoginOptionsDialog : ViewInstructions()
        /**
         * Holds the permission names the user declined, so the dialog can name them.
         */
        data class ShowFacebookMailPermissionsDialog(val declinedPermissions: Set<String>) :
            ViewInstructions()

        data class NavigateToSmsVerification(val phone: String) : ViewInstructions()
        /**
         * The profile is nullable, so this screen can open with the login parameters alone.
         */
        data class NavigateToConfirmInformations(
            val loginParams: LoginParams,
            val userProfile: UserProfile?
        ) : ViewInstructions()
    }

}
