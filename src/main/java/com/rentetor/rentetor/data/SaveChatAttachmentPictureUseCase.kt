/*
 * Copies a chat picture attachment from its local file into the folder handled by GalleryUtils,
 * off the main thread. run returns LiveData that starts as Loading and later receives Success with
 * the saved Uri, or Failure.
 */
package com.rentetor.rentetor.data

import android.graphics.BitmapFactory
import android.net.Uri
import androidx.core.net.toFile
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.rentetor.rentetor.core.AppExecutors
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.ChatMessageAttachment
import com.rentetor.rentetor.utils.GalleryUtils
import java.io.FileInputStream

class SaveChatAttachmentPictureUseCase(
    private val appExecutors: AppExecutors,
    private val galleryUtils: GalleryUtils) {

    fun run(pictureAttachment: ChatMessageAttachment.PictureAttachment): LiveData<Resource<Uri>> {
        // Loading is set at construction, so observers see it at once, before the disk work
        // starts.
        val result = MutableLiveData<Resource<Uri>>(Resource.Loading(null))
        appExecutors.diskIO().execute {
            try {
                val file = pictureAttachment.pictureUri?.let { Uri.parse(it).toFile() }
                FileInputStream(file).use { inputStream ->
                    val bitmap = BitmapFactory.decodeStream(inputStream)
                    val uri = galleryUtils.saveImageToRentetorFolder(bitmap, "${pictureAttachment.chatMessageId}-${pictureAttachment.chatMessageId}")
                    bitmap.recycle()
                    // postValue is used rather than setValue because this runs on the disk
                    // executor thread.
                    result.postValue(Resource.Success(uri))
                }
            }catch (e: Exception){
                result.postValue(Resource.Failure(null, Resource.Error(e)))
            }
        }
        return result
    }
}
