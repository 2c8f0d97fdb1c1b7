/*
 * Drives a password-recovery screen by holding the typed email, enabling confirmation only when
 * that email is non-blank, and sending a recovery request through the repository inside the block
 * passed to the imported launch helper. The view learns results only through LiveData: a busy flag
 * around the request, an error on failure, and navigation instructions wrapped in Event for going
 * back, showing that the email was sent, and opening email login. The flow runs through
 * confirmClicked, then a Success instruction, then successDialogConfirmed.
 */
package com.rentetor.rentetor.ui.recover_password

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.map

import com.rentetor.rentetor.core.Event
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.core.ResultKt
import com.rentetor.rentetor.data.LoginCredentialsRepository
import com.rentetor.rentetor.extensions.launch

import unnamed.RecoverPasswordContract

class RecoverPasswordViewModel(
    initialEmail: String?,
    private val loginCredentialsRepository: LoginCredentialsRepository
) : ViewModel(
), RecoverPasswordContract.ViewModel {

    /**
     * A new Event is posted for each click or result rather than reusing an earlier one.
     */
    private val _navigation = MutableLiveData<Event<RecoverPasswordContract.ViewInstructions>>()
    override val navigation: LiveData<Event<RecoverPasswordContract.ViewInstructions>> =
        _navigation

    /**
     * Null means no error is shown.
     */
    private val _error = MutableLiveData<Resource.Error?>()
    override val error: LiveData<Resource.Error?> = _error

    /**
     * Starts with the constructor's email, which may be null, and inputChanged overwrites it on
     * every edit.
     */
    private val _email = MutableLiveData<String?>(initialEmail)
    override val email: LiveData<String?> = _email

    private val _isValidating = MutableLiveData(false)
    override val isValidating: LiveData<Boolean> = _isValidating

    /**
     * Follows every change to _email: null, "" or "   " gives false, while "a@b" gives true.
     */
    override val isConfirmEnabled: LiveData<Boolean> = _email.map { !it.isNullOrBlank() }

    override fun backClicked() {
        _navigation.value = Event(RecoverPasswordContract.ViewInstructions.NavigateUp)
    }

    override fun confirmClicked() {
        // Cleared first, so an earlier error disappears even when the email is null and no request
        // runs.
        _error.value = null

        _email.value?.let {
            recoverPasswordAction(it)
        }
    }

    override fun successDialogConfirmed() {
        // Passes on the email that was just submitted.
        _navigation.value =
            Event(RecoverPasswordContract.ViewInstructions.ShowEmailLogin(_email.value!!))
    }

    private fun recoverPasswordAction(email: String) {
        launch {
            // Set true before the request and false as soon as it returns, before the result is
            // handled, so the flag covers only the call itself.
            _isValidating.value = true

            val result = loginCredentialsRepository.recoverPasswordSus(email)

            _isValidating.value = false
            // Success asks the view to show the sent-email confirmation, and Failure exposes the
            // repository's error.
            when (result) {
                is ResultKt.Success -> {
                    _navigation.value =
                        Event(RecoverPasswordContract.ViewInstructions.ShowConfirmEmailSent)
                }
                is ResultKt.Failure -> {
                    _error.value = result.error
                }
            }
        }
    }

    override fun inputChanged(text: String) {
        _email.value = text
    }

    class Factory(
        private val initialEmail: String?,
        private val loginCredentialsRepository: LoginCredentialsRepository
    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * Ignores modelClass and always builds this view model from the factory's stored values.
         */
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            return RecoverPasswordViewModel(initialEmail, loginCredentialsRepository) as T
        }
    }

}
