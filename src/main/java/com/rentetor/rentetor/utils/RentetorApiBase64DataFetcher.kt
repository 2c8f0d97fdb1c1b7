/*
 * Loads one chat photo for Glide by asking the service for it, decoding the base64 text it returns
 * into bytes, and passing Glide a ByteBuffer over those bytes. Glide calls loadData, and each of
 * the three response kinds ends in exactly one callback: onDataReady for success, onLoadFailed for
 * either error kind. Nothing is held between calls, so cleanup has no work to do.
 */
package com.rentetor.rentetor.utils

import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.data.DataFetcher
import com.rentetor.rentetor.core.RentetorApiErrorResponse
import com.rentetor.rentetor.core.RentetorApiSuccessResponse
import com.rentetor.rentetor.core.RentetorErrorResponse
import com.rentetor.rentetor.data.ResourceProvider
import com.rentetor.rentetor.network.RentetorService
import java.nio.ByteBuffer

class RentetorApiBase64DataFetcher(
    private val rentetorService: RentetorService,
    private val model: GetChatPhotoRequest,
    private val resourceProvider: ResourceProvider
) : DataFetcher<ByteBuffer> {

    override fun cleanup() {}
    override fun getDataClass(): Class<ByteBuffer> = ByteBuffer::class.java

    override fun loadData(
        priority: Priority,
        callback: DataFetcher.DataCallback<in ByteBuffer>
    ) {
        // The service call returns its result directly, so this method blocks the calling thread
        // until the photo or an error arrives.
        when (val result = rentetorService.getChatPhotoSync(model.chatRoomId, model.photoId)) {
            is RentetorApiSuccessResponse -> callback.onDataReady(
                ByteBuffer.wrap(BitmapUtils.fromBase64ToByteArray(result.data))
            )
            is RentetorApiErrorResponse -> {
                val error = result.apiError
                // A null server message falls back to the localized text for the error type, so
                // Glide always gets a non-null message.
                callback.onLoadFailed(Exception(error.message ?: resourceProvider.getString(error.type.stringRes)))
            }
            is RentetorErrorResponse -> {
                val error = result.apiError
                callback.onLoadFailed(Exception(error.message ?: resourceProvider.getString(error.type.stringRes)))
            }
        }
    }

    /**
     * Because this does nothing, a request already waiting on the service runs until the service
     * returns.
     */
    override fun cancel() {
        // nothing
    }

    override fun getDataSource(): DataSource {
        // Reports the bytes as network data, which Glide's caching logic takes into account.
        return DataSource.REMOTE
    }
}
