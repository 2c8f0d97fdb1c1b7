/*
 * Runs on the disk-I/O executor after a successful background upload. It stores the returned
 * background URL through userProfileDao and, when a user id is stored, through usersDao, and then
 * posts Success.
 */
package com.rentetor.rentetor.data

import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.core.RentetorApiSuccessResponse
import com.rentetor.rentetor.network.model.UploadUserProfileBackgroundResponse

class BackgroundSuccessTask(
    val observer: BackgroundResponseObserver,
    val response: RentetorApiSuccessResponse<UploadUserProfileBackgroundResponse>
) : Runnable {
    override fun run() {
        observer.requestTask.uploadTask.repository.userProfileDao.updateBackground(
            backgroundUrl = response.data.background_url,
            lastLocalUpdate = System.currentTimeMillis()
        )
        observer.requestTask.uploadTask.repository.preferenceStorage.rentetorUserId?.let {
            observer.requestTask.uploadTask.repository.usersDao.updateBackground(
                userId = it,
                backgroundUrl = response.data.background_url
            )
        }
        // This uses postValue because it runs off the main thread, and it comes last so that
        // Success follows both writes.
        observer.requestTask.uploadTask.result.postValue(Resource.Success(Unit))
    }
}
