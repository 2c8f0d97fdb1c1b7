/*
 * Chains an email check into sending a verification. Loading and Failure from the check are
 * re-emitted with Unit data. Only a Success starts sendEmailVerification, whose LiveData then
 * becomes the result.
 */
package com.rentetor.rentetor.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.snakydesign.livedataextensions.Lives
import com.rentetor.rentetor.core.Resource

class SendEmailVerificationUseCase(private val loginCredentialsRepository: LoginCredentialsRepository) {

    fun run(email: String): LiveData<Resource<Unit>> {
        // On each new emission from the check, switchMapLives drops the previous inner source.
        return Lives.switchMapLives(loginCredentialsRepository.verifyIfEmailAlreadyExists(email)) {
            when(it){
                is Resource.Loading -> MutableLiveData(Resource.Loading(Unit))
                is Resource.Success -> loginCredentialsRepository.sendEmailVerification(email)
                is Resource.Failure -> MutableLiveData(Resource.Failure(Unit, it.error))
            }
        }
    }
}
