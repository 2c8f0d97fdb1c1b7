/*
 * Turns the reply to a switch-to-private request into a Resource<Unit> on the shared result
 * LiveData. On success the reply goes to SwitchAccountToPrivateRunnable on the disk executor, and
 * Success is reported at once. Both error kinds become a Failure built from the reply's apiError.
 */
package com.rentetor.rentetor.data

import androidx.lifecycle.Observer
import com.snakydesign.livedataextensions.livedata.NonnullMediatorLiveData
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.core.RentetorApiErrorResponse
import com.rentetor.rentetor.core.RentetorApiResponse
import com.rentetor.rentetor.core.RentetorApiSuccessResponse
import com.rentetor.rentetor.core.RentetorErrorResponse
import com.rentetor.rentetor.network.model.UserProfileResult

/**
 * repository is public so the runnable built here can reach its DAOs and stored user id.
 */
class SwitchAccountToPrivateObserver(
    val repository: UserProfileRepository,
    private val result: NonnullMediatorLiveData<Resource<Unit>>
) : Observer<RentetorApiResponse<UserProfileResult>> {

    override fun onChanged(response: RentetorApiResponse<UserProfileResult>?) {
        when (response) {
            // A null emission is ignored, so result keeps its previous state.
            null -> {}
            is RentetorApiSuccessResponse -> {
                repository.appExecutors.diskIO()
                    .execute(
                        SwitchAccountToPrivateRunnable(
                            this,
                            response
                        )
                    )
                // The write has only been queued at this point, so observers may see Success
                // before the database holds the new type.
                result.postValue(Resource.Success(Unit))
            }
            is RentetorApiErrorResponse -> {
                // Setting value directly means this branch must run on the main thread.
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
