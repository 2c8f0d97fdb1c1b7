/*
 * Turns each avatar upload response into an outcome on the upload task's shared result. A success
 * hands the database writes to a disk-I/O task, while both error kinds become a Failure with null
 * data. The observer reaches the result and the executors through the AvatarRequestTask that
 * created it.
 */
package com.rentetor.rentetor.data

import androidx.lifecycle.Observer
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.core.RentetorApiErrorResponse
import com.rentetor.rentetor.core.RentetorApiResponse
import com.rentetor.rentetor.core.RentetorApiSuccessResponse
import com.rentetor.rentetor.core.RentetorErrorResponse
import com.rentetor.rentetor.network.model.UploadUserProfileAvatarResponse

class AvatarResponseObserver(
    val requestTask: AvatarRequestTask
) : Observer<RentetorApiResponse<UploadUserProfileAvatarResponse>> {
    override fun onChanged(response: RentetorApiResponse<UploadUserProfileAvatarResponse>?) {
        when (response) {
            // A null emission is ignored and leaves the result unchanged.
            null -> {}
            is RentetorApiSuccessResponse -> {
                // The database writes stay off the main thread, and AvatarSuccessTask posts
                // Success only after they finish.
                requestTask.uploadTask.repository.appExecutors.diskIO().execute(
                    AvatarSuccessTask(
                        observer = this,
                        response = response
                    )
                )
            }
            is RentetorApiErrorResponse -> {
                // Setting value directly works here because LiveData observers are called on the
                // main thread.
                requestTask.uploadTask.result.value = Resource.Failure(
                    null,
                    Resource.Error.from(response.apiError)
                )
            }
            is RentetorErrorResponse -> {
                requestTask.uploadTask.result.value = Resource.Failure(
                    null,
                    Resource.Error.from(response.apiError)
                )
            }
        }
    }
}
