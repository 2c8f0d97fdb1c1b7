/*
 * Builds Glide loaders that turn GetChatPhotoRequest models into ByteBuffer data, passing each
 * loader the same service and resource provider this factory was constructed with.
 */
package com.rentetor.rentetor.utils

import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.rentetor.rentetor.data.ResourceProvider
import com.rentetor.rentetor.network.RentetorService
import java.nio.ByteBuffer

class RentetorApiBase64ImageLoaderFactory(private val rentetorService: RentetorService,
                                         private val resourceProvider: ResourceProvider)
    : ModelLoaderFactory<GetChatPhotoRequest, ByteBuffer> {

    /**
     * Ignores multiFactory, so the loader never delegates to other registered loaders, and each
     * call creates a new loader.
     */
    override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<GetChatPhotoRequest, ByteBuffer> {
        return RentetorApiBase64ImageLoader(rentetorService, resourceProvider)
    }

    override fun teardown() {
    }
}
