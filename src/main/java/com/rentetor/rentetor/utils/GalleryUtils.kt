/*
 * Finds the newest images in the "Camera" bucket through MediaStore, either as content URIs or as
 * file paths, and saves bitmaps as JPEGs under Pictures/RENTETOR. How it saves depends on the API
 * level. Before Q it writes a file directly, then inserts a MediaStore row that points at that
 * path. From Q on it inserts the row first with a relative path and streams the bytes into the
 * returned URI, deleting the row if writing fails. Both save paths compress through
 * saveImageToStream and end by broadcasting a media-scan intent for the new URI.
 */
package com.rentetor.rentetor.utils

import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.annotation.RequiresApi
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

class GalleryUtils(val context: Context) {

    /**
     * Returns at most photosCount URIs, newest first; a null cursor or a zero or negative count
     * gives an empty list.
     */
    fun loadRecentPhotosUris(photosCount: Int): List<Uri> {
        val contentResolver = context.contentResolver
        val collection =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // From Q on, the collection URI is taken for the named external volume rather than
                // the fixed constant.
                MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
            } else {
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            }

        val projection = arrayOf(MediaStore.Images.Media._ID)
        // Matches only images whose bucket display name equals "Camera", with the name bound as a
        // selection argument.
        val selection = MediaStore.Images.Media.BUCKET_DISPLAY_NAME + " = ?"
        val selectionArgs = arrayOf("Camera")
        // Sorted descending, so the first rows are the most recent.
        val sortOrder = MediaStore.Images.Media.DATE_ADDED + " DESC"
        val cursor: Cursor? = contentResolver.query(
            collection,
            projection,
            selection,
            selectionArgs,
            sortOrder
        )
        val list = mutableListOf<Uri>()
        cursor?.use {
            val imagesCount = it.count
            val columnIndex = it.getColumnIndex(MediaStore.Images.Media._ID)
            // Reads the smaller of the row count and the request; for example, 3 matching rows
            // with photosCount 10 reads 3 rows.
            val count = if (imagesCount <= photosCount) imagesCount else photosCount

            for (i in 0 until count) {
                it.moveToPosition(i)
                val id = it.getLong(columnIndex)
                // Builds each item's URI by appending its row id to the same collection that was
                // queried.
                list.add(ContentUris.withAppendedId(collection, id))
            }
        }
        return list
    }

    /**
     * Runs the same filtered, newest-first query, but returns the DATA column string of each row
     * instead of a URI.
     */
    fun loadRecentPhotos1(photosCount: Int): MutableList<String> {
        val cursor: Cursor?
        val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val list = mutableListOf<String>()

        // Sort the result in descending order
        val projection = arrayOf(MediaStore.Images.Media.DATA, MediaStore.Images.Media._ID)
        val selection = MediaStore.Images.Media.BUCKET_DISPLAY_NAME + " = ?"
        val selectionArgs = arrayOf("Camera")
        val sortOrder = MediaStore.Images.Media.DATE_ADDED + " DESC"

        val contentResolver = context.contentResolver
        cursor = contentResolver.query(uri, projection, selection, selectionArgs, sortOrder)
        cursor?.use {
            val dataIndex: Int = it.getColumnIndex(MediaStore.Images.Media.DATA)
            val imagesCount = it.count
            val count = if (imagesCount <= photosCount) imagesCount else photosCount

            for (i in 0 until count) {
                it.moveToPosition(i)
                val element = it.getString(dataIndex)
                list.add(element)
            }
        }
        return list
    }

    /**
     * Both branches return the URI of the new MediaStore row, and both throw IOException when the
     * insert returns null.
     */
    @Throws(FileNotFoundException::class)
    fun saveImageToRentetorFolder(bitmap: Bitmap, fileName: String, description: String? = null): Uri {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            saveImageToRentetorFolderQ(bitmap, fileName, description)
        } else {
            saveImageToRentetorFolderPreQ(bitmap, fileName, description)
        }
    }

    @Throws(FileNotFoundException::class)
    private fun saveImageToRentetorFolderPreQ(bitmap: Bitmap, fileName: String, description: String? = null): Uri {
        // The target directory is RENTETOR inside the public Pictures directory, created along
        // with its parents if it is missing.
        val storageDir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "RENTETOR")
        if (!storageDir.exists()) {
            storageDir.mkdirs()
        }
        // ".jpg" is appended to fileName, and FileOutputStream overwrites any existing file with
        // that name.
        val file = File(storageDir, "$fileName.jpg")

        // The bytes are written before any MediaStore row exists; saveImageToStream closes the
        // stream.
        saveImageToStream(bitmap, FileOutputStream(file))

        val values = ContentValues().apply {
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            put(MediaStore.Images.Media.TITLE, fileName)
            put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
            put(MediaStore.Images.Media.DESCRIPTION, description ?: "Rentetor image")
            // DATE_ADDED is stored in seconds, so the millisecond clock is divided by 1000.
            put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000)
            // DATA ties the new row to the absolute path of the file just written.
            put(MediaStore.Images.ImageColumns.DATA, file.absolutePath)
        }

        val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            ?: throw IOException("Failed to create new MediaStore record.")
        galleryAddPic(uri, context)
        return uri
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    private fun saveImageToRentetorFolderQ(bitmap: Bitmap, fileName: String, description: String? = null): Uri {
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            put(MediaStore.Images.Media.TITLE, fileName)
            put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
            put(MediaStore.Images.Media.DESCRIPTION, description ?: "Rentetor image")
            put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000)
            // RELATIVE_PATH puts the image under Pictures/RENTETOR without a direct file path.
            put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + "RENTETOR")
        }
        // Inserts into the primary external volume.
        val collection = MediaStore.Images.Media.getContentUri("external_primary")

        // The row is created before any bytes exist, and the returned URI is where the image is
        // written.
        val uri = context.contentResolver.insert(collection, values)
            ?: throw IOException("Failed to create new MediaStore record.")

        try {
            // If openOutputStream returns null, saveImageToStream writes nothing and the empty row
            // stays in place.
            context.contentResolver.openOutputStream(uri).use {
                saveImageToStream(bitmap, it)
            }
        } catch (e: IOException) {
            // Deletes the half-created row so that a failed write leaves no empty gallery entry,
            // then rethrows the error.
            context.contentResolver.delete(uri, null, null)
            throw e
        }

        try {
            // An IOException from the scan broadcast also removes the row before it is rethrown.
            galleryAddPic(uri, context)
            return uri
        } catch (e: IOException) {
            context.contentResolver.delete(uri, null, null)
            throw e
        }
    }

    /**
     * Compresses at JPEG quality 100 and always closes the stream; a false result from compress
     * becomes an IOException after the close, any exception is printed and rethrown, and a null
     * stream is silently skipped.
     */
    private fun saveImageToStream(bitmap: Bitmap, outputStream: OutputStream?) {
        if (outputStream != null) {
            try {
                val written = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                outputStream.close()
                if (!written) {
                    throw IOException("Failed to write image.")
                }
            } catch (e: Exception) {
                e.printStackTrace()
                throw e
            }
        }
    }

    private fun galleryAddPic(uri: Uri, context: Context) {
        // Asks the media scanner to process the given content URI.
        val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        mediaScanIntent.data = uri
        context.sendBroadcast(mediaScanIntent)
    }
}
