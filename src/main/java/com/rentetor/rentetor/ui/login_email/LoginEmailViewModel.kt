/*
 * Drives an email-and-password login screen. The view pushes typed text through inputChanged and
 * passwordChanged into LiveData, and confirmClicked checks those values locally before signing in
 * with Firebase. After sign-in, new users and users without a display name are sent to a
 * confirm-information step. Other users have their profile fetched from
 * LoginCredentialsRepository, which either routes them to the same step or saves the profile.
 * Results reach the view only through the isLoggingIn, error and navigation LiveData, and Factory
 * builds the model from its four dependencies.
 */
package com.rentetor.rentetor.ui.login_email

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.EmailAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.FirebaseAuthInvalidUserException
import com.snakydesign.livedataextensions.combineLatest
import com.rentetor.rentetor.core.AppExecutors
import com.rentetor.rentetor.core.Event
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.core.ResultKt
import com.rentetor.rentetor.data.LoginCredentialsRepository
import com.rentetor.rentetor.domain.model.LoginMethod
import com.rentetor.rentetor.domain.model.UserProfile
import com.rentetor.rentetor.extensions.await
import com.rentetor.rentetor.extensions.launch
import com.rentetor.rentetor.network.ApiErrorType
import com.rentetor.rentetor.testing.OpenForTesting

