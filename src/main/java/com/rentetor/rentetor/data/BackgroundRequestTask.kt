/*
 * Runs on the main thread after BackgroundUploadTask posts it, and attaches the upload request to
 * the shared result mediator with a BackgroundResponseObserver.
 */
package com.rentetor.rentetor.data

import androidx.lifecycle.LiveData
import com.rentetor.rentetor.core.RentetorApiResponse
import com.rentetor.rentetor.network.model.UploadUserProfileBackgroundResponse

class BackgroundRequestTask(
    val uploadTask: BackgroundUploadTask,
    val request: LiveData<RentetorApiResponse<UploadUserProfileBackgroundResponse>>
) : Runnable {
    override fun run() {
        // addSource has to be called on the main thread, which is why this step is a separate
        // Runnable.
        uploadTask.result.addSource(
            request,
            BackgroundResponseObserver(this)
        )
    }
}
