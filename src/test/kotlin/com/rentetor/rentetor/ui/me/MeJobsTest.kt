/*
 * Drives the profile area of the signed-in app and checks both what the screen shows and what the
 * shared backend holds. It covers my profile and its posts, likes, settings, profile editing with
 * pictures, account privacy, blocked accounts, email and phone verification, verified-profile
 * change requests, verification requests, notifications, a thank-you push message and an ended
 * session. Before each test the backend is reset; each test then calls signIn, which registers the
 * account on the backend and launches the signed-in app. Tests seed backend state directly,
 * navigate, and wait through await, whose failure names the step and describes the screen.
 */
package com.rentetor.rentetor.ui.me

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import backend.BackendServer
import backend.Notification
import backend.Post
import com.google.firebase.auth.EmailAuthProvider
import com.google.firebase.auth.FirebaseAuth
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import com.google.firebase.messaging.RemoteMessage
import com.rentetor.rentetor.Injection
import com.rentetor.rentetor.network.push_notifications.RentetorFirebaseMessagingService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import com.rentetor.rentetor.MainActivity
import com.rentetor.rentetor.NavGraphDirections
import com.rentetor.rentetor.R
import com.rentetor.rentetor.describeScreen
import com.rentetor.rentetor.drag
import com.rentetor.rentetor.idleFor
import com.rentetor.rentetor.idleUntil
import com.rentetor.rentetor.launchSignedIn
import com.rentetor.rentetor.tap
import com.yalantis.ucrop.UCrop
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.util.UUID

/** The jobs of my profile, settings, privacy, verification, blocked accounts, notifications and log out. */
@RunWith(RobolectricTestRunner::class)
class MeJobsTest {

    private lateinit var activity: MainActivity
    /**
     * A getter, so each read goes through startShared() again and sees the state that freshBackend
     * reset.
     */
    private val backend get() = BackendServer.startShared().state
    /**
     * 0 until signIn sets it; ana() called before then fails, since getValue throws on a missing
     * key.
     */
    private var anaId = 0L
    private fun ana() = backend.users.getValue(anaId)
    /**
     * first throws if no user has that name; the test relies on the seed users.
     */
    private fun bob() = backend.users.values.first { it.username == "Bob Durand" }

    @Before
    fun freshBackend() {
        // Clears what earlier tests left on the shared backend, so checks like blocks.isEmpty()
        // and all notifications read see only this test's data.
        BackendServer.startShared().reset()
    }

    /** Ana already has her account on the backend (registered before), then signs in through the app. */
    private fun signIn() {
        // Gives the auth library one email user, written as email, password and name, before
        // signing in.
        System.setProperty("stub.firebase.auth.emailUsers", "ana@example.com:Secret123:Ana")
        val auth = FirebaseAuth.getInstance()
        // A direct sign-in with the auth library, used only to get an id token for registration.
        val token = auth.signInWithCredential(EmailAuthProvider.getCredential("ana@example.com", "Secret123"))
            .result.user!!.getIdToken(false).result.token
        // Posts the name and username to the backend's registerprofile endpoint with the token as
        // a bearer, creating the backend user.
        val registered = OkHttpClient().newCall(
            Request.Builder().url(BackendServer.startShared().url + "registerprofile")
                .header("Authorization", "Bearer $token")
                .post(FormBody.Builder().add("name", "Ana").add("username", "ana").build()).build()
        ).execute()
        // On failure the message is the response body.
        check(registered.isSuccessful) { registered.body?.string().orEmpty() }
        // The direct session ends before the app is launched and signs in by itself.
        auth.signOut()
        activity = launchSignedIn().get()
        // The backend id is found by email, as the app created the user.
        anaId = backend.users.values.first { it.email == "ana@example.com" }.id
    }

