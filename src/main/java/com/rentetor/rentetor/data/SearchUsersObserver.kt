/*
 * Turns one search-users API response into a Resource in the shared result LiveData. A success
 * goes to a disk I/O executor as a SearchUsersSuccessTask, which reads repository, ourUserId and
 * result back from this observer. Both error kinds are written at once as a Failure with no data.
 */
package com.rentetor.rentetor.data

import androidx.lifecycle.Observer
import com.snakydesign.livedataextensions.livedata.NonnullMediatorLiveData
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.core.RentetorApiErrorResponse
import com.rentetor.rentetor.core.RentetorApiResponse
import com.rentetor.rentetor.core.RentetorApiSuccessResponse
import com.rentetor.rentetor.core.RentetorErrorResponse
import com.rentetor.rentetor.domain.model.User
import com.rentetor.rentetor.network.model.UserResult

@Suppress("DEPRECATION")
internal class SearchUsersObserver(
    val repository: UsersRepository,
    val ourUserId: Long?,
    val result: NonnullMediatorLiveData<Resource<List<User>>>
) : Observer<RentetorApiResponse<List<UserResult>>> {

    override fun onChanged(value: RentetorApiResponse<List<UserResult>>) {
        when (value) {
            is RentetorApiSuccessResponse -> {
                // Result is not set here for a success; the task posts it later from the executor
                // thread.
                repository.appExecutors.diskIO().execute(
                    SearchUsersSuccessTask(
                        this,
                        value
                    )
                )
            }
            is RentetorApiErrorResponse -> result.value =
                Resource.Failure(null, Resource.Error(value.apiError))
            is RentetorErrorResponse -> result.value =
                Resource.Failure(null, Resource.Error(value.apiError))
        }
    }
}
