/*
 * Builds the edit-profile view model from dependencies given to the factory once. Each one is held
 * in a private field and passed unchanged, in constructor order, to every view model the factory
 * creates. All instances from one factory therefore share the same repository, user, helpers,
 * initial country and Glide request manager.
 */
package com.rentetor.rentetor.ui.edit_profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.RequestManager
import com.google.firebase.auth.FirebaseUser
import com.rentetor.rentetor.data.SendEmailVerificationUseCase
import com.rentetor.rentetor.data.UserProfileRepository
import com.rentetor.rentetor.domain.model.Country
import com.rentetor.rentetor.utils.CountryUtils
import com.rentetor.rentetor.utils.NumberUtils
import com.rentetor.rentetor.utils.ValidationUtils

class EditProfileViewModelFactory(
    private val userProfileRepository: UserProfileRepository,
    private val sendEmailVerificationUseCase: SendEmailVerificationUseCase,
    private val firebaseUser: FirebaseUser,
    private val validationUtils: ValidationUtils,
    private val countryUtils: CountryUtils,
    private val numberUtils: NumberUtils,
    private val initialPhoneCountry: Country,
    private val glideRequestManager: RequestManager
) : ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // The requested modelClass is never inspected. Every call builds an EditProfileViewModel
        // and casts it to T, and the suppression above silences the unchecked-cast warning.
        return EditProfileViewModel(
            userProfileRepository,
            sendEmailVerificationUseCase,
            firebaseUser,
            validationUtils,
            countryUtils,
            numberUtils,
            initialPhoneCountry,
            glideRequestManager
        ) as T
    }
}
