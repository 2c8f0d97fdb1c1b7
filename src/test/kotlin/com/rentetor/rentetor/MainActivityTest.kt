/*
 * Checks where MainActivity starts for a signed-out and a signed-in user. It also checks that a
 * friend request made directly on the backend appears as a badge on the community tab after a
 * restart.
 */
package com.rentetor.rentetor

import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import kotlinx.android.synthetic.main.activity_main.*
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun signedOutUserStartsOnTheLoginFlowsFirstScreen() {
        val activity = launchMainActivity().get()

        assertEquals(R.id.onboardFragment, activity.navController.currentDestination?.id)
        // The bottom navigation stays hidden during the login flow.
        assertFalse(activity.bottom_navigation.isShown)
    }

    @Test
    fun signedInUserLandsOnTheTimelineWithBadgesFromTheDatabase() {
        val first = launchSignedIn()
        val activity = first.get()

        assertTrue(activity.bottom_navigation.isShown)
        // Item 3 is the community tab. Null means no badge is visible there yet.
        assertEquals(null, badgeText(activity.bottom_navigation, 3))

        // Another user asks Ana for friendship on the backend; the next start syncs it into the
        // database, and the community badge counts it.
        val anaId = Injection.providePreferenceStorage(ApplicationProvider.getApplicationContext()).rentetorUserId
        // Posts the request straight to the backend under another user's token, so the app learns
        // of it only by syncing.
        val response = OkHttpClient().newCall(
            Request.Builder().url(BackendServer.startShared().url + "friendrequest/$anaId")
                .header("Authorization", "Bearer idtoken:uid=bob-test&name=Bob")
                .post(ByteArray(0).toRequestBody()).build()
        ).execute()
        assertTrue(response.isSuccessful)
        // The activity is destroyed so that the next launch does the sync.
        first.pause().stop().destroy()

        val again = launchMainActivity().get()
        assertTrue(idleUntil { again.navController.currentDestination?.id == R.id.timelineFragment })
        assertTrue(idleUntil { badgeText(again.bottom_navigation, 3) == "1" })
    }
}
