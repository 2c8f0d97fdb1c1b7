/*
 * Maps an identifier check result onto the edit-profile view state: a failure becomes Error
 * carrying its error, loading becomes Loading, and success becomes Valid with no payload.
 */
package com.rentetor.rentetor.ui.edit_profile

import com.rentetor.rentetor.core.Resource

object IdentifierVerificationStateMapper : (Resource<Unit>) -> EditProfileContract.ViewState.IdentifierVerificationState {

    override fun invoke(resource: Resource<Unit>) = when (resource) {

        is Resource.Failure -> EditProfileContract.ViewState.IdentifierVerificationState.Error(
            resource.error
        )

        is Resource.Loading -> EditProfileContract.ViewState.IdentifierVerificationState.Loading

        is Resource.Success -> EditProfileContract.ViewState.IdentifierVerificationState.Valid

    }

}
