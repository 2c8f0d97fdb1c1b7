/*
 * Robolectric tests that drive MainActivity by taps against the shared backend and Branch servers.
 * They check what leaves the app: the chooser and SMS intents, the clipboard, and the data the
 * Branch server stores behind each short link. They also check what comes in, a VIEW intent for a
 * link routed to MainActivity. Before each test, WorkManager is set on the test's application and
 * the device is marked online. After each test, WorkManager is cleared again. Ana is looked up on
 * the backend only after a test has signed her in.
 */
package com.rentetor.rentetor

import android.Manifest
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.ContactsContract
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.work.impl.WorkManagerImpl
import backend.BackendServer
import backend.BranchServer
import com.rentetor.rentetor.ui.community.CommunityJobsTest
import com.rentetor.rentetor.ui.map.currentFragment
import com.rentetor.rentetor.ui.map.openBubble
import com.rentetor.rentetor.ui.map.openMap
import com.rentetor.rentetor.ui.map.texts
import com.rentetor.rentetor.ui.place_details.PlaceDetailsFragment
import com.rentetor.rentetor.ui.share.ShareBottomSheetDialogFragment
import com.rentetor.rentetor.ui.user_details.UserDetailsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Branch links on the Branch stand-in: sharing a place, my invite link, SMS invites and opening shared links. */
@RunWith(RobolectricTestRunner::class)
class BranchLinksJobsTest {

    /**
     * These are getters, so each use calls startShared and reads the server's state at that moment
     * rather than a value captured when the test object was built.
     */
    private val backend get() = BackendServer.startShared().state
    private val branch get() = BranchServer.startShared()
    /**
     * `first` throws when no user has this email, so this is read only after launchSignedIn has
     * registered Ana.
     */
    private val ana get() = backend.users.values.first { it.email == "ana@example.com" }

    /**
     * Gives WorkManager this test's application and an online network, which the contacts upload
     * in the SMS test waits for.
     */
    @Before
    fun online() = startWorkManager()

    /**
     * Clears the delegate so the next test's application does not get a WorkManager bound to this
     * one.
     */
    @After
    fun stopWorkManager() = WorkManagerImpl.setDelegate(null)

    @Test
    fun sharingAPlaceExternallyStartsTheChooserWithItsLink() {
        val (activity, map) = openMap()
        tap(openBubble(map, "Le Petit Bistrot").findViewById(R.id.cb_share))
        // This is a lambda so each poll looks the sheet up again, since the dialog fragment exists
        // only after the tap has been processed.
        val sheet = { dialog<ShareBottomSheetDialogFragment>(activity) }
        assertTrue(describeScreen(activity), idleUntil { sheet()?.findViewById<View>(R.id.btn_social_networks)?.isShown == true })

        tap(sheet()!!.findViewById(R.id.btn_social_networks))

        var chooser: Intent? = null
        // nextStartedActivity removes the intent it returns, so the result is kept in `chooser`
        // from inside the polling lambda.
        assertTrue(describeScreen(activity), idleUntil { chooser = shadowOf(activity).nextStartedActivity; chooser != null })
        assertEquals(Intent.ACTION_CHOOSER, chooser!!.action)
        // The chooser wraps the real share intent in EXTRA_INTENT, and the message text sits on
        // that inner intent.
        val text = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        val link = Regex("https://\\S+").find(text)!!.value
        assertEquals("A great place to eat, found on Rentetor: $link", text)
        // Only opt and id are compared, so any other data the app puts on the link does not fail
        // the test.
        assertEquals(mapOf("opt" to "place", "id" to "1"), branch.data(link)!!.filterKeys { it == "opt" || it == "id" })
    }

    @Test
    fun theShareProfileScreenShowsAndCopiesMyInviteLink() {
        val activity = openShareProfile()
        val link = activity.findViewById<TextView>(R.id.tv_share_link)
        assertTrue(describeScreen(activity), idleUntil { link.text == BranchServer.LINK_BASE + "ana_user" })

        tap(activity.findViewById(R.id.cv_share_link_button))

        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(link.text.toString(), clipboard.primaryClip!!.getItemAt(0).text.toString())
        // The link must resolve to a friend invite carrying Ana's backend id.
        assertEquals(mapOf("opt" to "friend", "id" to ana.id.toString()), branch.data(link.text.toString())!!.filterKeys { it == "opt" || it == "id" })
    }

