/*
 * Loads the image behind a UriWrapper into a Bitmap with Glide and returns a ResultKt instead of
 * throwing.
 */
package com.rentetor.rentetor.extensions

import android.graphics.Bitmap
import com.bumptech.glide.RequestManager
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.core.ResultKt
import com.rentetor.rentetor.domain.model.UriWrapper

suspend fun UriWrapper.uriToBitmap(glideRequestManager: RequestManager): ResultKt<Bitmap> = try {
    ResultKt.Success(
        glideRequestManager
            .asBitmap()
            .load(toUri())
            .submit()
            .await()
    )
} catch (e: Exception) {
    // Any Exception raised while loading or awaiting the request becomes this Failure.
    ResultKt.Failure(Resource.Error(e))
}
