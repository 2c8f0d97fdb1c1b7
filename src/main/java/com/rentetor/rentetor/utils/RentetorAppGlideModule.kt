/*
 * Configures Glide for the whole app and registers custom loaders that produce ByteBuffer data
 * from app models. Glide finds this module through the @GlideModule annotation. applyOptions sets
 * logging and the defaults for every request, and registerComponents adds the loaders to the
 * registry. Both loaders get their dependencies from Injection using the application context, not
 * the passed context.
 */
package com.rentetor.rentetor.utils

import android.content.Context
import android.util.Log
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.RequestOptions
import com.rentetor.rentetor.Injection
import com.rentetor.rentetor.R
import com.rentetor.rentetor.domain.model.ChatMessageAttachment
import java.nio.ByteBuffer

@GlideModule
class RentetorAppGlideModule : AppGlideModule() {

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        // Only error-level Glide messages reach the log.
        builder.setLogLevel(Log.ERROR)
        builder.setDefaultRequestOptions(RequestOptions().placeholder(R.drawable.nopreview))
    }

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // Lets GetChatPhotoRequest models be used as Glide sources, loaded through the Rentetor
        // API.
        registry.append(GetChatPhotoRequest::class.java, ByteBuffer::class.java,
                RentetorApiBase64ImageLoaderFactory(
                        Injection.provideRentetorService(),
                        Injection.provideResourceProvider(context.applicationContext)))

        // Picture attachments load through a factory backed by the chat messages DAO from the app
        // database.
        registry.append(ChatMessageAttachment.PictureAttachment::class.java, ByteBuffer::class.java,
                QuickBloxImageLoaderFactory(
                        Injection.provideAppDatabase(context.applicationContext).chatMessagesDao()))
    }
}
