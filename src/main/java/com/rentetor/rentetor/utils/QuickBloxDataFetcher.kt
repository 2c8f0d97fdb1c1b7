/*
 * Supplies a chat picture's bytes to Glide. loadData first reads the local file named by the
 * attachment's URI. When that gives nothing, it downloads the file from QuickBlox by id, saves it
 * as a JPEG in the cache directory, records the message-to-URI link through the DAO, and reads the
 * saved file back. Errors on either path are logged and become null, which loadData reports as a
 * failed load. cleanup and cancel do nothing.
 */
package com.rentetor.rentetor.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.core.net.toFile
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.data.DataFetcher
import com.quickblox.content.QBContent
import com.quickblox.core.QBProgressCallback
import com.rentetor.rentetor.App
import com.rentetor.rentetor.database.dao.ChatMessagesDao
import com.rentetor.rentetor.database.model.ChatMessageFileIdToDeviceFileUriJoinEntity
import com.rentetor.rentetor.domain.model.ChatMessageAttachment.PictureAttachment
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.nio.ByteBuffer
import kotlinx.coroutines.runBlocking
import timber.log.Timber

class QuickBloxDataFetcher(
    val model: PictureAttachment,
    val messagesDao: ChatMessagesDao
) :
    DataFetcher<ByteBuffer> {

    override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in ByteBuffer>) {
        Timber.d("loading: $model")

        try {
            // A null pictureUri, or a local read that fails and returns null, falls through to the
            // download. An empty local file does not fall through, so it ends as a failed load.
            val localFileUri: Uri? = model.pictureUri?.let { Uri.parse(it) }
            val imageByteArray = localFileUri?.let { localFileUri1 ->
                loadLocalImage(localFileUri1)
            } ?: loadImageFromQuickBloxAndSave(model.pictureFileId)

            if (imageByteArray == null || imageByteArray.isEmpty()) {
                callback.onLoadFailed(Exception("could not load Image"))
            } else {
                callback.onDataReady(ByteBuffer.wrap(imageByteArray))
            }
        } catch (e: Exception) {
            Timber.e(e)
            callback.onLoadFailed(e)
        }
    }

    fun loadLocalImage(fileUri: Uri): ByteArray? {
        return try {
            fileUri.toFile().readBytes()
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
    }

    private fun loadImageFromQuickBloxAndSave(fileId: Long): ByteArray? {
        return try {
            // The id comes from model.pictureFileId, not the fileId parameter, and toInt keeps
            // only the low 32 bits of the Long.
            val inputStream = QBContent.downloadFileById(model.pictureFileId.toInt(), QBProgressCallback { }).perform() as InputStream

            inputStream.use {
                val bitmap: Bitmap = BitmapFactory.decodeStream(it)
                // The name joins message id and file id, so message 7 with file 42 gives 7-42.jpg,
                // and a repeat download overwrites that same cache file.
                val localFileUri: Uri? = saveImage(App.context, bitmap, "${model.chatMessageId}-${fileId}")
                // The bitmap is released here because the bytes returned below are read from the
                // saved JPEG, not from this bitmap.
                bitmap.recycle()

                // runBlocking waits for the suspending upsert, so the link is stored before the
                // bytes are returned. If saving failed, a null URI is stored.
                runBlocking {
                    messagesDao.upsertChatMessageFileIdToDeviceFileUriJoinEntity(
                        listOf(
                            ChatMessageFileIdToDeviceFileUriJoinEntity(
                                model.chatMessageId,
                                model.pictureFileId,
                                localFileUri?.toString()
                            )
                        )
                    )
                }

                localFileUri?.toFile()?.readBytes()
            }
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
    }


    private fun saveImage(context: Context, bitmapImage: Bitmap, fileName: String): Uri? {
        val directory = context.cacheDir.path

        val image = File(directory, "${fileName}.jpg")

        try {
            FileOutputStream(image).use { fos ->
                bitmapImage.compress(Bitmap.CompressFormat.JPEG, 90, fos)

                // Returning inside use still closes the stream before the URI reaches the caller.
                return Uri.fromFile(image)
            }
        } catch (e: Exception) {
            Timber.e(e)
            e.printStackTrace()
            // Deletes a partly written file so no broken JPEG stays in the cache under this name.
            image.delete()
        }

        return null
    }

    override fun getDataClass(): Class<ByteBuffer> = ByteBuffer::class.java

    override fun getDataSource(): DataSource = DataSource.REMOTE

    override fun cleanup() {
    }

    override fun cancel() {
    }
}
