/*
 * Glide model loader that accepts every PictureAttachment and gives each request a new
 * QuickBloxDataFetcher sharing this one DAO.
 */
package com.rentetor.rentetor.utils

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.signature.ObjectKey
import com.rentetor.rentetor.database.dao.ChatMessagesDao
import com.rentetor.rentetor.domain.model.ChatMessageAttachment.PictureAttachment
import java.nio.ByteBuffer

class QuickBloxImageLoader(private val messagesDao: ChatMessagesDao) :
    ModelLoader<PictureAttachment, ByteBuffer> {

    override fun buildLoadData(
        model: PictureAttachment,
        width: Int,
        height: Int,
        options: Options
    ): ModelLoader.LoadData<ByteBuffer> {
        // The attachment itself is the cache key, so its equals and hashCode decide when Glide
        // reuses a result. The requested width, height and options are ignored.
        return ModelLoader.LoadData(ObjectKey(model), QuickBloxDataFetcher(model, messagesDao))
    }

    override fun handles(model: PictureAttachment): Boolean {
        return true
    }
}