    /**
     * Takes the last dialog fragment added, so with several open the newest wins; last() throws
     * when there is none.
     */
    private fun dialogFragment(): DialogFragment =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_main)!!.childFragmentManager.fragments
            .filterIsInstance<DialogFragment>().last()

    private fun at(destination: Int) = activity.navController.currentDestination?.id == destination

    private fun openMe() {
        activity.navController.navigate(NavGraphDirections.actionGlobalMeFragment())
        // check throws with the screen description as its message when the profile doesn't show.
        check(idleUntil { at(R.id.meFragment) && shows("Ana") }) { describeScreen(activity) }
    }

    /**
     * Searches the whole text of describeScreen, so a match can come from any view it covers.
     */
    private fun shows(text: String) = describeScreen(activity).contains(text)

    /** Whether a view showing [text] lies, at least in part, within the screen. */
    private fun inSight(text: String) = ArrayList<View>().also { activity.window.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }
        .any { it.isShown && it.getGlobalVisibleRect(Rect()) }

    private fun click(id: Int) {
        // Taps the activity's view with that id, then idles 300 ms so the reaction can run before
        // the next step.
        tap(activity.findViewById(id))
        idleFor(300)
    }

    /**
     * Like assertTrue on idleUntil, but the failure message also names the step being waited for.
     */
    private fun await(what: String, done: () -> Boolean) = check(idleUntil(done = done)) { "$what\n" + describeScreen(activity) }

    /**
     * The last child fragment of the nav host; used right after navigating, it is the screen just
     * shown.
     */
    private fun currentFragment(): Fragment =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_main)!!.childFragmentManager.fragments.last()

    private fun confirmLatestDialog() {
        // Both the AndroidX and the platform AlertDialog are handled, since either class may show;
        // any other dialog fails the test.
        when (val dialog = ShadowDialog.getLatestDialog()) {
            is AlertDialog -> tap(dialog.getButton(Dialog.BUTTON_POSITIVE))
            is android.app.AlertDialog -> tap(dialog.getButton(Dialog.BUTTON_POSITIVE))
            else -> error("no alert dialog: $dialog")
        }
        idleFor(300)
    }

    /** What the photo picker and crop screen hand back: a cropped picture in a file. */
    private fun croppedPicture(): Intent {
        // A unique name gives each picture its own file, so the two crops in one test don't
        // overwrite each other.
        val file = File(activity.cacheDir, "crop_${UUID.randomUUID()}.jpg")
        // A 64 by 48 picture filled with blue.
        val bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
        // Written as a JPEG at quality 90; use closes the stream.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // The file's uri goes under the extra key from which UCrop's output is read.
        return Intent().putExtra("com.yalantis.ucrop.OutputUri", Uri.fromFile(file))
    }

    @Test
    fun myProfileShowsMyNameCountsAndExperiences() {
        signIn()
        // Any place will do; its name is checked on the profile below.
        val place = backend.places.values.first()
        // A Post takes an id, a random uuid, the author's id, the place's id, the text and a time
        // in seconds from backend_now.
        backend.posts += Post(backend.newId(), UUID.randomUUID().toString(), ana().id, place.id, "Best croissants in town", backend_now())

        openMe()
        // Drags the list by 300 so the post below the header comes into view; inSight then checks
        // it is on screen, not just laid out.
        drag(activity.findViewById(R.id.recyclerView), 300)

        await("my experience in sight") { inSight("Best croissants in town") }
        assertTrue(shows(place.name))
    }

    @Test
    fun likeUnlikeAndLikeMyExperienceAgain() {
        signIn()
        val post = Post(backend.newId(), UUID.randomUUID().toString(), ana().id, backend.places.values.first().id, "Best croissants in town", backend_now())
        backend.posts += post
        openMe()
        drag(activity.findViewById(R.id.recyclerView), 300)
        await("my experience in sight") { inSight("Best croissants in town") }
        // Finds the attached list row that holds the post's text; called again each time, since
        // rows may be rebound after a change.
        fun item() = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView).let { list ->
            (0 until list.childCount).map { list.getChildAt(it) }
                .first { ArrayList<View>().also { found -> it.findViewsWithText(found, "Best croissants in town", View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty() }
        }
        fun liked() = item().findViewById<android.widget.CheckBox>(R.id.cb_like).isChecked

        // post is the object added to backend.posts, so its likes show the app's changes directly.
        tap(item().findViewById(R.id.fl_like))
        // Each step waits for both the backend and the checkbox, so the view must follow the
        // backend after every tap.
        await("liked") { ana().id in post.likes && liked() }
        tap(item().findViewById(R.id.fl_like))
        await("unliked") { ana().id !in post.likes && !liked() }
        tap(item().findViewById(R.id.fl_like))

        await("liked again") { ana().id in post.likes && liked() }
    }

    @Test
    fun settingsOpenFromMyProfileAndLeadToTheirScreens() {
        signIn()
        openMe()
        // The floating button on my profile leads to settings.
        click(R.id.btn_fab)
        await("settings") { at(R.id.settingsFragment) }

        // The settings list offers blocked accounts.
        assertTrue(shows("Blocked accounts"))
        // A private account can't ask for verification.
        assertFalse(activity.findViewById<View>(R.id.btn_request_verification).isShown)
        click(R.id.btn_account_privacy)
        await("account privacy") { at(R.id.accountPrivacyFragment) }
        click(R.id.btn_nav_back)
        await("back to settings") { at(R.id.settingsFragment) }
        // Edit profile is also reachable from settings.
        click(R.id.btn_edit_profile)
        await("edit profile") { at(R.id.editProfileFragment) }
    }

    @Test
    fun editProfileSavesTheFieldsAvatarAndBackground() {
        signIn()
        openMe()
        click(R.id.btn_edit_profile)
        // Waits until the field shows the saved name, so the typing below isn't overwritten when
        // the profile loads.
        await("edit profile with my name") { at(R.id.editProfileFragment) && activity.findViewById<EditText>(R.id.et_username).text.toString() == "Ana" }

        activity.findViewById<EditText>(R.id.et_username).setText("Ana Maria")
        activity.findViewById<EditText>(R.id.et_bio).setText("Coffee and croissants")
        val fragment = currentFragment()
        // The crop results go straight to the fragment, as the picker and crop screen would return
        // them: the first with UCrop's request code, the second with the background request code.
        fragment.onActivityResult(UCrop.REQUEST_CROP, Activity.RESULT_OK, croppedPicture())
        fragment.onActivityResult(2319 /* REQUEST_BACKGROUND_CROP */, Activity.RESULT_OK, croppedPicture())
        // Gives the two pictures time to be handled before saving.
        idleFor(500)
        click(R.id.btn_confirm)

        await("saved and back on my profile") { at(R.id.meFragment) }
        // Both urls set shows that both pictures were uploaded.
        await("backend holds the new profile") { ana().username == "Ana Maria" && ana().avatarUrl != null && ana().backgroundUrl != null }
        assertEquals("Coffee and croissants", ana().bio)
        await("my profile shows the new name") { shows("Ana Maria") }
    }

    @Test
    fun editProfileKeepsAUsernameTypedBackToTheSavedOne() {
        signIn()
        openMe()
        click(R.id.btn_edit_profile)
        await("edit profile with my name") { at(R.id.editProfileFragment) && activity.findViewById<EditText>(R.id.et_username).text.toString() == "Ana" }

        activity.findViewById<EditText>(R.id.et_username).setText("Ana Maria")
        // The name goes back to the saved one before saving; the save must still succeed and leave
        // the username as it was.
        activity.findViewById<EditText>(R.id.et_username).setText("Ana")
        activity.findViewById<EditText>(R.id.et_bio).setText("Coffee and croissants")
        click(R.id.btn_confirm)

        await("saved and back on my profile") { at(R.id.meFragment) }
        await("backend holds the new bio") { ana().bio == "Coffee and croissants" }
        assertEquals("Ana", ana().username)
    }

    @Test
    fun switchTheAccountPublicAndBackToPrivate() {
        signIn()
        openMe()
        click(R.id.btn_fab)
        click(R.id.btn_account_privacy)
        // The privacy screen must first show the private panel.
        await("account privacy, private panel") { at(R.id.accountPrivacyFragment) && activity.findViewById<View>(R.id.cl_private_account).isShown }

        click(R.id.card_switch_to_public_account)
        // Switching to public asks for confirmation before the switch screen opens.
        confirmLatestDialog()
        await("switch to public screen") { at(R.id.switchToPublicAccountFragment) }
        click(R.id.btn_done)
        // The backend becomes public only after Done on the switch screen.
        await("backend: public") { ana().isPublic }
        await("back on privacy, public panel") { at(R.id.accountPrivacyFragment) && activity.findViewById<View>(R.id.cl_public_account).isShown }

        // Going back to private needs only the confirmation, with no extra screen.
        click(R.id.card_switch_to_private_account)
        confirmLatestDialog()
        await("backend: private") { !ana().isPublic }
        await("private panel") { activity.findViewById<View>(R.id.cl_private_account).isShown }
    }

    @Test
    fun blockedAccountsListsWhomIBlockedAndUnblocks() {
        signIn()
        // blocks holds blocker and blocked id pairs; this one says the user blocked the seed user
        // bob().
        backend.blocks += ana().id to bob().id
        openMe()
        click(R.id.btn_fab)
        click(R.id.btn_blocked_accounts)
        await("blocked accounts lists Bob") { at(R.id.blockedAccounts) && shows("Bob Durand") }

        // The primary action is found in the list's first matching row; with one block there is
        // one row.
        tap(activity.findViewById<View>(R.id.rv_data).findViewById(R.id.tv_primary_action))
        idleFor(300)
        confirmLatestDialog()

        // The reset before the test makes this the only block, so an empty set means it was
        // removed.
        await("backend: unblocked") { backend.blocks.isEmpty() }
    }

    @Test
    fun verifyMyEmail() {
        signIn()
        ana().email = null // an account without a verified email
        openMe()
        click(R.id.btn_edit_profile)
        await("edit profile") { at(R.id.editProfileFragment) && activity.findViewById<EditText>(R.id.et_username).text.isNotEmpty() }

        // A new email shows the verify button.
        activity.findViewById<EditText>(R.id.et_email).setText("ana.new@example.com")
        await("verify button") { activity.findViewById<View>(R.id.btn_verify_email).isShown }
        click(R.id.btn_verify_email)

        // The backend holds the new address once the mail is sent.
        await("backend: email sent for validation") { ana().email == "ana.new@example.com" }
        // The confirmation dialog's message names the address the mail went to.
        await("dialog tells where the mail went") {
            (ShadowDialog.getLatestDialog() as? AlertDialog)?.findViewById<TextView>(android.R.id.message)?.text?.contains("ana.new@example.com") == true
        }
    }

    @Test
    fun verifyMyPhoneWithTheSmsCode() {
        signIn()
        openMe()
        click(R.id.btn_edit_profile)
        await("edit profile") { at(R.id.editProfileFragment) && activity.findViewById<EditText>(R.id.et_username).text.isNotEmpty() }

        // Typing a number shows the verify button for it.
        activity.findViewById<EditText>(R.id.et_phone).setText("2025550123")
        await("verify button") { activity.findViewById<View>(R.id.btn_verify_phone).isShown }
        click(R.id.btn_verify_phone)
        await("sms code screen for the number") { at(R.id.smsValidationFragment) && shows("2025550123") }

        activity.findViewById<EditText>(R.id.et_verification_code).setText("123456")
        // Confirms the code typed into the sms screen.
        click(R.id.btn_confirm)
        await("back on edit profile, phone verified") { at(R.id.editProfileFragment) && activity.findViewById<View>(R.id.iv_phone_verified).isShown }
        // Only the ending is compared, as the stored phone may carry a prefix.
        assertTrue(ana().phone!!.endsWith("2025550123"))
    }

    @Test
    fun askForChangesToMyVerifiedProfile() {
        signIn()
        // Marks the account verified and public with partnerType 4 before the profile opens, so
        // edit profile shows the locked fields.
        ana().apply { isVerified = true; isPublic = true; partnerType = 4 }
        openMe()
        click(R.id.btn_edit_profile)
        await("locked verified fields") { at(R.id.editProfileFragment) && activity.findViewById<View>(R.id.fl_username).isShown }

        click(R.id.fl_username)
        await("changes sheet") { at(R.id.verifiedProfileChangesBottomSheet) }
        // The changes sheet is a dialog fragment, so its view comes from dialogFragment rather
        // than the activity.
        val sheet = dialogFragment().requireView()
        sheet.findViewById<EditText>(R.id.et_username).setText("Ana Pro")
        // Gives the typed change time to register before sending.
        idleFor(500)
        tap(sheet.findViewById(R.id.btn_send))

        // modificationPending maps field keys to the values asked for.
        await("backend: changes pending") { ana().modificationPending?.get("username_pending") == "Ana Pro" }
        // The username itself stays as it was while the change is pending.
        assertEquals("Ana", ana().username)
    }

    @Test
    fun requestVerificationWithAnIdPhoto() {
        signIn()
        // Verification is offered here only to a public account, as the next wait checks.
        ana().apply { isPublic = true; partnerType = 4 }
        openMe()
        click(R.id.btn_fab)
        await("settings offer verification to a public account") { at(R.id.settingsFragment) && activity.findViewById<View>(R.id.btn_request_verification).isShown }
        click(R.id.btn_request_verification)
        await("request verification with my email") { at(R.id.requestVerification) && shows("ana@example.com") }
        // Send stays disabled until an id photo is attached.
        assertFalse(activity.findViewById<View>(R.id.btn_send).isEnabled)

        click(R.id.btn_attach_id_photo)
        await("camera or gallery picker") { at(R.id.cameraOrGalleryPicker) }
        // The picker is closed without choosing; the crop result is then handed straight to the
        // request screen's fragment.
        activity.navController.navigateUp()
        idleFor(300)
        currentFragment().onActivityResult(UCrop.REQUEST_CROP, Activity.RESULT_OK, croppedPicture())
        await("send enabled") { activity.findViewById<View>(R.id.btn_send).isEnabled }
        click(R.id.btn_send)

        await("backend: verification pending") { ana().verificationPending }
    }

    @Test
    fun notificationCenterOpensAnItemAndMarksAllRead() {
        signIn()
        // A post by the user, liked by bob(), with a like notification pointing at it.
        val post = Post(backend.newId(), UUID.randomUUID().toString(), anaId, backend.places.values.first().id, "My terrace", backend_now())
        backend.posts += post
        // The like time in seconds, like the post's own time.
        post.likes[bob().id] = backend_now()
        backend.notifications += Notification(backend.newId(), anaId, bob().id, "like", post)

        // The notification center button is reachable on the screen shown right after sign-in.
        click(R.id.btn_notification_center)
        await("notification center lists Bob's like") { at(R.id.notificationCenter) && shows("Bob Durand") }
        // Opening the center marks every notification read on the backend, before any item is
        // tapped.
        await("backend: all read") { backend.notifications.all { it.read } }

        val list = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_items)
        // Taps the first clickable row attached to the list.
        tap((0 until list.childCount).map { list.getChildAt(it) }.first { it.isClickable })
        await("the liked post") { at(R.id.postDetails) && shows("My terrace") }
    }

    @Test
    fun thankYouMessageShowsThenCloses() {
        signIn()
        val place = backend.places.values.first()
        // The message data is JSON with the place's name and id, a timestamp in milliseconds, the
        // text, no image and an author.
        val message = """{"title":"${place.name}","timeStamp":1700000000000,"place_id":${place.id},""" +
            """"description":"Thanks for your visit!","img_url":null,"author":"The team"}"""
        // The payload goes under the custom key, wrapping a type and the data.
        val push = RemoteMessage.Builder("device").setData(mapOf("custom" to """{"type":"b2bThankYouMessage","data":$message}""")).build()
        // A service built and created for the test; onMessageReceived runs on the IO dispatcher,
        // and runBlocking waits for it to return.
        val service = Robolectric.buildService(RentetorFirebaseMessagingService::class.java).create().get()
        runBlocking(Dispatchers.IO) { service.onMessageReceived(push) }

        await("thank-you dialog") { at(R.id.thankYouMessageDialogFragment) }
        val dialog = dialogFragment().requireView()
        // The dialog shows the description field of the message.
        assertEquals("Thanks for your visit!", dialog.findViewById<TextView>(R.id.tv_thank_you_message).text.toString())
        // Tapping the card closes it and opens its place; the message is then removed and not shown again.
        tap(dialog.findViewById(R.id.cv_content))
        // Either place screen counts as the place having opened.
        await("closed, the place opens") { at(R.id.preparePlaceDetailsFragment) || at(R.id.placeDetailsFragment) }
        await("message removed") {
            // Reads the app database directly; use closes the cursor, and a count of 0 means the
            // message was removed.
            Injection.provideAppDatabase(activity).query("SELECT * FROM ThankYouMessageEntity", null).use { it.count == 0 }
        }
    }

    @Test
    fun anEndedSessionLogsOut() {
        signIn()
        FirebaseAuth.getInstance().signOut() // the session ends outside the app: the backend now answers 401

        // Navigating to my profile makes the app call the backend with the ended session.
        activity.navController.navigate(NavGraphDirections.actionGlobalMeFragment())

        // The login flow is a nested graph, so the current destination is matched through its
        // parent's id.
        await("login flow") { activity.navController.currentDestination?.parent?.id == R.id.loginFlow }
        // A null user id in the preferences shows the local data was cleared.
        await("local data cleared") { Injection.providePreferenceStorage(activity).rentetorUserId == null }
    }

    /**
     * Seconds since the epoch, the unit the posts and likes in these tests use.
     */
    private fun backend_now() = System.currentTimeMillis() / 1000
}
