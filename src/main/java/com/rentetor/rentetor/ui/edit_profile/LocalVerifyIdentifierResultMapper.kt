/*
 * Checks an identifier locally and returns a Resource, either a Failure with no data and a typed
 * error or a Success holding the identifier unchanged.
 */
package com.rentetor.rentetor.ui.edit_profile

import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.network.ApiErrorType

object LocalVerifyIdentifierResultMapper : (String) -> Resource<String> {

    override fun invoke(identifier: String): Resource<String> = when {
        // Checks run in order, so the 3-character "a#b" reports too short rather than invalid;
        // only lengths 5 to 20 of letters, digits and underscores pass.
        identifier.length < 5 -> Resource.Failure(
            null, Resource.Error(ApiErrorType.EDIT_PROFILE_VALIDATOR_IDENTIFIER_TOO_SHORT)
        )

        identifier.length > 20 -> Resource.Failure(
            null, Resource.Error(ApiErrorType.EDIT_PROFILE_VALIDATOR_IDENTIFIER_TOO_LONG)
        )

        !"^[a-zA-Z0-9_]*$".toRegex().matches(identifier) -> Resource.Failure(
            null, Resource.Error(ApiErrorType.EDIT_PROFILE_VALIDATOR_IDENTIFIER_INVALID)
        )

        else -> Resource.Success(identifier)

    }

}
