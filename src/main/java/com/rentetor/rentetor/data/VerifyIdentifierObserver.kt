/*
 * Reports the outcome of an identifier verification request as a Resource<Unit> on the given
 * result LiveData. It carries no data on either path. Unlike the account-switch observers, it
 * writes nothing locally. Every outcome is set through value, so onChanged must run on the main
 * thread.
 */
package com.rentetor.rentetor.data

import androidx.lifecycle.Observer
import com.snakydesign.livedataextensions.livedata.NonnullMediatorLiveData
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.core.RentetorApiErrorResponse
import com.rentetor.rentetor.core.RentetorApiResponse
import com.rentetor.rentetor.core.RentetorApiSuccessResponse
import com.rentetor.rentetor.core.RentetorErrorResponse
import com.rentetor.rentetor.network.model.Empty

class VerifyIdentifierObserver(
    private val result: NonnullMediatorLiveData<Resource<Unit>>
) : Observer<RentetorApiResponse<Empty>> {

    override fun onChanged(response: RentetorApiResponse<com.rentetor.rentetor.network.model.Empty>?) {
        when (response) {
            // A null emission is ignored, so result keeps its previous state.
            null -> {}
            is RentetorApiSuccessResponse -> {
                result.value = Resource.Success(Unit)
            }
            is RentetorApiErrorResponse -> {
                // Both error kinds produce the same Failure, with data null and the error taken
                // from apiError.
                result.value = Resource.Failure(
                    data = null,
                    error = Resource.Error.from(response.apiError)
                )
            }
            is RentetorErrorResponse -> {
                result.value = Resource.Failure(
                    data = null,
                    error = Resource.Error.from(response.apiError)
                )
            }
        }
    }
}