@OpenForTesting
class LoginEmailViewModel(
    val appExecutors: AppExecutors,
    private val loginCredentialsRepository: LoginCredentialsRepository,
    private val firebaseAuth: FirebaseAuth,
    private val firebaseAnalytics: FirebaseAnalytics
) : LoginEmailContract.ViewModel, ViewModel() {

    /**
     * Set to true just before the Firebase call and set back to false on every path out of the
     * sign-in attempt, including the catch.
     */
    private val _isLoggingIn = MutableLiveData(false)
    override val isLoggingIn: LiveData<Boolean> = _isLoggingIn


    /**
     * Starts at false, so the first toggle shows the password.
     */
    private val _checkBoxShowPassword = MutableLiveData(false)
    override val isShowingPasswordChecked: LiveData<Boolean> = _checkBoxShowPassword

    private val _email = MutableLiveData<String>()
    override val email: LiveData<String> get() = _email
    private val _password = MutableLiveData<String>()
    override val password: LiveData<String> get() = _password

    override val isConfirmEnabled: LiveData<Boolean> =
        combineLatest(_email, _password) { email, password -> !email.isNullOrBlank() && !password.isNullOrBlank() }

    /**
     * Cleared to null at the start of each confirm attempt, so an earlier message does not stay up
     * during a new attempt.
     */
    private val _error = MutableLiveData<Resource.Error?>()
    override val error: LiveData<Resource.Error?> = _error
    /**
     * Each user action posts a new Event here, and the view reads its destinations from it.
     */
    private val _navigation = MutableLiveData<Event<LoginEmailContract.ViewInstructions>>()
    override val navigation: LiveData<Event<LoginEmailContract.ViewInstructions>> = _navigation

    override fun checkBoxShowPasswordChanged() {
        // Only this method writes the value and it starts at false, so the safe call never meets
        // null.
        _checkBoxShowPassword.value = _checkBoxShowPassword.value?.not()
    }

    override fun backClicked() {
        _navigation.value = Event(LoginEmailContract.ViewInstructions.NavigateUp)
    }

    /**
     * Any existing Firebase session is ended before validation, so an attempt that fails
     * validation still leaves the user signed out.
     */
    override fun confirmClicked() {
        launch {
            firebaseAuth.signOut()
            _error.value = null

            // Requires at least one uppercase letter and one digit in 8 to 18 characters.
            // "Password1" passes, "password1" fails for lacking a capital, and "Pass1" fails for
            // length.
            val regexPassword = """^(?=.*[A-Z])(?=.*[0-9]).{8,18}$""".toRegex()
            val email = email.value
            val password = password.value

            // Checks run in order and stop at the first failure, so a blank email is reported even
            // when the password is also blank. None of these paths sets isLoggingIn.
            when {
                email.isNullOrBlank() -> {
                    _error.value = Resource.Error(ApiErrorType.REGISTER_EMAIL_INVALID)
                    return@launch
                }
                password.isNullOrBlank() -> {
                    _error.value = Resource.Error(ApiErrorType.REGISTER_PASSWORD_EMPTY)
                    return@launch
                }
                !regexPassword.matches(password) -> {
                    _error.value =
                        Resource.Error(ApiErrorType.REGISTER_PASSWORD_PATTERN_DOESNT_MATCH)
                    return@launch
                }
            }

            // Exceptions thrown anywhere in this block fall to the catch below, including those
            // from the non-null assertions and from the profile fetch.
            try {
                _isLoggingIn.value = true
                // Both values were checked as non-blank above, and orEmpty only turns the nullable
                // types into String.
                val credential = EmailAuthProvider.getCredential(email.orEmpty(), password.orEmpty())
                val authResult = firebaseAuth.signInWithCredential(credential).await()
                val firebaseUser = authResult.user!!
                firebaseAnalytics.logEvent("login_firebase_logged_in", Bundle().apply {
                    putString("type", "email")
                })
                val isLoggedInFirstTime = authResult.additionalUserInfo!!.isNewUser

                // A returning user with a blank display name is treated like a new one and is sent
                // to confirm information without a stored profile.
                if (isLoggedInFirstTime || firebaseUser.displayName.isNullOrBlank()) {
                    _navigation.value = Event(
                        LoginEmailContract.ViewInstructions.ShowConfirmInformation(
                            loginMethod = LoginMethod.EMAIL,
                            phone = firebaseUser.phoneNumber,
                            username = firebaseUser.displayName,
                            email = firebaseUser.email,
                            firebaseUser = firebaseAuth.currentUser!!,
                            userProfile = null
                        )
                    )
                    _isLoggingIn.value = false
                } else {
                    // isLoggingIn is reset inside this call on each path it returns from.
                    fetchUserProfileAndGoToMainActivity(LoginMethod.EMAIL)
                }

            } catch(e: Exception) {
                // A wrong password and an unknown account both map to one invalid-credentials
                // error. Any other exception is wrapped unchanged in Resource.Error.
                val registerError = if (e is FirebaseAuthInvalidUserException
                    || e is FirebaseAuthInvalidCredentialsException) {
                    Resource.Error(ApiErrorType.LOGIN_EMAIL_INVALID_CREDENTIALS)
                } else {
                    Resource.Error(e)
                }

                _isLoggingIn.value = false
                _error.value = registerError
            }
        }
    }

    private suspend fun fetchUserProfileAndGoToMainActivity(loginMethod: LoginMethod) {
        val result = loginCredentialsRepository.fetchUserProfile()
        // A result that is neither Success nor Failure ends the attempt without setting an error
        // and only clears the loading flag.
        if (result !is ResultKt.Success) {
            if (result is ResultKt.Failure) {
                _error.value = result.error
            }
            _isLoggingIn.value = false
            return
        }

        val userProfile = result.value
        // Usernames with the "user_" prefix still have to be confirmed
        if (userProfile.username.startsWith("user_")) {
            val currentUser = firebaseAuth.currentUser!!
            _navigation.value = Event(
                LoginEmailContract.ViewInstructions.ShowConfirmInformation(
                    loginMethod = LoginMethod.EMAIL,
                    phone = currentUser.phoneNumber,
                    username = currentUser.displayName,
                    email = currentUser.email,
                    firebaseUser = currentUser,
                    userProfile = userProfile
                )
            )
            _isLoggingIn.value = false
            return
        }

        // Only profiles whose username lacks the prefix reach this point, where they are saved and
        // logged as a completed login.
        loginCredentialsRepository.saveUserProfile(userProfile)
        firebaseAnalytics.logEvent("AnalyticsEventLogin", Bundle().apply { putString("type", "email") })
        _isLoggingIn.value = false
    }

    override fun forgotPasswordClicked() {
        // Forwards the typed email, which is null if nothing was entered.
        _navigation.value = Event(LoginEmailContract.ViewInstructions.ShowRecoverPassword(email.value))
    }

    override fun inputChanged(text: String?) {
        _email.value = text
    }

    override fun passwordChanged(password: String?) {
        _password.value = password
    }

    /**
     * Keeps the dependencies and passes them to a new LoginEmailViewModel on each create call.
     */
    class Factory(
        private val appExecutors: AppExecutors,
        private val loginCredentialsRepository: LoginCredentialsRepository,
        private val firebaseAuth: FirebaseAuth,
        private val firebaseAnalytics: FirebaseAnalytics
    ) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Returns this view model whatever modelClass is asked for, which is why the cast is
            // unchecked.
            @Suppress("UNCHECKED_CAST")
            return LoginEmailViewModel(
                appExecutors,
                loginCredentialsRepository,
                firebaseAuth,
                firebaseAnalytics
            ) as T
        }
    }
}
