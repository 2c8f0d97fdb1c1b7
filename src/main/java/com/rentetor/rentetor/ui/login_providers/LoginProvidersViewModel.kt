/*
 * Runs a login screen that offers phone, Google, Facebook and email sign-in, and exposes its state
 * to the view as LiveData. Instructions for the view go through _navigation and failures through
 * _error; each value reaches observers wrapped in a new Event through mapLives, while
 * isLoginLoading shows whether a sign-in is under way. Google and Facebook results arrive through
 * googleSignInSuccess and facebookSignInSuccess, where they are exchanged for a Firebase
 * credential. New users and users without a display name are sent to the confirm-information
 * screen. Other users go through fetchUserProfileAndNavigateToMain, which loads the profile, logs
 * an analytics event and saves the profile before navigating to main. The phone input and the
 * selected country are kept as state so that choosing phone login can build the full number.
 */
package com.rentetor.rentetor.ui.login_providers

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.facebook.AccessToken
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.api.ApiException
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.snakydesign.livedataextensions.mapLives
import com.rentetor.rentetor.core.Event
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.core.ResultKt
import com.rentetor.rentetor.data.LoginCredentialsRepository
import com.rentetor.rentetor.domain.model.Country
import com.rentetor.rentetor.domain.model.LoginMethod
import com.rentetor.rentetor.extensions.await
import com.rentetor.rentetor.extensions.launch
import com.rentetor.rentetor.network.ApiError
import com.rentetor.rentetor.network.ApiErrorType
import com.rentetor.rentetor.ui.complete_register_information.LoginParams
import com.rentetor.rentetor.utils.CountryUtils
import com.rentetor.rentetor.utils.NumberUtils
import timber.log.Timber

/**
 * initialPhoneCountry seeds _phoneSelectedCountry, so the selected country has a value from
 * construction onward.
 */
