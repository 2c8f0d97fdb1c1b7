/*
 * Drives the SMS code screen of phone sign-in: it limits how often a verification may start, tells
 * the view through navigation instructions when to send or resend the SMS and when to check a
 * code, and turns the verification callbacks the view reports back into a Firebase sign-in or a
 * phone link on an existing user. Progress lives in three state flows (verifying, code sent,
 * logging in) that combine into the verify button's loading state, while the resend button moves
 * through its own states on timers. A successful sign-in either fetches the backend profile and
 * goes to the main screen or asks the user to complete their information.
 */
package com.rentetor.rentetor.ui.sms_validation

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.google.firebase.FirebaseException
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.PhoneAuthCredential
import com.snakydesign.livedataextensions.map
import com.rentetor.rentetor.core.Event
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.core.ResultKt
import com.rentetor.rentetor.data.LoginCredentialsRepository
import com.rentetor.rentetor.database.dao.PreferenceStorage
import com.rentetor.rentetor.domain.model.LoginMethod
import com.rentetor.rentetor.extensions.await
import com.rentetor.rentetor.extensions.launch
import com.rentetor.rentetor.network.ApiErrorType
import com.rentetor.rentetor.ui.complete_register_information.LoginParams
import com.rentetor.rentetor.utils.AnalyticsHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import org.joda.time.Days
import timber.log.Timber

