/*
 * Plugs GetChatPhotoRequest models into Glide: for every load, it builds a cache key from the
 * model and a new fetcher that shares this loader's service and resource provider.
 */
package com.rentetor.rentetor.utils

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.signature.ObjectKey
import com.rentetor.rentetor.data.ResourceProvider
import com.rentetor.rentetor.network.RentetorService
import java.nio.ByteBuffer

class RentetorApiBase64ImageLoader(
    private val rentetorService: RentetorService,
    private val resourceProvider: ResourceProvider
) : ModelLoader<GetChatPhotoRequest, ByteBuffer> {

    override fun buildLoadData(
        model: GetChatPhotoRequest,
        width: Int,
        height: Int,
        options: Options
    ): ModelLoader.LoadData<ByteBuffer> {
        // The key relies on the model's equals and hashCode; width, height and options are
        // ignored, so all sizes of one photo share a source key.
        return ModelLoader.LoadData<ByteBuffer>(ObjectKey(model), RentetorApiBase64DataFetcher(rentetorService, model, resourceProvider))
    }

    override fun handles(
        model: GetChatPhotoRequest
    ): Boolean {
        // Every request model is accepted.
        return true
    }
}
