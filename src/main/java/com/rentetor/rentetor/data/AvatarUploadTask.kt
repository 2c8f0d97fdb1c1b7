/*
 * Starts an avatar upload off the main thread. It encodes the bitmap as Base64 JPEG and builds the
 * upload request, then posts an AvatarRequestTask to the main thread to attach that request to
 * result.
 */
package com.rentetor.rentetor.data

import android.graphics.Bitmap
import com.snakydesign.livedataextensions.livedata.NonnullMediatorLiveData
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.utils.BitmapUtils

class AvatarUploadTask(
    val repository: UserProfileRepository,
    val bitmap: Bitmap,
    val result: NonnullMediatorLiveData<Resource<Unit>>,

    ) : Runnable {
    override fun run() {
        val base64 = BitmapUtils.fromBitmapToBase64(
            bitmap = bitmap,
            format = Bitmap.CompressFormat.JPEG,
            50
        )

        val request = repository.rentetorService.setUserProfileAvatar(base64)

        // The request is not hooked up here, because MediatorLiveData.addSource must be called on
        // the main thread.
        repository.appExecutors.mainThread().execute(
            AvatarRequestTask(
                uploadTask = this,
                request = request
            )
        )
    }
}
