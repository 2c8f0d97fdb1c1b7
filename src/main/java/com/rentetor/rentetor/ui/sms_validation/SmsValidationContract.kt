/*
 * Defines the contract between the SMS code verification screen and its view model. ViewState
 * holds the LiveData the screen observes, ViewActions takes user taps and phone verification
 * callbacks, and ViewModel joins both, so a single object serves both roles. Navigation and
 * transient errors are wrapped in Event, while persistentError is a plain LiveData whose value
 * stays in place. ViewInstructions lists what the view model can ask the screen to do: navigate,
 * show an error, or run a verification step.
 */
package com.rentetor.rentetor.ui.sms_validation

import androidx.lifecycle.LiveData
import com.google.firebase.FirebaseException
import com.google.firebase.auth.PhoneAuthCredential
import com.rentetor.rentetor.core.Event
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.UserProfile
import com.rentetor.rentetor.ui.complete_register_information.LoginParams

interface SmsValidationContract {

    interface ViewModel : ViewState, ViewActions

    interface ViewState {

        /**
         * The resend button has exactly these four states; nothing here governs the moves between
         * them.
         */
        enum class ResendButtonState {
            RESEND_ENABLED, RESEND_DISABLED, SENT, LOADING
        }

        val smsCodeInput: LiveData<String>
        val isVerifyButtonLoading: LiveData<Boolean>
        val navigation: LiveData<Event<ViewInstructions>>
        val resendButtonState: LiveData<ResendButtonState>

        val error: LiveData<Event<Resource.Error>>
        val persistentError: LiveData<Resource.Error>
    }

    interface ViewActions {

        fun smsCodeInputChanged(input: String)
        fun resendClicked()
        fun verifyClicked()
        fun backClicked()

        /**
         * These callbacks bring the outcome of a phone verification back into the view model; the
         * two Boolean flags tell whether a code was already sent before and whether the resend
         * button triggered the send.
         */
        fun verifyPhoneNumberStarted(hasCodeAlreadyBeenSent: Boolean)
        fun verifyPhoneNumberCompleted(phoneCredential: PhoneAuthCredential)
        fun verifyPhoneNumberFailed(ex: FirebaseException)
        fun verifyPhoneNumberCodeSent(wasCalledByResendButton: Boolean)
    }

    sealed class ViewInstructions {

        // Navigation
        object NavigateBack : ViewInstructions()
        /**
         * userProfile is nullable, so this navigation can go ahead without a profile.
         */
        data class NavigateToConfirmInformations(val loginParams: LoginParams, val userProfile: UserProfile?) :
            SmsValidationContract.ViewInstructions()

        object CloseSmsVerificationDialogWithSuccess : ViewInstructions()
        object NavigateToMain : ViewInstructions()

        // Use case requests
        data class ShowErrorDialog(val error: Resource.Error) : ViewInstructions()
        /**
         * ResendSms, VerifySms and VerifyPhoneNumber ask the screen to perform the work itself;
         * only VerifySms carries data, namely the entered code.
         */
        object ResendSms : ViewInstructions()
        data class VerifySms(val code: String) : ViewInstructions()
        object VerifyPhoneNumber : ViewInstructions()
    }
}
