/*
 * Observes a reject-suggestion response and reports the outcome through a mediator LiveData. On
 * success it removes the suggested user locally before reporting success. Either error type
 * becomes a failure carrying the response's apiError.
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

class RejectSuggestionObserver<T>(
    private val repository: UsersRepository,
    private val userId: Long,
    private val result: NonnullMediatorLiveData<Resource<Unit>>
) : Observer<RentetorApiResponse<Empty>> {
    override fun onChanged(t: RentetorApiResponse<Empty>?) {
        when (t) {
            // A null emission leaves result untouched.
            null -> {}
            is RentetorApiSuccessResponse -> {
                // The delete runs on the disk executor, so success is posted with postValue, and
                // only after the row is gone.
                repository.appExecutors.diskIO().execute {
                    repository.suggestedUsersDao.remove(userId)
                    result.postValue(Resource.Success(Unit))
                }
            }
            is RentetorApiErrorResponse -> {
                // Set directly because LiveData observers are called on the main thread.
                result.value = Resource.Failure(null, Resource.Error(t.apiError))
            }
            is RentetorErrorResponse -> {
                result.value = Resource.Failure(null, Resource.Error(t.apiError))
            }
        }
    }
}