class LoginProvidersViewModel(
    initialPhoneCountry: Country,
    private val googleSignInClient: GoogleSignInClient,
    private val facebookSignInClient: LoginManager,
    private val loginCredentialsRepository: LoginCredentialsRepository,
    private val firebaseAuth: FirebaseAuth,
    private val firebaseRemoteConfig: FirebaseRemoteConfig,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val countryUtils: CountryUtils,
    private val numberUtils: NumberUtils
) : ViewModel(), LoginProvidersContract.ViewModel {

    private val _navigation = MutableLiveData<LoginProvidersContract.ViewInstructions>()
    /**
     * Every value set on _navigation reaches observers as a separate Event. Setting the same
     * instruction twice therefore still emits twice.
     */
    override val navigation = _navigation.mapLives { Event(it) }
    private val _error = MutableLiveData<Resource.Error>()
    override val error = _error.mapLives { Event(it) }
    private val _isLoginLoading = MutableLiveData<Boolean>()
    override val isLoginLoading: LiveData<Boolean> = _isLoginLoading

    /**
     * Only non-null Country values are ever set here: the initial one, selectedCountryChanged and
     * phoneInputChanged. This is what lets loginMethodChosen read it with !!.
     */
    private val _phoneSelectedCountry = MutableLiveData(initialPhoneCountry)
    override val phoneSelectedCountry: LiveData<Country> = _phoneSelectedCountry
    private val _phoneInput = MutableLiveData<String>()
    override val phoneInput: LiveData<String> = _phoneInput

    init {
        // Remote config is fetched and activated once, when the view model is created. A failure
        // is only logged, so creation and login carry on with whatever values the config already
        // holds.
        launch {
            try {
                firebaseRemoteConfig.fetchAndActivate().await()
            } catch (ex: Throwable) {
                Timber.e(ex)
            }
        }
    }

    /*
        If the input already contains a country prefix, the country is selected and the prefix
        is removed from the input
     */
    override fun phoneInputChanged(phone: String) {
        var text = phone
        // Only inputs longer than five characters are checked for a country prefix. A
        // five-character input is stored as typed, while a six-character one is passed to
        // findCountry.
        if (phone.length > 5) {
            val country = countryUtils.findCountry(phone)
            if (country != null) {
                text = numberUtils.removeCountryPrefix(text, country)
                _phoneInput.value = text
                _phoneSelectedCountry.value = country
                // The return keeps the last line from overwriting the stripped text with the raw
                // input.
                return
            }
        }
        _phoneInput.value = text
    }

    override fun otherSignInOptionsClicked() {
        _navigation.value = LoginProvidersContract.ViewInstructions.ShowOtherLoginOptionsDialog
    }

    override fun selectedCountryClicked() {
        _navigation.value = LoginProvidersContract.ViewInstructions.ShowSelectCountryDialog
    }

    override fun selectedCountryChanged(country: Country) {
        _phoneSelectedCountry.value = country
    }

    /**
     * The Firebase sign-out happens before the method is inspected, so even a phone choice with
     * blank input ends signed out without navigating anywhere.
     */
    override fun loginMethodChosen(method: LoginMethod) {
        /*
            Always logout when the user wants to login again.
         */
        firebaseAuth.signOut()

        when (method) {
            LoginMethod.PHONE -> {
                val phoneInput = _phoneInput.value
                val selectedCountry = _phoneSelectedCountry.value!!
                // The number is built before the null check. For example, prefix "+30" with input
                // "6912345678" gives "+306912345678". If the input is null, the let below skips
                // navigation, so the string containing "null" is never used.
                val phoneNumberWithCountryCode = selectedCountry.prefix.plus(phoneInput)

                phoneInput?.let {
                    // This returns from loginMethodChosen itself, not just from the let, so blank
                    // input emits no instruction.
                    if (phoneInput.isBlank()) return
                    _navigation.value =
                        LoginProvidersContract.ViewInstructions.NavigateToSmsVerification(
                            phone = phoneNumberWithCountryCode
                        )
                }
            }

            LoginMethod.GOOGLE -> {
                _navigation.value = LoginProvidersContract.ViewInstructions.ShowGoogleLogin
            }
            LoginMethod.FACEBOOK -> {
                _navigation.value = LoginProvidersContract.ViewInstructions.ShowFacebookLogin
            }
            LoginMethod.EMAIL -> {
                _navigation.value = LoginProvidersContract.ViewInstructions.NavigateToEmailLogin
            }
        }
    }

    override fun googleSignInSuccess(account: GoogleSignInAccount) {
        launch {
            // The loading flag is set inside the coroutine, before the email check, so both
            // branches start with it true.
            _isLoginLoading.value = true
            if (account.email != null) {
                // Only the ID token is passed, with a null access token.
                val credential = GoogleAuthProvider.getCredential(account.idToken, null)
                try {
                    val result =
                        firebaseAuth.signInWithCredential(credential).await()
                    val user = result.user!!

                    val loginParams = LoginParams(
                        loginMethod = LoginMethod.GOOGLE,
                        username = account.displayName,
                        email = account.email,
                        phone = user.phoneNumber,
                        firebaseUser = user
                    )

                    if (result.additionalUserInfo!!.isNewUser || user.displayName.isNullOrBlank()) {
                        _navigation.value =
                            LoginProvidersContract.ViewInstructions.NavigateToConfirmInformations(
                                loginParams = loginParams, userProfile = null
                            )
                    } else {
                        fetchUserProfileAndNavigateToMain(loginParams)
                    }
                } catch (ex: Exception) {
                    _error.value = Resource.Error(ex)
                    _isLoginLoading.value = false
                }
            } else {
                // Without an email no Firebase sign-in happens. The Google client is signed out
                // and the view is asked to prompt for the missing email. If the sign-out fails, a
                // GOOGLE_LOGIN_ERROR is emitted instead.
                try {
                    googleSignInClient.signOut().await()
                    _navigation.value =
                        LoginProvidersContract.ViewInstructions.PromptForMissingEmail
                } catch (ex: Exception) {
                    _error.value = Resource.Error(
                        ApiError.Normal(
                            ex.message.orEmpty(), ApiErrorType.GOOGLE_LOGIN_ERROR
                        )
                    )
                }
                _isLoginLoading.value = false
            }
        }
    }

    override fun googleSignInFailure(ex: ApiException) {
        _isLoginLoading.value = false
        // A cancelled sign-in clears the loading flag without emitting any error.
        if (ex.statusCode == GoogleSignInStatusCodes.SIGN_IN_CANCELLED) {
            return
        }
        // The error carries the readable name of the status code rather than the exception.
        _error.value = Resource.Error(GoogleSignInStatusCodes.getStatusCodeString(ex.statusCode))
    }

    override fun facebookSignInSuccess(accessToken: AccessToken) {
        launch {
            // If the token lacks the email permission, the Facebook session is logged out and a
            // dialog listing the declined permissions is requested. No Firebase sign-in is
            // attempted in that case.
            if (!accessToken.permissions.contains("email")) {
                facebookSignInClient.logOut()
                _isLoginLoading.value = false
                _navigation.value =
                    LoginProvidersContract.ViewInstructions.ShowFacebookMailPermissionsDialog(accessToken.declinedPermissions)
                return@launch
            }
            _isLoginLoading.value = true
            val credential = FacebookAuthProvider.getCredential(accessToken.token)
            try {
                val result =
                    firebaseAuth.signInWithCredential(credential).await()
                val user = result.user!!

                // Unlike the Google path, the username and email here come from the Firebase user,
                // not from the provider account.
                val loginParams = LoginParams(
                    loginMethod = LoginMethod.FACEBOOK,
                    username = user.displayName,
                    email = user.email,
                    phone = user.phoneNumber,
                    firebaseUser = user
                )

                if (result.additionalUserInfo!!.isNewUser || user.displayName.isNullOrBlank()) {
                    _navigation.value =
                        LoginProvidersContract.ViewInstructions.NavigateToConfirmInformations(
                            loginParams = loginParams, userProfile = null
                        )
                } else {
                    fetchUserProfileAndNavigateToMain(loginParams)
                }
            } catch (ex: Exception) {
                _error.value = Resource.Error(ex)
                _isLoginLoading.value = false
            }
        }
    }

    override fun facebookSignInError(errorMessage: String) {
        _isLoginLoading.value = false
        _error.value = Resource.Error(errorMessage)
    }

    override fun facebookSignInCancel() {
        _isLoginLoading.value = false
    }

    /**
     * A successful profile whose username starts with "user_" is sent to confirm information
     * together with that profile; the loading flag is cleared and the method returns early. Any
     * other successful profile is logged, saved and leads to main, and the method returns without
     * clearing the flag. A failure emits the repository's error and clears the flag.
     */
    private suspend fun fetchUserProfileAndNavigateToMain(loginParams: LoginParams) {
        val userProfile = loginCredentialsRepository.fetchUserProfile()
        when (userProfile) {
            is ResultKt.Success -> {
                if (userProfile.value.username.startsWith("user_")) {
                    _navigation.value =
                        LoginProvidersContract.ViewInstructions.NavigateToConfirmInformations(
                            loginParams = loginParams, userProfile = userProfile.value
                        )
                    _isLoginLoading.value = false
                    return
                }

                // Track analytics
                val loginMethodString = when (loginParams.loginMethod) {
                    LoginMethod.PHONE -> "phone"
                    LoginMethod.GOOGLE -> "google"
                    LoginMethod.FACEBOOK -> "facebook"
                    LoginMethod.EMAIL -> "email"
                }
                firebaseAnalytics.logEvent("AnalyticsEventLogin", Bundle().apply {
                    putString("type", loginMethodString)
                })
                // The profile is saved before NavigateToMain is emitted, so it is already stored
                // when the main navigation is sent.
                loginCredentialsRepository.saveUserProfile(userProfile.value)
                _navigation.value = LoginProvidersContract.ViewInstructions.NavigateToMain
                return
            }
            is ResultKt.Failure -> {
                _error.value = userProfile.error
            }
        }
        _isLoginLoading.value = false
    }


    override fun termsAndConditionsClicked() {
        _navigation.value = LoginProvidersContract.ViewInstructions.OpenTermsAndConditions
    }

    /**
     * Holds the same dependencies as the view model and passes them on unchanged to each instance
     * it creates.
     */
    class Factory(
        private val initialPhoneCountry: Country,
        private val googleSignInClient: GoogleSignInClient,
        private val facebookSignInClient: LoginManager,
        private val loginCredentialsRepository: LoginCredentialsRepository,
        private val firebaseAuth: FirebaseAuth,
        private val firebaseRemoteConfig: FirebaseRemoteConfig,
        private val firebaseAnalytics: FirebaseAnalytics,
        private val countryUtils: CountryUtils,
        private val numberUtils: NumberUtils
    ) : ViewModelProvider.Factory {
        /**
         * modelClass is ignored: create always builds a LoginProvidersViewModel and casts it to T
         * unchecked.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            return LoginProvidersViewModel(
                initialPhoneCountry = initialPhoneCountry,
                googleSignInClient = googleSignInClient,
                facebookSignInClient = facebookSignInClient,
                loginCredentialsRepository = loginCredentialsRepository,
                firebaseAuth = firebaseAuth,
                firebaseRemoteConfig = firebaseRemoteConfig,
                firebaseAnalytics = firebaseAnalytics,
                countryUtils = countryUtils,
                numberUtils = numberUtils
            ) as (T)
        }
    }
}
