/*
 * Loads a chat picture attachment through GlideApp under Robolectric and checks where the bitmap
 * comes from. The test calls newGlide(), signs in through QBUsers and uploads a 40×30 PNG with
 * QBContent to get a file id. It then stores a user, a private room and a picture message, so the
 * loader has a message row to update. The first load by that file id must decode at 40×30, and
 * afterwards the message's picture must hold a device path ending in the message id and file id. A
 * second load, with the unknown id 999 but that path, must still decode, so the picture comes from
 * the saved device file.
 */
package com.rentetor.rentetor.utils

import android.content.Context
import android.graphics.Bitmap
import androidx.test.core.app.ApplicationProvider
import com.quickblox.content.QBContent
import com.quickblox.users.QBUsers
import com.quickblox.users.model.QBUser
import com.rentetor.rentetor.Injection
import com.rentetor.rentetor.database.model.ChatMessageEntity
import com.rentetor.rentetor.database.model.ChatMessageTypeInfo
import com.rentetor.rentetor.database.model.ChatRoomEntity
import com.rentetor.rentetor.database.model.ChatRoomTypeInfo
import com.rentetor.rentetor.database.model.UserEntity
import com.rentetor.rentetor.database.model.UserTypeInfo
import com.rentetor.rentetor.domain.model.ChatMessageAttachment.PictureAttachment
import com.rentetor.rentetor.newGlide
import java.io.File
import java.util.concurrent.Executors
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A chat picture loads through the app's Glide module: downloaded from QuickBlox once, then from the device. */
@RunWith(RobolectricTestRunner::class)
class QuickBloxImageLoaderTest {
    private val context: Context get() = ApplicationProvider.getApplicationContext()
    /**
     * One worker thread is shared by the database seeding and every load, so these steps run one
     * after another and off the test thread.
     */
    private val io = Executors.newSingleThreadExecutor()

    @Test
    fun `a chat picture is downloaded from QuickBlox, kept on the device and found there next time`() {
        newGlide()
        QBUsers.signIn(QBUser().apply { login = "7"; password = "Bearer token-7" }).perform()
        val upload = File(context.cacheDir, "upload.png").apply {
            outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val fileId = QBContent.uploadFileTask(upload, false, "").perform().id.toLong()
        // the picture message as the chat room stores it
        val dao = Injection.provideAppDatabase(context).chatMessagesDao()
        // The message names user 7 and room "room-1", and those rows are written first. get()
        // blocks until all three rows are stored, so no load starts before they exist.
        io.submit {
            Injection.provideAppDatabase(context).usersDao().upsert(listOf(UserEntity(
                id = 7, isOurOwnUser = false, username = "bob", identifier = "bob", isVerified = false, type = UserTypeInfo.PUBLIC,
                country = null, bio = null, avatarUrl = null, backgroundUrl = null, partnerData = null, favoritesCounter = 0,
                friendsCounter = 0, mutualCounter = 0, followersCounter = 0, followingCounter = 0)))
            Injection.provideAppDatabase(context).chatRoomsDao().upsert(listOf(ChatRoomEntity("room-1", null, null, 0, null, ChatRoomTypeInfo.PRIVATE)))
            dao.upsert(listOf(ChatMessageEntity("msg-1", "room-1", 7, ChatMessageTypeInfo.PICTURE, null, false, 1, null)))
        }.get()

        assertEquals(40 to 30, load(PictureAttachment("msg-1", fileId, null)).let { it.width to it.height })

        // Reads the message back through the DAO's flow. By now its single picture must carry a
        // device path, and the last load below depends on that path.
        val saved = runBlocking { dao.getById("msg-1").first()!!.pictures.single().fileUri!! }
        assertTrue(saved.endsWith("/msg-1-$fileId.jpg"))
        // from the device file: a file id QuickBlox doesn't know still loads
        assertEquals(40, load(PictureAttachment("msg-1", 999, saved)).width)
    }

    /** Loads as a screen does, off the main thread as Glide's blocking get() requires. */
    private fun load(attachment: PictureAttachment): Bitmap =
        io.submit<Bitmap> { GlideApp.with(context).asBitmap().load(attachment).submit().get() }.get()
}
