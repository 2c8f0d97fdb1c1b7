/*
 * Runs on the main thread after AvatarUploadTask posts it, and attaches the upload request to the
 * shared result mediator with an AvatarResponseObserver.
 */
package com.rentetor.rentetor.data

import androidx.lifecycle.LiveData
import com.rentetor.rentetor.core.RentetorApiResponse
import com.rentetor.rentetor.network.model.UploadUserProfileAvatarResponse

class AvatarRequestTask(
    val uploadTask: AvatarUploadTask,
    val request: LiveData<RentetorApiResponse<UploadUserProfileAvatarResponse>>
) : Runnable {
    override fun run() {
        // addSource has to be called on the main thread, which is why this step is a separate
        // Runnable.
        uploadTask.result.addSource(request, AvatarResponseObserver(
            requestTask = this
        )
        )
    }
}
