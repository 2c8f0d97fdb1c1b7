/*
 * Copies each image from its content Uri into a timestamped JPEG file in the app cache directory.
 * It then compresses that copy with the Compressor library and collects the Uris of the compressed
 * files in input order. createFile runs this on the disk executor and reports through LiveData
 * that starts as Loading and then gets one Success or Failure. createFileSus runs the same steps
 * on Dispatchers.IO and returns a ResultKt. An exception on any image aborts the whole batch.
 */
package com.rentetor.rentetor.utils

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.net.toFile
import androidx.lifecycle.LiveData
import com.snakydesign.livedataextensions.livedata.NonnullMediatorLiveData
import com.rentetor.rentetor.core.AppExecutors
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.core.ResultKt
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.format
import id.zelory.compressor.constraint.quality
import id.zelory.compressor.constraint.resolution
import id.zelory.compressor.constraint.size
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class ImageCropHelper(
  internal val context: Context,
  private val appExecutors: AppExecutors
) {

  fun createFile(
    inputUris: List<Uri>
  ): LiveData<Resource<List<Uri>>> {

    val resultLiveData = NonnullMediatorLiveData<Resource<List<Uri>>>(initialValue = Resource.Loading(null))
    // The whole batch runs as one task off the caller's thread, so results are sent with postValue
    // rather than set.
    appExecutors.diskIO().execute {
      try {

        // Sized to the input; an empty list yields Success with an empty list.
        val outputUriList = ArrayList<Uri>(inputUris.size)
        inputUris.forEach { inputUri ->
          val cacheFileName =
            SimpleDateFormat("yyMMdd_HHmmss.SSS").format(Date())
          // Builds a file Uri from the cache directory path plus the timestamp name, so toFile can
          // turn it back into a File.
          val outputUri = Uri.Builder()
            .scheme(ContentResolver.SCHEME_FILE)
            .appendPath(context.cacheDir.path)
            .appendPath("${cacheFileName}_image.jpg")
            .build()

          // Reads the whole stream into memory, then writes it to the cache file; a null stream
          // skips the copy.
          context.contentResolver.openInputStream(inputUri)?.use { inputStream ->
            FileOutputStream(outputUri.toFile()).use { it.write(inputStream.readBytes()) }
          }

          // Compressor.compress is a suspend function, so this executor thread blocks until the
          // image is done before the next one starts.
          val compressFile = runBlocking {
            Compressor.compress(
              context,
              outputUri.toFile()
            ) {
              resolution(1920, 1280)
              quality(80)
              format(Bitmap.CompressFormat.JPEG)
              size(2_097_152) // 2 MB
            }
          }

          outputUriList.add(Uri.fromFile(compressFile))
        }

        resultLiveData.postValue(Resource.Success(outputUriList))
      }catch (e: Exception){
        // A null exception message becomes empty text, and the Failure carries no data.
        resultLiveData.postValue(Resource.Failure(null, error = Resource.Error(e.message ?: "")))
      }
    }
    // Returned at once while still Loading; observers see the outcome only after the background
    // task posts it.
    return resultLiveData
  }

  suspend fun createFileSus(
    inputUris: List<Uri>
  ): ResultKt<List<Uri>> = withContext(Dispatchers.IO){
      // Exceptions from any step become a Failure instead of reaching the caller.
      try {

        val outputUriList = ArrayList<Uri>(inputUris.size)
        inputUris.forEach { inputUri ->
          val cacheFileName =
            SimpleDateFormat("yyMMdd_HHmmss.SSS").format(Date())
          val outputUri = Uri.Builder()
            .scheme(ContentResolver.SCHEME_FILE)
            .appendPath(context.cacheDir.path)
            .appendPath("${cacheFileName}_image.jpg")
            .build()

          context.contentResolver.openInputStream(inputUri)?.use { inputStream ->
            FileOutputStream(outputUri.toFile()).use { it.write(inputStream.readBytes()) }
          }

          // Called directly because this block already runs as a coroutine on the IO dispatcher.
          val compressFile =
              Compressor.compress(
                context,
                outputUri.toFile()
              ) {
                resolution(1920, 1280)
                quality(80)
                format(Bitmap.CompressFormat.JPEG)
                size(2_097_152) // 2 MB
              }

          outputUriList.add(Uri.fromFile(compressFile))
        }

        return@withContext ResultKt.Success(outputUriList)
      }catch (e: Exception){
        return@withContext ResultKt.Failure(Resource.Error(e.message ?: ""))
      }
    }

}
