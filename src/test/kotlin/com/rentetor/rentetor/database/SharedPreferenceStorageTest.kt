/*
 * Checks SharedPreferenceStorage through a fresh instance for each read, so every assertion reads
 * what was persisted in the application's preferences and not what one object holds in memory. The
 * tests cover the round trip of each value, clearAll, the unread-count LiveData after clearAll,
 * and removal by assigning null. clearAll resets everything except the set of already-invited
 * contact lookups.
 */
package com.rentetor.rentetor.database

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.rentetor.rentetor.database.dao.SharedPreferenceStorage
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SharedPreferenceStorageTest {

    /**
     * Each call builds a new instance with a plain Moshi.
     */
    private fun storage() = SharedPreferenceStorage(ApplicationProvider.getApplicationContext(), Moshi.Builder().build())

    @Test
    fun valuesAreKeptAcrossInstancesAndClearAllKeepsOnlyTheInvitedContacts() {
        storage().apply {
            rentetorUserId = 42
            qbUserId = 7
            currentChatRoomId = "room"
            hasUserConsentedToContactsUpload = true
            lastQuickBloxDataSynchronization = 1000
            contactLookupsAlreadyInvitedToRentetor = setOf("a", "b")
        }
        // A new instance must read every value back from storage.
        val reopened = storage()
        assertEquals(42L, reopened.rentetorUserId)
        assertEquals(7, reopened.qbUserId)
        assertEquals("room", reopened.currentChatRoomId)
        assertTrue(reopened.hasUserConsentedToContactsUpload)
        assertEquals(1000L, reopened.lastQuickBloxDataSynchronization)

        // After clearAll the ids and the room read as null, the consent flag as false and the sync
        // time as 0. The invited lookup set of a and b survives.
        reopened.clearAll()
        storage().apply {
            assertNull(rentetorUserId)
            assertNull(qbUserId)
            assertNull(currentChatRoomId)
            assertFalse(hasUserConsentedToContactsUpload)
            assertEquals(0L, lastQuickBloxDataSynchronization)
            assertEquals(setOf("a", "b"), contactLookupsAlreadyInvitedToRentetor)
        }
    }

    @Test
    fun clearAllResetsTheObservedUnreadNotificationCount() {
        val storage = storage()
        storage.unreadNotificationEventsCount = 3
        val observed = mutableListOf<Int?>()
        storage.getObservableUnreadNotificationEventsCount().observeForever { observed += it }

        storage.clearAll()
        // Idling the main looper delivers the update from clearAll before the last observed value
        // is checked. The count was 3 before, so null shows that the reset reached observers.
        shadowOf(Looper.getMainLooper()).idle()

        assertNull(observed.last())
    }

    @Test
    fun settingNullRemovesTheValue() {
        storage().apply {
            currentChatRoomId = "room"
            rentetorUserId = 1
            // Null is assigned after a real value, so the test checks removal and not a key that
            // was never set.
            currentChatRoomId = null
            rentetorUserId = null
        }
        assertNull(storage().currentChatRoomId)
        assertNull(storage().rentetorUserId)
    }
}