class SmsValidationViewModel(
        private val phone: String,
        private val firebaseUser: FirebaseUser?,
        private val firebaseAuth: FirebaseAuth,
        private val firebaseAnalytics: FirebaseAnalytics,
        private val loginCredentialsRepository: LoginCredentialsRepository,
        private val analyticsHelper: AnalyticsHelper,
        private val preferenceStorage: PreferenceStorage
) : ViewModel(), SmsValidationContract.ViewModel {

    companion object {
        /**
         * Delay in milliseconds, so 10 seconds before the first resend is offered and after a
         * resend succeeds; the fallback for a resend that never reports back waits twice this, 20
         * seconds.
         */
        private const val TIME_BEFORE_RESEND_IS_ENABLED = 10000L
    }

    private val _navigation = MutableLiveData<SmsValidationContract.ViewInstructions>()
    /**
     * Each instruction is wrapped in an Event so it can be handled once by the view, unlike the
     * persistent error below, which stays until input changes or verify is clicked again.
     */
    override val navigation: LiveData<Event<SmsValidationContract.ViewInstructions>> = _navigation.map { Event(it) }

    private val _error = MutableLiveData<Resource.Error>()
    override val error: LiveData<Event<Resource.Error>> = _error.map { Event(it) }
    private val _persistentError = MutableLiveData<Resource.Error>()
    override val persistentError: LiveData<Resource.Error> = _persistentError

    private val _smsCodeInput = MutableLiveData<String>()
    override val smsCodeInput: LiveData<String> = _smsCodeInput

    private val isVerifyingPhoneNumber = MutableStateFlow(false)
    private val hasCodeBeenSent = MutableStateFlow(false)
    private val isLoggingIn = MutableStateFlow(false)
    /**
     * Loading while the phone is being verified and no code has gone out yet, or while a login
     * runs; e.g. verifying=true, sent=false gives true, verifying=true, sent=true gives false, and
     * isLoggingIn=true gives true whatever the other two are.
     */
    override val isVerifyButtonLoading: LiveData<Boolean> =
            combine(isVerifyingPhoneNumber, hasCodeBeenSent, isLoggingIn) { isVerifyingPhoneNumber, hasCodeBeenSent, isLoggingIn ->
                Timber.e("LOGIN TEST ${System.identityHashCode(this)} isVerifyButtonLoading isVerifyingPhoneNumber: $isVerifyingPhoneNumber, hasCodeBeenSent: $hasCodeBeenSent, isLoggingIn: $isLoggingIn")
                (isVerifyingPhoneNumber && !hasCodeBeenSent) || isLoggingIn
            }.asLiveData()

    private val _resendButtonState = MutableLiveData(SmsValidationContract.ViewState.ResendButtonState.RESEND_DISABLED)
    override val resendButtonState: LiveData<SmsValidationContract.ViewState.ResendButtonState> = _resendButtonState

    /**
     * The rate check runs first, so a blocked user never gets the VerifyPhoneNumber instruction
     * and the resend button stays disabled.
     */
    init {
        Timber.e("LOGIN TEST ${System.identityHashCode(this)} init ${System.identityHashCode(this)}")

        val hasError = isRateLimitedAndShowError()
        if (hasError.not()) {
            _navigation.value = SmsValidationContract.ViewInstructions.VerifyPhoneNumber

            // Enables resend after the delay, unless the state was already changed meanwhile (e.g.
            // a resend moved it to LOADING or SENT).
            launch {
                delay(TIME_BEFORE_RESEND_IS_ENABLED)
                if (_resendButtonState.value == SmsValidationContract.ViewState.ResendButtonState.RESEND_DISABLED) {
                    _resendButtonState.value = SmsValidationContract.ViewState.ResendButtonState.RESEND_ENABLED
                }
            }
        }
    }

    /**
     * Keeps the last three verification start times and compares now with the oldest of them;
     * returns true and posts the rate-limit error when blocked, otherwise records now as a new
     * start.
     */
    private fun isRateLimitedAndShowError(): Boolean {
        val now = DateTime.now()
        val antePenultimatePhoneAuthStartedMillis = preferenceStorage.antePenultimatePhoneAuthStartedDate
        // With no stored time the epoch is used, so the first starts are always allowed.
        val antePenultimatePhoneAuthStartedDate = DateTime(antePenultimatePhoneAuthStartedMillis ?: 0L)
        // daysBetween counts whole days, so more than 1 means at least two full days; e.g. an
        // oldest start 36 hours ago gives 1 day and blocks, 48 hours ago gives 2 and allows. After
        // three allowed starts, a fourth is blocked until the first of them is two days old.
        val isAllowedToSendTheSms = kotlin.math.abs(Days.daysBetween(antePenultimatePhoneAuthStartedDate, now).days) > 1

        if (isAllowedToSendTheSms) {
            // Shifts the history by one slot so the oldest start drops out and now becomes the
            // latest.
            preferenceStorage.antePenultimatePhoneAuthStartedDate = preferenceStorage.penultimatePhoneAuthStartedDate
            preferenceStorage.penultimatePhoneAuthStartedDate = preferenceStorage.lastPhoneAuthStartedDate
            preferenceStorage.lastPhoneAuthStartedDate = now.millis
        } else {
            analyticsHelper.logAnalyticsEvents("Phone_Auth_rate_limited", params = mapOf("PhoneNumber" to phone))

            val errorType = ApiErrorType.SMS_VERIFICATION_RATE_LIMITED
            _error.value = Resource.Error(errorType)
            // Set on both the one-shot and the persistent channel so the message is shown once and
            // also stays on screen.
            _persistentError.value = Resource.Error(errorType)
        }

        return !isAllowedToSendTheSms
    }

    override fun backClicked() {
        Timber.e("LOGIN TEST ${System.identityHashCode(this)} backClicked")
        _navigation.value = SmsValidationContract.ViewInstructions.NavigateBack
    }

    override fun smsCodeInputChanged(input: String) {
        Timber.e("LOGIN TEST ${System.identityHashCode(this)} smsCodeInputChanged")
        // Any typing clears the persistent error, including the rate-limit one.
        _persistentError.value = null
        _smsCodeInput.value = input
    }

    override fun verifyClicked() {
        Timber.e("LOGIN TEST ${System.identityHashCode(this)} verifyClicked")

        // Ignore the click while a verification or login is in progress
        if (isVerifyButtonLoading.value == true) {
            // A null value, which asLiveData can hold before it has emitted, counts as not
            // loading.
            return
        }

        _persistentError.value = null
        val smsCode = smsCodeInput.value
        // Fewer than six characters is rejected, e.g. "12345" gives the empty-code error and no
        // navigation.
        if (smsCode == null || smsCode.length < 6) {
            _persistentError.value = Resource.Error(ApiErrorType.SMS_CONFIRMATION_SMSCODE_EMPTY)
            return
        }

        // The view checks the code itself and reports back through the verifyPhoneNumber
        // callbacks.
        _navigation.value = SmsValidationContract.ViewInstructions.VerifySms(smsCode)
    }

    override fun verifyPhoneNumberStarted(hasCodeAlreadyBeenSent: Boolean) {
        analyticsHelper.logAnalyticsEvents("Phone_Auth_started", params = mapOf("PhoneNumber" to phone))
        Timber.e("LOGIN TEST ${System.identityHashCode(this)} verifyPhoneNumberStarted hasCodeAlreadyBeenSent: $hasCodeAlreadyBeenSent")
        isVerifyingPhoneNumber.value = true
        // When the view reports a code already sent, the button does not go into loading while
        // verification continues.
        hasCodeBeenSent.value = hasCodeAlreadyBeenSent
    }

    override fun verifyPhoneNumberCompleted(credential: PhoneAuthCredential) {
        analyticsHelper.logAnalyticsEvents("Phone_Auth_completed", params = mapOf("PhoneNumber" to phone))
        Timber.e("LOGIN TEST ${System.identityHashCode(this)} verifyPhoneNumberCompleted credential: $credential")
        isVerifyingPhoneNumber.value = false
        // Shows the auto-retrieved code in the input, or empties it when the credential carries
        // none.
        _smsCodeInput.value = credential.smsCode ?: ""
        loginWithPhoneAuthCredential(credential)
    }

    override fun verifyPhoneNumberFailed(ex: FirebaseException) {
        analyticsHelper.logAnalyticsEvents("Phone_Auth_failed", params = mapOf("PhoneNumber" to phone, "Error" to "${ex.javaClass.simpleName} ${ex.message}"))
        Timber.e("LOGIN TEST ${System.identityHashCode(this)} verifyPhoneNumberFailed ex: $ex")
        isVerifyingPhoneNumber.value = false

        // Only an invalid phone number gets a dialog; every other failure, including other
        // invalid-credential codes, goes to the one-shot error.
        when (ex) {
            is FirebaseAuthInvalidCredentialsException -> {
                if (ex.errorCode == "ERROR_INVALID_PHONE_NUMBER") {
                    _navigation.value = SmsValidationContract.ViewInstructions.ShowErrorDialog(Resource.Error(ApiErrorType.SMS_VERIFICATION_PHONE_FORMAT_INVALID))
                } else {
                    _error.value = Resource.Error(ex)
                }
            }
            else -> {
                _error.value = Resource.Error(ex)
            }
        }
    }

    override fun verifyPhoneNumberCodeSent(wasCalledByResendButton: Boolean) {
        analyticsHelper.logAnalyticsEvents("Phone_Auth_code_sent", params = mapOf("PhoneNumber" to phone, "WasCalledByResend" to wasCalledByResendButton.toString()))

        Timber.e("LOGIN TEST ${System.identityHashCode(this)} wasCalledByResendButton: $wasCalledByResendButton hasCodeBeenSent.value ${hasCodeBeenSent.value}")
        // Clears the verify button's loading state even though isVerifyingPhoneNumber is still
        // true.
        hasCodeBeenSent.value = true
        if (wasCalledByResendButton) {
            // SENT also stops the LOADING fallback in resendClicked from overwriting the state,
            // since that fallback only acts while the state is still LOADING.
            viewModelScope.launch {
                _resendButtonState.value = SmsValidationContract.ViewState.ResendButtonState.SENT
                delay(TIME_BEFORE_RESEND_IS_ENABLED)
                _resendButtonState.value = SmsValidationContract.ViewState.ResendButtonState.RESEND_ENABLED
            }
        }
    }

    override fun resendClicked() {
        Timber.e("LOGIN TEST ${System.identityHashCode(this)} resendClicked")
        // Resend is ignored unless the button is enabled and no login is running; the rate check
        // then also records this resend as a new start when it is allowed.
        if (_resendButtonState.value == SmsValidationContract.ViewState.ResendButtonState.RESEND_ENABLED && isLoggingIn.value == false) {
            val hasError = isRateLimitedAndShowError()
            if (hasError) {
                return
            }

            viewModelScope.launch {
                _resendButtonState.value = SmsValidationContract.ViewState.ResendButtonState.LOADING
                // If no code-sent callback arrives within 20 seconds, the button returns to
                // enabled so the user can try again.
                delay(TIME_BEFORE_RESEND_IS_ENABLED * 2)
                if (_resendButtonState.value == SmsValidationContract.ViewState.ResendButtonState.LOADING) {
                    _resendButtonState.value = SmsValidationContract.ViewState.ResendButtonState.RESEND_ENABLED
                }
            }
            _navigation.value = SmsValidationContract.ViewInstructions.ResendSms
        }
    }

    /**
     * Without a current user the credential signs in; with one it is linked to that user, and in
     * each case failures become a persistent error on the screen.
     */
    private fun loginWithPhoneAuthCredential(phoneAuthCredential: PhoneAuthCredential) {
        launch {

            // Skip if a verification or login is already in progress
            if (isVerifyButtonLoading.value == true) {
                // The check happens inside the coroutine, so a second credential arriving while a
                // login runs is dropped.
                return@launch
            }

            isLoggingIn.value = true
            _smsCodeInput.value = phoneAuthCredential.smsCode

            if (firebaseUser == null) {
                try {
                    // A null user or null additional info throws here, which the catch treats like
                    // any other failed sign-in.
                    val authResult = firebaseAuth.signInWithCredential(phoneAuthCredential).await()
                    val firebaseUser = authResult.user!!
                    // Forces a fresh ID token before any backend call made with this user.
                    firebaseUser.getIdToken(true).await()
                    val loginParams = LoginParams(LoginMethod.GOOGLE, firebaseUser.displayName, firebaseUser.email, firebaseUser.phoneNumber, firebaseUser)

                    val isNewUser = authResult.additionalUserInfo!!.isNewUser
                    val hasUserAlreadyEnteredUserInfo = !firebaseUser.displayName.isNullOrBlank()

                    // New users and users without a display name must complete their information;
                    // others go to the profile fetch.
                    if (isNewUser || !hasUserAlreadyEnteredUserInfo) {
                        _navigation.value = SmsValidationContract.ViewInstructions.NavigateToConfirmInformations(loginParams, null)
                    } else {
                        fetchUserProfileAndNavigateToMain(loginParams)
                        // Returns early so isLoggingIn stays true; the fetch resets it on every
                        // path except navigation to main.
                        return@launch
                    }

                    isLoggingIn.value = false
                } catch (ex: Exception) {
                    // Signs out so a partly completed sign-in is not left active after the error.
                    firebaseAuth.signOut()

                    Timber.e(ex)
                    isLoggingIn.value = false

                    when (ex) {
                        is FirebaseAuthInvalidCredentialsException -> {
                            _persistentError.value = Resource.Error(ApiErrorType.SMS_VERIFICATION_CODE_FAILED)
                        }
                        else -> {
                            _persistentError.value = Resource.Error(ex)
                        }
                    }
                }
            } else {
                try {
                    firebaseUser.linkWithCredential(phoneAuthCredential).await()
                    // isLoggingIn is left true on success, so the button stays loading while the
                    // dialog closes.
                    _navigation.value = SmsValidationContract.ViewInstructions.CloseSmsVerificationDialogWithSuccess
                } catch (ex: Exception) {
                    isLoggingIn.value = false

                    when (ex) {
                        is FirebaseAuthInvalidCredentialsException -> {
                            _persistentError.value = Resource.Error(ApiErrorType.SMS_VERIFICATION_CODE_FAILED)
                        }
                        else -> {
                            _persistentError.value = Resource.Error(ex)
                        }
                    }
                }
            }
        }
    }

    private suspend fun fetchUserProfileAndNavigateToMain(loginParams: LoginParams) {
        // A username starting with "user_" counts as not set up yet: "user_123" goes to the
        // confirm screen with the fetched profile, while "alice" logs the login event, saves the
        // profile and navigates to main.
        when (val userProfileResult = loginCredentialsRepository.fetchUserProfile()) {
            is ResultKt.Success -> {
                val username = userProfileResult.value.username
                val loginFinishedSuccessfully = !username.startsWith("user_")

                if (loginFinishedSuccessfully) {
                    val bundle = Bundle()
                    bundle.putString("type", "phone")
                    firebaseAnalytics.logEvent("AnalyticsEventLogin", bundle)

                    loginCredentialsRepository.saveUserProfile(userProfileResult.value)
                    _navigation.value = SmsValidationContract.ViewInstructions.NavigateToMain
                } else {
                    _navigation.value = SmsValidationContract.ViewInstructions.NavigateToConfirmInformations(loginParams, userProfileResult.value)
                    isLoggingIn.value = false
                }
            }
            is ResultKt.Failure -> {
                _error.value = userProfileResult.error
                isLoggingIn.value = false
            }
        }
    }

    class Factory(
            private val phone: String,
            private val firebaseUser: FirebaseUser?,
            private val firebaseAuth: FirebaseAuth,
            private val firebaseAnalytics: FirebaseAnalytics,
            private val loginCredentialsRepository: LoginCredentialsRepository,
            private val analyticsHelper: AnalyticsHelper,
            private val preferenceStorage: PreferenceStorage
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The unchecked cast assumes the factory is only asked for this view model class.
            return SmsValidationViewModel(phone, firebaseUser, firebaseAuth, firebaseAnalytics, loginCredentialsRepository, analyticsHelper, preferenceStorage) as T
        }
    }
}
