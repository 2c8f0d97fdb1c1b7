/*
 * Glide factory that creates QuickBlox image loaders for picture attachments and passes on the
 * chat messages DAO that their fetchers write to.
 */
package com.rentetor.rentetor.utils

import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.rentetor.rentetor.database.dao.ChatMessagesDao
import com.rentetor.rentetor.domain.model.ChatMessageAttachment.PictureAttachment
import java.nio.ByteBuffer

class QuickBloxImageLoaderFactory(private val messagesDao: ChatMessagesDao) :
    ModelLoaderFactory<PictureAttachment, ByteBuffer> {

    override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<PictureAttachment, ByteBuffer> {
        return QuickBloxImageLoader(messagesDao)
    }

    /**
     * Nothing to release, since the factory holds only the DAO reference.
     */
    override fun teardown() {

    }
}
