/*
 * Exercises the push and background paths: a data message handed to the messaging service, a new
 * FCM token, and the contacts upload work. Each test signs a user in first. It then either reads
 * the result from the repositories and the Android shadows, or polls the backend state until the
 * asynchronous work has written it. PhoneBook is registered under the contacts authority and
 * answers every query with Alice's row, which the upload sends to the backend.
 */
package com.rentetor.rentetor.data

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import androidx.work.WorkInfo
import com.google.firebase.messaging.RemoteMessage
import com.rentetor.rentetor.Injection
import com.rentetor.rentetor.core.FetchStrategy
import com.rentetor.rentetor.core.ResultKt
import com.rentetor.rentetor.domain.model.NotificationEvent
import com.rentetor.rentetor.network.push_notifications.RentetorFirebaseMessagingService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class PushAndWorkersTest : DataLayerTest() {

    @Test
    fun `a like pushed to the device is stored in the notification list and shown`() {
        signIn("erin")
        // The like is sent as a JSON string nested in the "custom" data key and wrapped with a
        // type and a data field. Its notification_id of 77 is the id the stored event is read back
        // by.
        val like = """{"notification_id":77,"username":"Bob","avatar_url":null,"user_id":5,"is_verified":false,""" +
            """"event_id":"evt-1","subevent_id":null,"replyevent_id":null,"event_text":null,"reply_text":null,""" +
            """"comment":null,"timestamp":1700000000,"type":"like","is_read":false}"""
        val message = RemoteMessage.Builder("device").setData(
            mapOf("custom" to """{"type":"timelineLike","data":$like}""")
        ).build()

        // Building and creating the service through Robolectric sets up its lifecycle and context
        // before onMessageReceived is called.
        val service = Robolectric.buildService(RentetorFirebaseMessagingService::class.java).create().get()
        // as FCM does, off the main thread
        val stored = runBlocking(Dispatchers.IO) {
            service.onMessageReceived(message)
            // This read runs in the same IO block after onMessageReceived returns, so the event
            // must already be stored at that point.
            Injection.provideNotificationEventsRepository(context).getLocalNotificationEventSync(77)
        }
        assertTrue(stored is NotificationEvent.Like && stored.eventId == "evt-1" && !stored.isRead)
        // The unread count is read with FetchStrategy.NEVER and must be exactly 1, the single
        // pushed like.
        assertEquals(1, Injection.provideNotificationEventsRepository(context)
            .unreadNotificationEventsCount(FetchStrategy.NEVER).await().successData())
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The notification shown has the payload's username as its title.
        assertEquals("Bob", shadowOf(manager).allNotifications.single().extras.getString("android.title"))
    }

    @Test
    fun `the FCM token worker sends the new token to the backend`() {
        val me = signIn("fred")
        // The test polls the signed-in user's device tokens for up to ten seconds instead of
        // checking once after onNewToken.
        Robolectric.buildService(RentetorFirebaseMessagingService::class.java).create().get().onNewToken("token-123")
        waitFor { "token-123" in backend.state.users.getValue(me).deviceTokens }
    }

    @Test
    fun `the contacts worker uploads the phone book, then stores the users it matches`() {
        val me = signIn("gwen")
        // The permission, the provider and the consent flag are all set before the upload is
        // started, so the work can read Alice's number.
        shadowOf(context as Application).grantPermissions(Manifest.permission.READ_CONTACTS)
        Robolectric.setupContentProvider(PhoneBook::class.java, ContactsContract.AUTHORITY)
        Injection.providePreferenceStorage(context).hasUserConsentedToContactsUpload = true
        val contacts = Injection.provideContactsRepository(context)

        // The accept function passes only a Success whose work state is SUCCEEDED. Other states
        // and failures keep it polling until the ten-second limit ends in an AssertionError.
        contacts.uploadContactsAndSyncMatchedContacts()
            .await { (it as? ResultKt.Success)?.value?.state == WorkInfo.State.SUCCEEDED }

        assertTrue("+33612345678" in backend.state.users.getValue(me).phonebook)
        val matched = Injection.provideAppDatabase(context).matchedContactsDao().getAll().await { it.isNotEmpty() }
        // The one matched row pairs backend user 4 with the number PhoneBook returns.
        assertEquals(listOf(4L to "+33612345678"), matched.map { it.user.id to it.matchedNumber })
    }

    /**
     * Polls the condition and idles the main looper between tries so that posted callbacks run. It
     * throws only after ten seconds of false results.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("condition not met")
            shadowOf(android.os.Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** The device's contacts: one phone number, Alice's. */
    class PhoneBook : ContentProvider() {
        override fun onCreate() = true
        /**
         * Returns one row for any uri, selection or order. The values follow the order of the
         * requested projection, and columns not listed get null.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?): Cursor =
            MatrixCursor(projection ?: emptyArray()).apply {
                addRow(projection!!.map {
                    when (it) {
                        ContactsContract.Data._ID -> 1L
                        ContactsContract.Data.DISPLAY_NAME -> "Alice"
                        ContactsContract.Data.LOOKUP_KEY -> "alice-key"
                        ContactsContract.Data.DATA1 -> "+33612345678"
                        ContactsContract.Data.DATA2 -> 2
                        else -> null
                    }
                })
            }
        /**
         * Writes change nothing: insert and getType give null, and delete and update report 0
         * rows.
         */
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }
}