    @Test
    fun anInviteAliasHeldByAnotherUsersLinkGivesTheFallbackLink() {
        // Another user's link already holds the alias "ana_user" that Ana's identifier asks for.
        branch.shortUrl(mapOf("alias" to "ana_user", "data" to mapOf("opt" to "friend", "id" to "5")))
        // The alias is taken before Ana's app asks for it, so the screen must fall back to the
        // other link form.
        val activity = openShareProfile()
        val link = activity.findViewById<TextView>(R.id.tv_share_link)
        assertTrue(describeScreen(activity), idleUntil { link.text == "https://invites.example/ana_user" })
    }

    @Test
    fun aPhoneContactIsInvitedBySmsWithMyLink() {
        // The permission and the PhoneBook provider are set up before launch, so the contacts
        // screen can read the phone book when it opens.
        shadowOf(ApplicationProvider.getApplicationContext<App>()).grantPermissions(Manifest.permission.READ_CONTACTS)
        Robolectric.setupContentProvider(CommunityJobsTest.PhoneBook::class.java, ContactsContract.AUTHORITY)
        val activity = launchSignedIn().get()
        tap(activity.findViewById(R.id.community))
        assertTrue(describeScreen(activity), idleUntil { activity.findViewById<View>(R.id.btn_toolbar_contacts)?.isShown == true })
        tap(activity.findViewById(R.id.btn_toolbar_contacts))
        assertTrue(describeScreen(activity), idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        // Accepts the dialog shown on the first contacts tap, which starts the upload counted on
        // the next line.
        tap((ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE))
        // The backend matches the uploaded phone book; the screen shows its matches when opened again.
        assertTrue(idleUntil { ana.phonebook.size == 2 })
        // Leaving and reopening the contacts screen makes it load the matches the backend now
        // holds.
        activity.onBackPressed()
        assertTrue(describeScreen(activity), idleUntil { activity.findViewById<View>(R.id.btn_toolbar_contacts)?.isShown == true })
        tap(activity.findViewById(R.id.btn_toolbar_contacts))
        assertTrue(describeScreen(activity), idleUntil { findText(activity.window.decorView, "Alice Martin") != null })

        assertTrue(describeScreen(activity), idleUntil {
            // Each poll scrolls to the current last item, because the list can grow while it loads
            // and Zoe Petit is near its end.
            activity.findViewById<RecyclerView>(R.id.rv_contacts).let { it.scrollToPosition(it.adapter!!.itemCount - 1) }
            findText(activity.window.decorView, "Zoe Petit") != null
        })
        tap(findText(activity.window.decorView, "Zoe Petit")!!)
        assertTrue(describeScreen(activity), idleUntil { activity.findViewById<View>(R.id.btn_send).isShown })
        tap(activity.findViewById(R.id.btn_send))

        var sms: Intent? = null
        assertTrue(describeScreen(activity), idleUntil { sms = shadowOf(activity).nextStartedActivity; sms != null })
        assertEquals(Intent.ACTION_SENDTO, sms!!.action)
        // The SMS goes to the tapped contact's number and carries Ana's invite link built from
        // LINK_BASE and her identifier.
        assertEquals(Uri.parse("smsto:+33611111111"), sms!!.data)
        assertEquals("Join me on Rentetor: ${BranchServer.LINK_BASE}ana_user", sms!!.getStringExtra("sms_body"))
    }

    @Test
    fun aSharedPlaceLinkOpensThePlace() {
        // One signed-in launch leaves Ana registered. The link is then opened on a fresh start, as
        // when the app is closed.
        launchSignedIn().pause().stop().destroy()
        // A friend's app shared Le Comptoir Bar (seed place 5).
        val link = branch.shortUrl(mapOf("channel" to "Android App", "feature" to "Sharing", "data" to mapOf("opt" to "place", "id" to "5")))

        val activity = launchMainActivity(tapped(link)).get()

        assertTrue(describeScreen(activity), idleUntil { currentFragment(activity) is PlaceDetailsFragment })
        assertTrue(describeScreen(activity), idleUntil { "Le Comptoir Bar" in texts(currentFragment(activity)!!.requireView()) })
    }

    @Test
    fun aFriendsInviteLinkOpensTheirProfileAndSendsTheFriendRequest() {
        launchSignedIn().pause().stop().destroy()
        // Alice's (seed user 4) invite link, made by her app.
        val link = branch.shortUrl(mapOf("alias" to "alice", "stage" to "Friend", "data" to mapOf("opt" to "friend", "id" to "4")))

        val activity = launchMainActivity(tapped(link)).get()

        assertTrue(describeScreen(activity), idleUntil { currentFragment(activity) is UserDetailsFragment })
        assertTrue(describeScreen(activity), idleUntil { "Alice Martin" in texts(currentFragment(activity)!!.requireView()) })
        // Polled because the friend request is sent to the backend after the profile opens.
        assertTrue(idleUntil { backend.request(4L, ana.id) != null })
        // The app must also report the opened link to the backend, tied to Ana and typed as a
        // friend link.
        assertTrue(backend.deepLinks.any { it["user"] == ana.id && it["deeplink"] == link && it["type"] == "friend" })
    }

    /** The intent Android starts for a tapped [link]: the activity whose intent filter takes it. */
    private fun tapped(link: String): Intent {
        // BROWSABLE matches how a browser or messenger hands over a tapped link.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
        val target = ApplicationProvider.getApplicationContext<App>().packageManager.resolveActivity(intent, 0)
        // Fails the test if any activity other than MainActivity would take the link.
        assertEquals(MainActivity::class.java.name, target?.activityInfo?.name)
        // Made explicit so Robolectric.buildActivity starts exactly the resolved activity.
        return intent.setClassName(target!!.activityInfo.packageName, target.activityInfo.name)
    }

    /** Signs in and opens the share-profile screen from the invite card at the end of the community's suggestions. */
    private fun openShareProfile(): MainActivity {
        // The invite card is the last item of the suggestions carousel, found through the
        // suggested user Alice Martin.
        val activity = launchSignedIn().get()
        tap(activity.findViewById(R.id.community))
        var carousel: RecyclerView? = null
        assertTrue(describeScreen(activity), idleUntil {
            // Walks up from the label's parents to the nearest RecyclerView, which is the carousel
            // holding it.
            carousel = findText(activity.window.decorView, "Alice Martin")?.let { label ->
                generateSequence(label.parent as? View) { it.parent as? View }.firstOrNull { it is RecyclerView } as RecyclerView?
            }
            // Until the label is shown, each poll scrolls the hub down by 100 px.
            if (carousel == null) activity.findViewById<RecyclerView>(R.id.rv_items).scrollBy(0, 100) // down the hub to its suggestions
            carousel != null
        })
        // Jumps to the last item, where the invite card sits.
        carousel!!.scrollToPosition(carousel!!.adapter!!.itemCount - 1)
        assertTrue(describeScreen(activity), idleUntil { carousel!!.findViewById<View>(R.id.btn_invite)?.isShown == true })
        tap(carousel!!.findViewById(R.id.btn_invite))
        assertTrue(describeScreen(activity), idleUntil { activity.navController.currentDestination?.id == R.id.shareProfileFragment })
        return activity
    }

    /**
     * Dialogs opened by navigation live in the nav host's child fragment manager. Returns null
     * until the dialog's view exists.
     */
    private inline fun <reified T : androidx.fragment.app.DialogFragment> dialog(activity: MainActivity): View? =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_main)!!
            .childFragmentManager.fragments.filterIsInstance<T>().firstOrNull()?.view

    /**
     * Depth-first search for an exact text match that skips hidden subtrees, so only text a user
     * could see is returned.
     */
    private fun findText(view: View, text: String): View? = when {
        !view.isShown -> null
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }
}
