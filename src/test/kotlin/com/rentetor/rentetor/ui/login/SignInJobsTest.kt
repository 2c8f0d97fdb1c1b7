/*
 * Drives the sign-in and registration flows from a signed-out launch. Each test checks the
 * navigation destination, the error text shown, and the resulting FirebaseAuth user or backend
 * record. Setup resets the shared BackendServer, sets a system property that supplies one email
 * account with its password, launches MainActivity and waits for the onboarding screen. Views are
 * looked up on the navigation host's top fragment, so an open bottom sheet counts as the screen.
 * click and type idle the main looper after acting, and waitFor fails with a description of the
 * screen.
 */
package com.rentetor.rentetor.ui.login

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import backend.BackendServer
import com.facebook.FacebookActivity
import com.google.firebase.auth.FirebaseAuth
import com.rentetor.rentetor.MainActivity
import com.rentetor.rentetor.R
import com.rentetor.rentetor.describeScreen
import com.rentetor.rentetor.domain.model.Country
import com.rentetor.rentetor.idleUntil
import com.rentetor.rentetor.launchMainActivity
import com.rentetor.rentetor.tap
import com.rentetor.rentetor.network.ApiErrorType
import com.rentetor.rentetor.utils.CountryUtils
import com.yalantis.ucrop.UCropActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * The sign-in jobs as a signed-out user goes through them from the launcher activity, against the
 * Firebase Auth and backend stand-ins. Held (not compiled) until MainActivity, its start screen
 * and the start tests' helpers (launchMainActivity, idleUntil, describeScreen) are in the build.
 */
@RunWith(RobolectricTestRunner::class)
class SignInJobsTest {

    private lateinit var activity: MainActivity
    private lateinit var backend: BackendServer

