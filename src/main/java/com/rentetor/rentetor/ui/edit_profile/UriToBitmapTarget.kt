/*
 * Bridges a Glide bitmap load into LiveData: the caller supplies a MutableLiveData to observe, and
 * this target writes the load's outcome into it.
 */
package com.rentetor.rentetor.ui.edit_profile

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import androidx.lifecycle.MutableLiveData

import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.rentetor.rentetor.core.Optional
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.network.ApiErrorType

class UriToBitmapTarget(
    private val result: MutableLiveData<Resource<Optional<Bitmap>>>
) : SimpleTarget<Bitmap>() {

    override fun onResourceReady(
        resource: Bitmap,
        transition: Transition<in Bitmap>?
    ) {
        // setValue is allowed only on the main thread, and Glide delivers target callbacks there.
        result.value = Resource.Success(Optional.of(resource))
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        // A failed load carries no data and is always reported as an unknown error. The error
        // drawable is ignored.
        result.value = Resource.Failure(null, Resource.Error(ApiErrorType.UNKNOWN_ERROR))
    }
}
