package com.rentetor.rentetor.ui.share

import android.view.View
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.rentetor.rentetor.Injection
import com.rentetor.rentetor.R
import com.rentetor.rentetor.describeScreen
import com.rentetor.rentetor.idleUntil
import com.rentetor.rentetor.ui.map.clickText
import com.rentetor.rentetor.ui.map.openBubble
import com.rentetor.rentetor.ui.map.openMap
import com.rentetor.rentetor.ui.map.texts
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ShareJobsTest {

    @Test
    fun sharingAPlaceWithAFriendInChat() {
        val (activity, map) = openMap()
        // Alice asks Ana for friendship; Ana's account is public, so they are friends at once.
        val anaId = Injection.providePreferenceStorage(ApplicationProvider.getApplicationContext()).rentetorUserId
        assertTrue(OkHttpClient().newCall(
            Request.Builder().url(BackendServer.startShared().url + "friendrequest/$anaId")
                .header("Authorization", "Bearer idtoken:uid=seed-alice&name=Alice")
                .post(ByteArray(0).toRequestBody()).build()
        ).execute().isSuccessful)

        openBubble(map, "Sushi Kaze").findViewById<View>(R.id.cb_share).performClick()

        fun shareSheet() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_main)!!
            .childFragmentManager.fragments.filterIsInstance<ShareBottomSheetDialogFragment>().firstOrNull()
        assertTrue(describeScreen(activity), idleUntil { shareSheet()?.view != null })
        val sheet = shareSheet()!!.requireView()
        assertTrue(describeScreen(activity), idleUntil { "Alice Martin" in texts(sheet) })
        clickText(sheet.findViewById(R.id.rv_data), "Alice Martin")
        assertTrue(idleUntil { sheet.findViewById<View>(R.id.btn_send_message).isEnabled })
        sheet.findViewById<EditText>(R.id.et_message).setText("Dinner there?")
        sheet.findViewById<View>(R.id.btn_send_message).performClick()

        assertTrue(describeScreen(activity), idleUntil { sheet.findViewById<View>(R.id.ll_inappropriate_success_block_options).isShown })
    }
}