    /**
     * The cast throws if the main container holds anything but a NavHostFragment.
     */
    private val navHost: NavHostFragment
        get() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_main) as NavHostFragment
    private val destination: Int?
        get() = activity.navController.currentDestination?.id

    /** The screen on top: the last fragment the navigation host added (a sheet included). */
    private val screen: Fragment
        get() = navHost.childFragmentManager.fragments.last()

    @Before
    fun launchSignedOut() {
        // The server is reset before the launch so each test starts with no account left from
        // another.
        backend = BackendServer.startShared().apply { reset() }
        // Set before the activity launches; the email tests type this account's email and
        // password.
        System.setProperty("stub.firebase.auth.emailUsers", "ann@example.org:Secret123:Ann")
        activity = launchMainActivity().get()
        waitFor { destination == R.id.onboardFragment }
    }

    @Test
    fun swipingTheIntroPagesLeadsToTheLoginProviders() {
        val pager = view<ViewPager>(R.id.fl_viewpager)
        // The intro has three pages; index 2 is the last, and the login button is then tapped from
        // it.
        assertEquals(3, pager.adapter!!.count)
        pager.currentItem = 2
        idle()
        assertEquals(2, pager.currentItem)

        click(R.id.btn_onboard_login)
        waitFor { destination == R.id.loginProvidersFragment }
    }

    @Test
    fun emailSignInRefusesAWrongPasswordThenOpensTheRegistration() {
        openEmailLogin()

        type(R.id.et_email, "ann@example.org")
        type(R.id.et_password, "Wrong1234")
        click(R.id.btn_confirm)
        // The error text must equal the invalid-credentials string, and the screen must stay on
        // email login.
        waitFor { view<TextView>(R.id.tv_error).text.isNotEmpty() }
        assertEquals(activity.getString(ApiErrorType.LOGIN_EMAIL_INVALID_CREDENTIALS.stringRes), view<TextView>(R.id.tv_error).text.toString())
        assertEquals(R.id.loginEmailFragment, destination)

        type(R.id.et_password, "Secret123")
        click(R.id.btn_confirm)
        // The backend gives a new account a "user_" name, which sends it to finish its registration.
        waitFor { destination == R.id.completeRegisterInformation }
        assertEquals("ann@example.org", FirebaseAuth.getInstance().currentUser!!.email)
    }

    @Test
    fun forgotPasswordSendsTheResetRequestForTheTypedEmail() {
        openEmailLogin()
        type(R.id.et_email, "alice@example.org")
        click(R.id.btn_forgot_password)
        waitFor { destination == R.id.recoverPasswordFragment }
        // The email typed on the login screen is carried into the recovery screen's input.
        assertEquals("alice@example.org", view<EditText>(R.id.et_input).text.toString())

        click(R.id.btn_confirm)
        waitFor { view<View>(R.id.tv_recover_success).visibility == View.VISIBLE }
    }

    @Test
    fun phoneSignInRefusesAWrongSmsCodeThenOpensTheRegistration() {
        toLoginProviders()
        // The prefix shown before typing is read here, so the expected number is that prefix
        // followed by the typed digits.
        val prefix = view<TextView>(R.id.tv_country_phone_code).text.toString()
        type(R.id.et_input, "5551234567")
        click(R.id.btn_confirm)
        waitFor { destination == R.id.smsValidationFragment }

        type(R.id.et_verification_code, "654321")
        click(R.id.btn_confirm)
        waitFor { view<TextView>(R.id.tv_error).text.isNotEmpty() }
        // A wrong code shows the verification-failed string and leaves no signed-in user; the next
        // code typed is the one expected to succeed.
        assertEquals(activity.getString(ApiErrorType.SMS_VERIFICATION_CODE_FAILED.stringRes), view<TextView>(R.id.tv_error).text.toString())
        assertEquals(null, FirebaseAuth.getInstance().currentUser)

        type(R.id.et_verification_code, "123456")
        click(R.id.btn_confirm)
        waitFor { destination == R.id.completeRegisterInformation }
        assertEquals(prefix + "5551234567", FirebaseAuth.getInstance().currentUser!!.phoneNumber)
    }

    @Test
    fun googleSignInWithThePickedAccountOpensTheRegistration() {
        toLoginProviders()
        click(R.id.btn_other_login_methods)
        waitFor { destination == R.id.otherLoginOptionsBottomSheetDialog }
        click(R.id.btn_google)
        idle()

        // The account picker started for a result is answered with RESULT_OK and an Intent
        // carrying email and displayName extras, and the signed-in user must then have that email.
        val started = shadowOf(activity).nextStartedActivityForResult
        val picked = Intent().putExtra("email", "gus@example.org").putExtra("displayName", "Gus")
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, picked)
        waitFor { destination == R.id.completeRegisterInformation }
        assertEquals("gus@example.org", FirebaseAuth.getInstance().currentUser!!.email)
    }

    @Test
    fun facebookSignInHandsOverToTheFacebookLoginScreen() {
        toLoginProviders()
        click(R.id.btn_other_login_methods)
        waitFor { destination == R.id.otherLoginOptionsBottomSheetDialog }
        click(R.id.btn_facebook)
        idle()

        // Facebook's own login screen is as far as this host goes.
        val started = shadowOf(activity).nextStartedActivityForResult
        // Only the class name of the started activity is checked.
        assertEquals(FacebookActivity::class.java.name, started.intent.component!!.className)
    }

    @Test
    fun registrationChecksTheUsernameThenLandsOnTheTimelineAndTheCommunity() {
        openEmailLogin()
        type(R.id.et_email, "ann@example.org")
        type(R.id.et_password, "Secret123")
        click(R.id.btn_confirm)
        waitFor { destination == R.id.completeRegisterInformation }

        // Another account holds "taken_name" on the backend.
        backend.state.users.values.first().identifier = "taken_name"
        type(R.id.et_username, "Ann Example")
        type(R.id.et_identifier, "taken_name")
        // A taken identifier must show its error and leave the confirm button disabled.
        waitFor { view<View>(R.id.tv_identifier_error).visibility == View.VISIBLE }
        assertTrue(!view<View>(R.id.btn_confirm).isEnabled)

        type(R.id.et_identifier, "ann_example")
        // A free identifier shows the verified mark instead.
        waitFor { view<View>(R.id.iv_identifier_verified).visibility == View.VISIBLE }
        // Switching the account to public is what the final isPublic assertion checks.
        tap(view(R.id.switch_public_account))

        // An avatar picked from the gallery, cut square on the crop screen, shown on the form.
        val gallery = ComponentName("org.example.gallery", "org.example.gallery.Pick")
        // Registers a gallery activity that answers ACTION_PICK for images, so the picker has an
        // app to start.
        shadowOf(activity.packageManager).addActivityIfNotPresent(gallery)
        shadowOf(activity.packageManager).addIntentFilterForActivity(gallery, IntentFilter(Intent.ACTION_PICK).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataType("image/*")
        })
        click(R.id.iv_user_profile_picture)
        waitFor { destination == R.id.completeRegisterInformationPickerDialog }
        click(R.id.cl_gallery_pick)
        val pick = shadowOf(activity).nextStartedActivityForResult
        val photo = File(activity.cacheDir, "photo.jpg")
        // Writes an 80 by 60 red JPEG at quality 90 into the cache, then returns its file URI as
        // the pick result.
        photo.outputStream().use {
            Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
                .compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        idle()
        // After the pick the app starts UCropActivity for a result, and the test builds that
        // activity from the same intent.
        val cropIntent = shadowOf(activity).nextStartedActivityForResult.intent
        val cropScreen = Robolectric.buildActivity(UCropActivity::class.java, cropIntent).setup().get()
        var done: View = cropScreen.findViewById(android.R.id.content)
        // Descends through first children to a leaf view, which the test taps as the crop screen's
        // confirm control.
        while (done is ViewGroup) done = done.getChildAt(0)
        tap(done)
        // The crop activity's own result code and intent are fed back to MainActivity as the
        // answer to the crop request.
        shadowOf(activity).receiveResult(cropIntent, shadowOf(cropScreen).resultCode, shadowOf(cropScreen).resultIntent)
        // The form counts the avatar as shown once its image view holds a BitmapDrawable.
        waitFor { view<ImageView>(R.id.iv_user_profile_picture).drawable is BitmapDrawable }
        click(R.id.btn_confirm)

        waitFor { destination == R.id.community }
        // single throws unless exactly one backend user has that email. That user must hold the
        // typed name and identifier, the public flag and an avatar URL.
        val me = backend.state.users.values.single { it.email == "ann@example.org" }
        assertEquals("Ann Example", me.username)
        assertEquals("ann_example", me.identifier)
        assertTrue(me.isPublic)
        assertTrue(me.avatarUrl != null)
    }

    @Test
    fun pickingACountrySetsThePhonePrefix() {
        toLoginProviders()
        click(R.id.cl_phone_codes)
        waitFor { destination == R.id.selectCountryBottomSheet }

        val list = view<RecyclerView>(R.id.rv_select_country)
        // The index is found by localized name, so the test depends on the locale naming the
        // country "France".
        val france = (list.adapter as ListAdapter<*, *>).currentList.indexOfFirst { CountryUtils.getLocalizedCountryName(it as Country) == "France" }
        (list.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(france, 0)
        // The row is tapped only once a view holder exists at that position, since the scroll
        // binds it only after layout.
        waitFor { list.findViewHolderForAdapterPosition(france) != null }
        tap(list.findViewHolderForAdapterPosition(france)!!.itemView)
        waitFor { destination == R.id.loginProvidersFragment }
        // Picking the country replaces the prefix shown on the login screen.
        assertEquals("+33", view<TextView>(R.id.tv_country_phone_code).text.toString())
    }

    private fun toLoginProviders() {
        click(R.id.btn_onboard_login)
        waitFor { destination == R.id.loginProvidersFragment }
    }

    private fun openEmailLogin() {
        toLoginProviders()
        click(R.id.btn_other_login_methods)
        waitFor { destination == R.id.otherLoginOptionsBottomSheetDialog }
        click(R.id.btn_rentetor)
        waitFor { destination == R.id.loginEmailFragment }
    }

    /** A view of the screen on top. */
    private fun <V : View> view(id: Int): V = screen.requireView().findViewById(id)

    private fun click(id: Int) {
        // Idles the main looper after the tap so the click's posted work runs before the next
        // step.
        tap(view(id))
        idle()
    }

    private fun type(id: Int, text: String) {
        // setText triggers the screen's text watchers; the idle lets their posted work run.
        view<EditText>(id).setText(text)
        idle()
    }

    /**
     * Runs the tasks queued on the main looper.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Unlike the community tests' waitFor, this one adds no extra idle after the condition holds.
     */
    private fun waitFor(done: () -> Boolean) =
        assertTrue(describeScreen(activity), idleUntil(done = done))
}
