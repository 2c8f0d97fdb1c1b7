/*
 * Runs on the disk-I/O executor after a successful avatar upload. It stores the returned avatar
 * URL through userProfileDao and, when a user id is stored, through usersDao, and then posts
 * Success.
 */
package com.rentetor.rentetor.data

import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.core.RentetorApiSuccessResponse
import com.rentetor.rentetor.network.model.UploadUserProfileAvatarResponse

class AvatarSuccessTask(
    val observer: AvatarResponseObserver,
    val response: RentetorApiSuccessResponse<UploadUserProfileAvatarResponse>
) : Runnable {
    override fun run() {
        observer.requestTask.uploadTask.repository.userProfileDao.updateAvatar(
            avatarUrl = response.data.avatar_url,
            lastLocalUpdate = System.currentTimeMillis()
        )
        observer.requestTask.uploadTask.repository.preferenceStorage.rentetorUserId?.let {
            observer.requestTask.uploadTask.repository.usersDao.updateAvatar(
                userId = it,
                avatarUrl = response.data.avatar_url
            )
        }
        // This uses postValue because it runs off the main thread, and it comes last so that
        // Success follows both writes.
        observer.requestTask.uploadTask.result.postValue(Resource.Success(Unit))
    }
}
