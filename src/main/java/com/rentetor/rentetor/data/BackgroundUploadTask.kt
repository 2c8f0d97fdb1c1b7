/*
 * Starts a background-image upload off the main thread. It compresses the bitmap into a temporary
 * file and builds the upload request from that file, then posts a BackgroundRequestTask to the
 * main thread to attach the request to result.
 */
package com.rentetor.rentetor.data

import android.graphics.Bitmap
import com.snakydesign.livedataextensions.livedata.NonnullMediatorLiveData
import com.rentetor.rentetor.core.Resource

class BackgroundUploadTask(
    val repository: UserProfileRepository,
    val background: Bitmap,
    val result: NonnullMediatorLiveData<Resource<Unit>>,
) : Runnable {
    override fun run() {
        // If compression throws, this posts a Failure that wraps the exception and returns before
        // any request is built.
        val file = try {
            repository.bitmapUtils.compressBitmapToMaxSizeTempFile(background)
        } catch (error: Exception) {
            result.postValue(Resource.Failure(null, Resource.Error(error)))
            return
        }
        val request = repository.rentetorService.setUserProfileBackground(file)
        repository.appExecutors.mainThread().execute(
            BackgroundRequestTask(
                uploadTask = this,
                request = request
            )
        )
    }
}
