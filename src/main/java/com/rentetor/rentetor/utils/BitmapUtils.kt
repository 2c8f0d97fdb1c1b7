/*
 * Turns bitmaps into what other layers need: base64 strings, JPEG temp files, and PNG cache files
 * reachable by content Uri. The blocking work sits in plain functions. The LiveData and suspend
 * variants run it off the caller's thread, on the diskIO executor or Dispatchers.IO, and return
 * any exception as a failure value instead of throwing it.
 */
package com.rentetor.rentetor.utils

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.util.Base64
import androidx.core.content.FileProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.rentetor.rentetor.R
import com.rentetor.rentetor.core.AppExecutors
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.core.ResultKt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.ByteArrayOutputStream
import java.io.File

/**
 * Bitmap helpers: base64 for the API, compressed temporary files for uploads, and cached files
 * shared through the app's FileProvider.
 */
class BitmapUtils(private val appExecutors: AppExecutors, context: Context) {

    /**
     * The application context is kept, so this helper holds no reference to an activity.
     */
    private val context = context.applicationContext

    /**
     * Scales the bitmap down so its longer side is at most MAX_DIMENSION, and writes it as a JPEG
     * to a new temporary file in the cache. Blocking.
     */
    fun compressBitmapToMaxSizeTempFile(bitmap: Bitmap): File {
        // Example: a 4000×3000 bitmap gives scale 1280/4000 = 0.32 and becomes 1280×960. A bitmap
        // already within 1280 gives a scale of at least 1 and is written unscaled.
        val scale = MAX_DIMENSION.toFloat() / maxOf(bitmap.width, bitmap.height)
        val scaled = if (scale < 1f) {
            Bitmap.createScaledBitmap(
                bitmap, (bitmap.width * scale).toInt(), (bitmap.height * scale).toInt(), true
            )
        } else bitmap
        // createTempFile adds a unique part to the name, so each call writes a new file; nothing
        // here deletes it.
        val file = File.createTempFile("upload", ".jpg", context.cacheDir)
        file.outputStream().use { scaled.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, it) }
        return file
    }

    suspend fun compressBitmapToMaxSizeTempFileSus(bitmap: Bitmap): File =
        withContext(Dispatchers.IO) { compressBitmapToMaxSizeTempFile(bitmap) }

    /**
     * Writes the bitmap as a PNG named fileName into the cache and returns its content Uri.
     */
    fun saveToCacheAndGetUri(bitmap: Bitmap, fileName: String): LiveData<Resource<Uri>> {
        // Observers first see Loading; the result arrives later through postValue from the disk
        // thread.
        val result = MutableLiveData<Resource<Uri>>(Resource.Loading(null))
        appExecutors.diskIO().execute {
            result.postValue(
                try {
                    Resource.Success(saveToCache(bitmap, fileName))
                } catch (exception: Exception) {
                    Resource.Failure(null, Resource.Error(exception))
                }
            )
        }
        return result
    }

    suspend fun saveToCacheAndGetUriSus(bitmap: Bitmap, fileName: String): ResultKt<Uri> =
        withContext(Dispatchers.IO) {
            try {
                ResultKt.Success(saveToCache(bitmap, fileName))
            } catch (exception: Exception) {
                ResultKt.Failure(Resource.Error(exception))
            }
        }

    private fun saveToCache(bitmap: Bitmap, fileName: String): Uri {
        val directory = File(context.cacheDir, "images").apply { mkdirs() }
        // Calls with the same fileName overwrite the same file under cache/images.
        val file = File(directory, "$fileName.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // getUriForFile needs the authority and the images directory to match the app's
        // FileProvider setup and throws otherwise; callers receive that as a failure.
        return FileProvider.getUriForFile(context, context.getString(R.string.fileprovider_uri), file)
    }

    companion object {
        private const val MAX_DIMENSION = 1280
        private const val JPEG_QUALITY = 85

        @JvmStatic
        fun fromBitmapToBase64(bitmap: Bitmap, format: Bitmap.CompressFormat, quality: Int): String {
            val output = ByteArrayOutputStream()
            bitmap.compress(format, quality, output)
            // NO_WRAP keeps the encoded string on one line.
            return Base64.encodeToString(output.toByteArray(), Base64.NO_WRAP)
        }

        @JvmStatic
        fun fromBase64ToByteArray(base64: String): ByteArray = Base64.decode(base64, Base64.DEFAULT)
    }
}
