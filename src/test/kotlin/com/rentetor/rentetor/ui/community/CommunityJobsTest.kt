/*
 * Drives the community screens of MainActivity end to end under Robolectric. Each test seeds
 * BackendState directly, navigates by taps, then polls the shared backend state or the navigation
 * destination until the expected effect shows. Setup resets the shared BackendServer, starts
 * WorkManager and launches a signed-in activity before reading the state, and teardown clears the
 * WorkManager delegate. Private helpers find views by their shown text, climb parent chains to a
 * card or row, open the profile options sheet and confirm dialogs, and every wait fails with a
 * description of the screen. A nested ContentProvider answers contact queries with two fixed phone
 * book rows.
 */
package com.rentetor.rentetor.ui.community

import android.Manifest
import org.junit.After
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Rect
import android.net.Uri
import android.provider.ContactsContract
import androidx.work.impl.WorkManagerImpl
import com.google.android.material.tabs.TabLayout
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import backend.BackendServer
import backend.BackendState
import backend.Post
import com.rentetor.rentetor.Injection
import com.rentetor.rentetor.MainActivity
import com.rentetor.rentetor.R
import com.rentetor.rentetor.describeScreen
import com.rentetor.rentetor.drag
import com.rentetor.rentetor.idleFor
import com.rentetor.rentetor.idleUntil
import com.rentetor.rentetor.launchSignedIn
import com.rentetor.rentetor.startWorkManager
import com.rentetor.rentetor.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The community jobs as a signed-in user (Ana) goes through them from MainActivity, against the
 * backend stand-in and its seed: Alice and Bob (private, friends of each other), three public partners.
 */
/** A tall, wide screen, so every carousel section and its cards are laid out without scrolling. */
@Config(qualifiers = "w1000dp-h3000dp")
@RunWith(RobolectricTestRunner::class)
class CommunityJobsTest {

    /**
     * Assigned in signIn before every test; each navigation and lookup goes through this activity.
     */
    private lateinit var activity: MainActivity
    /**
     * The shared server's state, which tests both seed and assert on; it is read only after the
     * launch.
     */
    private lateinit var state: BackendState
    /**
     * The signed-in user, looked up by email among the backend users on every read, so it reflects
     * edits the tests make; first throws if no user matches.
     */
    private val ana get() = state.users.values.first { it.email == "ana@example.com" }

    /**
     * Id of the nav controller's current destination, or null before one is set; most waits
     * compare it with a destination id.
     */
    private val destination: Int?
        get() = activity.navController.currentDestination?.id

    @Before
    fun signIn() {
        // Resets the shared server before the launch so each test starts from the seed data, not
        // from what an earlier test left.
        BackendServer.startShared().reset()
        // WorkManager is started before the activity launches, and stopWorkManager clears its
        // delegate after the test.
        startWorkManager()
        activity = launchSignedIn().get()
        // Reads the state from the same shared server instance that was just reset.
        state = BackendServer.startShared().state
    }

    @Test
    fun theHubSuggestsUsersAndAddsOneAsAFriend() {
        openCommunity()
        // The primary action on a suggestion card sends a friend request; the wait passes once a
        // request from the signed-in user to user 4 exists.
        tap(card("Alice Martin").findViewById<View>(R.id.tv_primary_action))

        waitFor { state.request(ana.id, 4L) != null }
    }

    @Test
    fun anIncomingRequestIsAcceptedFromTheHub() {
        // Seeds an incoming request from user 5 to the signed-in user, which puts that user's card
        // with accept and reject actions on the hub.
        state.requestFriend(state.user(5L), ana.id)
        openCommunity()
        tap(card("Bob Durand").findViewById<View>(R.id.tv_primary_action))

        // Accepting must both create the friendship and delete the pending request, so both are
        // checked.
        waitFor { state.friendship(ana.id, 5L) != null }
        assertNull(state.request(5L, ana.id))
    }

    @Test
    fun anIncomingRequestIsRejectedFromTheHub() {
        state.requestFriend(state.user(5L), ana.id)
        openCommunity()
        tap(card("Bob Durand").findViewById<View>(R.id.tv_secondary_action))

        // Rejecting removes the request without creating a friendship.
        waitFor { state.request(5L, ana.id) == null }
        assertNull(state.friendship(ana.id, 5L))
    }

    @Test
    fun aSuggestionIsDismissed() {
        openCommunity()
        tap(card("Alice Martin").findViewById<View>(R.id.tv_secondary_action))

        // A dismissed suggestion is recorded as the pair (signed-in id, suggested id) in
        // rejectedSuggestions.
        waitFor { (ana.id to 4L) in state.rejectedSuggestions }
    }

    @Test
    fun aPartnerIsFollowedFromTheHub() {
        openCommunity()
        tap(card("Night Owl").findViewById<View>(R.id.tv_primary_action))

        // Follows are keyed by (follower, followed) pairs, here the signed-in user and partner 2.
        waitFor { (ana.id to 2L) in state.follows }
    }

    @Test
    fun searchingAUserOpensTheProfileAndKeepsItInTheRecentSearches() {
        openCommunity()
        tap(activity.findViewById<View>(R.id.btn_action))
        // The search screen opens from the hub's action button.
        waitFor { destination == R.id.globalUserSearchFragment }

        activity.findViewById<EditText>(R.id.et_search).setText("Bob")
        tap(text("Bob Durand"))
        waitFor { destination == R.id.userDetailsFragment }

        // Going back from the profile returns to the search screen, and clearing the query then
        // brings up the recent searches.
        activity.onBackPressed()
        waitFor { destination == R.id.globalUserSearchFragment }
        activity.findViewById<EditText>(R.id.et_search).setText("")
        // The recent searches' header and the name under it are both within the screen.
        val screen = Rect().also { activity.window.decorView.getGlobalVisibleRect(it) }
        // A view counts as on screen only if it exists, has a visible rect, and that rect lies
        // wholly inside the window's rect, so a partly clipped header or row fails the check.
        val onScreen = { view: View? -> view != null && Rect().let { view.getGlobalVisibleRect(it) && screen.contains(it) } }
        waitFor { onScreen(findText(activity.getString(R.string.global_search_recents_header))) && onScreen(findText("Bob Durand")) }
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp") // the default screen: their list shows under the header once scrolled
    fun aFriendsProfileShowsTheirExperiences() {
        // Makes user 4 a friend, then adds a post authored by user 4 so the profile has an entry
        // to scroll to.
        state.requestFriend(ana, 4L)
        state.acceptRequest(state.user(4L), ana.id)
        state.posts += Post(state.newId(), "post-alice-1", 4L, 1L, "Best croissants in town", System.currentTimeMillis())
        openCommunity()
        tap(card("Alice Martin").findViewById<View>(R.id.cv_card))

        waitFor { destination == R.id.userDetailsFragment }
        drag(activity.findViewById(R.id.appbar), 200) // the header fills the screen: the finger first pulls it up
        // Once the app bar has been pulled up, dragging the list scrolls the posts into view.
        drag(activity.findViewById(R.id.recyclerView), 300)
        waitFor { findText("Best croissants in town")?.getGlobalVisibleRect(Rect()) == true }
        val title = activity.findViewById<TextView>(R.id.tv_title)
        // After scrolling, the collapsed header's title must be both within the screen and not
        // fully transparent.
        assertTrue(title.getGlobalVisibleRect(Rect()) && title.alpha > 0f)
        tap(activity.findViewById(R.id.btn_nav_back))
        // The back button on the profile returns to the community hub.
        waitFor { destination == R.id.community }
    }


    @Test
    fun theFriendsListShowsMyFriends() {
        befriend(4L)
        openCommunity()
        tap(activity.findViewById<View>(R.id.btn_toolbar_friends))

        waitFor { destination == R.id.connectionsFragment }
        // text waits until a view with exactly this text is shown, so the call itself is the
        // assertion; the later list tests rely on the same behaviour.
        text("Alice Martin")
    }

    @Test
    fun theRequestsListShowsIncomingRequests() {
        state.requestFriend(state.user(5L), ana.id)
        openCommunity()
        tap(activity.findViewById<View>(R.id.btn_toolbar_requests))

        waitFor { destination == R.id.requestsFragment }
        text("Bob Durand")
    }

    @Test
    fun theSuggestionsListShowsSuggestedUsers() {
        openCommunity()
        tap(activity.findViewById<View>(R.id.btn_toolbar_suggestions))

        waitFor { destination == R.id.friendsSuggestionsFragment }
        text("Bob Durand")
    }

    @Test
    fun theMutualFriendsOfAProfileAreListed() {
        befriend(4L)
        // The pending request from user 5 puts that user's card on the hub. User 4 is a friend of
        // both, so the profile can list user 4 as a mutual friend.
        state.requestFriend(state.user(5L), ana.id)
        openCommunity()
        tap(card("Bob Durand").findViewById<View>(R.id.cv_card))
        waitFor { destination == R.id.userDetailsFragment }

        // textContaining matches a label that holds the name among other text.
        tap(textContaining("Alice Martin"))
        waitFor { destination == R.id.friendsMutualListFragment }
        text("Alice Martin")
    }

    @Test
    fun aUserIsBlockedFromTheProfileOptions() {
        befriend(4L)
        openCommunity()
        val alice = card("Alice Martin") // the hub's first card is whole in sight as it opens
        // The visible rect is as wide as the card only when no part of the card is clipped
        // horizontally.
        assertEquals(alice.width, Rect().also { alice.getGlobalVisibleRect(it) }.width())
        tap(alice.findViewById<View>(R.id.cv_card))
        waitFor { destination == R.id.userDetailsFragment }

        chooseOption(R.id.button_block)
        confirmDialog()
        // Blocking is recorded as the pair (signed-in id, 4) in blocks.
        waitFor { (ana.id to 4L) in state.blocks }
    }

    @Test
    fun myProfileIsSharedFromTheSuggestionsInvite() {
        openCommunity()
        // Climbs from the card through its parents to the first RecyclerView, which is the
        // carousel holding it; the invite button is on that carousel's last item.
        val carousel = generateSequence(card("Alice Martin").parent as? View) { it.parent as? View }
            .first { it is androidx.recyclerview.widget.RecyclerView } as androidx.recyclerview.widget.RecyclerView
        // Scrolling to the last adapter position lays that item out so btn_invite can be found.
        carousel.scrollToPosition(carousel.adapter!!.itemCount - 1)
        waitFor { carousel.findViewById<View>(R.id.btn_invite)?.isShown == true }
        tap(carousel.findViewById(R.id.btn_invite))

        waitFor { destination == R.id.shareProfileFragment }
        // The share screen shows the signed-in user's identifier with an @ prefix.
        text("@" + ana.identifier)
    }


    @Test
    fun aFriendIsRemovedFromTheProfileOptions() {
        befriend(4L)
        openCommunity()
        tap(card("Alice Martin").findViewById<View>(R.id.cv_card))
        waitFor { destination == R.id.userDetailsFragment }

        // The same option id removes an accepted friend here, and in the next test it cancels a
        // sent request.
        chooseOption(R.id.button_negative_action_friend)
        confirmDialog()
        waitFor { state.friendship(ana.id, 4L) == null }
    }

    @Test
    fun aSentRequestIsCancelledFromTheProfileOptions() {
        state.requestFriend(ana, 4L)
        // The search route reaches the profile while the request is still pending.
        openProfileBySearch("Alice", "Alice Martin")

        chooseOption(R.id.button_negative_action_friend)
        confirmDialog()
        waitFor { state.request(ana.id, 4L) == null }
    }

    @Test
    fun aPartnerIsFollowedThenUnfollowedFromItsProfile() {
        openProfileBySearch("Night", "Night Owl")
        // The relation button is waited for because it shows only once the profile has loaded.
        waitFor { activity.findViewById<View>(R.id.btn_user_relation_action)?.isShown == true }
        tap(activity.findViewById<View>(R.id.btn_user_relation_action))
        waitFor { (ana.id to 2L) in state.follows }

        chooseOption(R.id.button_unfollow)
        // Unfollowing may or may not raise a confirmation. It is confirmed only when an AppCompat
        // AlertDialog is showing, and the wait below checks the follow is gone either way.
        if ((org.robolectric.shadows.ShadowDialog.getLatestDialog() as? androidx.appcompat.app.AlertDialog)?.isShowing == true) confirmDialog()
        waitFor { (ana.id to 2L) !in state.follows }
    }

    @Test
    fun aPartnersWebsiteTappedWithNoBrowserLeavesItsProfileOpen() {
        // A device where no installed app opens web links.
        shadowOf(activity.application).checkActivities(true)
        openProfileBySearch("Paris", "Paris Gourmet")
        waitFor { activity.findViewById<View>(R.id.tv_external_link)?.isShown == true }

        tap(activity.findViewById<View>(R.id.tv_external_link))

        // Passes only if the tap leaves the profile as the current destination and the activity is
        // not finishing, so a link no app can open must not close the screen.
        waitFor { destination == R.id.userDetailsFragment && !activity.isFinishing }
    }

    // ---- unblock from a profile, phone contacts and SMS invites, Facebook friends, partners, connections ----

    @Test
    fun aBlockedUserIsUnblockedFromTheirProfile() {
        // Blocks user 4 in the backend first, so the blocked accounts list shows that user.
        state.block(ana, 4L)
        // Goes straight to the me screen through the global action; settings is then reached
        // through its floating button.
        activity.navController.navigate(com.rentetor.rentetor.NavGraphDirections.actionGlobalMeFragment())
        waitFor { destination == R.id.meFragment && activity.findViewById<View>(R.id.btn_fab)?.isShown == true }
        tap(activity.findViewById<View>(R.id.btn_fab))
        waitFor { destination == R.id.settingsFragment }
        tap(activity.findViewById<View>(R.id.btn_blocked_accounts))
        waitFor { destination == R.id.blockedAccounts }
        tap(text("Alice Martin"))
        waitFor { destination == R.id.userDetailsFragment }

        // The lambda looks the button up again on every call instead of holding one view instance.
        val relationAction = { activity.findViewById<TextView>(R.id.btn_user_relation_action) }
        // The label is compared with the literal "Unblock", so the check depends on the default
        // English strings.
        waitFor { relationAction()?.isShown == true && relationAction().text == "Unblock" }
        tap(relationAction())
        confirmDialog()
        waitFor { (ana.id to 4L) !in state.blocks }
        // After unblocking, the button's label must change away from Unblock.
        waitFor { relationAction().text != "Unblock" }
    }

    @Test
    fun phoneContactsOnRentetorAreAddedAndTheOthersMarkedInvited() {
        // Grants the contacts permission and registers PhoneBook under the contacts authority, so
        // the app's ContactsContract queries are answered with its two fixed rows.
        shadowOf(activity.application).grantPermissions(Manifest.permission.READ_CONTACTS)
        Robolectric.setupContentProvider(PhoneBook::class.java, ContactsContract.AUTHORITY)
        openCommunity()
        tap(activity.findViewById<View>(R.id.btn_toolbar_contacts))
        waitFor { destination == R.id.contactsFragment }
        confirmDialog() // consent to the upload of the phone book
        // Both fixed numbers must reach the signed-in user's uploaded phonebook in the backend.
        waitFor { ana.phonebook.containsAll(listOf("+33612345678", "+33611111111")) }

        // The backend matches the uploaded numbers; the screen shows its matches when opened again.
        activity.onBackPressed()
        waitFor { destination == R.id.community }
        tap(activity.findViewById<View>(R.id.btn_toolbar_contacts))
        waitFor { destination == R.id.contactsFragment }
        // row climbs from the matched name to the row holding tv_primary_action; tapping it sends
        // a request to user 4.
        tap(row("Alice Martin").findViewById<View>(R.id.tv_primary_action))
        waitFor { state.request(ana.id, 4L) != null }

        // The contact the backend does not know opens an invite screen; sending stores that
        // contact's lookup key in preferences as already invited.
        tap(text("Zoe Petit"))
        waitFor { activity.findViewById<View>(R.id.btn_send).isShown }
        tap(activity.findViewById<View>(R.id.btn_send))
        waitFor { Injection.providePreferenceStorage(activity).contactLookupsAlreadyInvitedToRentetor == setOf("zoe-key") }
    }

    @Test
    fun aPhoneContactNotOnRentetorIsInvitedFromTheHub() {
        shadowOf(activity.application).grantPermissions(Manifest.permission.READ_CONTACTS)
        Robolectric.setupContentProvider(PhoneBook::class.java, ContactsContract.AUTHORITY)
        // Consent is set directly in preferences, so the hub loads contacts without the upload
        // consent dialog that the previous test confirms.
        Injection.providePreferenceStorage(activity).hasUserConsentedToContactsUpload = true
        openCommunity()
        waitFor { // the contacts carousel, the hub's last row, scrolled to its end: the contacts not on Rentetor
            // rv_items is the hub's vertical list. Its last child is taken as the contacts
            // carousel, which is scrolled to its last item on every poll until the name appears.
            val rows = activity.findViewById<ViewGroup>(R.id.rv_items)
            (rows.getChildAt(rows.childCount - 1) as? androidx.recyclerview.widget.RecyclerView)?.run { scrollToPosition(adapter!!.itemCount - 1) }
            findText("Zoe Petit") != null
        }
        val zoe = card("Zoe Petit")
        assertNull(findText(activity.getString(R.string.generic_loading), view = zoe)) // nothing loads on her card

        repeat(3) { // the SMS composer opens on each tap, also once she is marked invited
            tap(card("Zoe Petit").findViewById<View>(R.id.tv_request_status))
            // Each tap must start an activity whose data is an sms: URI with the contact's number.
            // nextStartedActivity consumes the started activity, so every round checks a fresh
            // start.
            waitFor { shadowOf(activity).nextStartedActivity?.data == Uri.parse("sms:+33611111111") }
        }
        // Three taps still leave a set holding that one lookup key.
        waitFor { Injection.providePreferenceStorage(activity).contactLookupsAlreadyInvitedToRentetor == setOf("zoe-key") }
    }

    @Test
    fun facebookFriendsAskToConnectAndHandTheLoginToFacebook() {
        openCommunity()
        tap(activity.findViewById<View>(R.id.btn_toolbar_facebook))
        waitFor { destination == R.id.facebookTotalFriendsFragment }
        waitFor { activity.findViewById<View>(R.id.cl_facebook_connect).isShown }

        tap(activity.findViewById<View>(R.id.btn_connect))
        // The connect button starts Facebook's login activity for a result; peek leaves it queued
        // rather than consuming it.
        waitFor { shadowOf(activity).peekNextStartedActivityForResult()?.intent?.component?.className == "com.facebook.FacebookActivity" }
    }

    @Test
    fun thePartnersListShowsAPartnerTypeAndFollowsOne() {
        openCommunity()
        tap(activity.findViewById<View>(R.id.btn_toolbar_partners))
        waitFor { destination == R.id.partners }

        tap(activity.findViewById<TabLayout>(R.id.ll_tab_layout).getTabAt(3)!!.view) // influencers
        // Following from this list records the same (follower, followed) pair as following from
        // the hub.
        tap(row("Night Owl").findViewById<View>(R.id.tv_primary_action))
        waitFor { (ana.id to 2L) in state.follows }
        assertNull(findText("Paris Gourmet")) // a magazine
    }

    @Test
    fun myConnectionsListWhoFollowsMeAndWhomIFollow() {
        // Seeds a follow of the signed-in user by user 3 and a follow by the signed-in user of
        // partner 2, stamped in seconds. The two tab checks below expect followers on tab 1 and
        // followed accounts on tab 2.
        state.follows[3L to ana.id] = System.currentTimeMillis() / 1000
        state.follows[ana.id to 2L] = System.currentTimeMillis() / 1000
        openCommunity()
        tap(activity.findViewById<View>(R.id.btn_toolbar_friends))
        waitFor { destination == R.id.connectionsFragment }

        // getTabAt(1) is the second tab; the !! fails the test if the layout has fewer tabs.
        tap(activity.findViewById<TabLayout>(R.id.tb_friends_selector).getTabAt(1)!!.view)
        text("Sleep Well")
        tap(activity.findViewById<TabLayout>(R.id.tb_friends_selector).getTabAt(2)!!.view)
        text("Night Owl")
    }

    @Test
    fun aFriendsConnectionsListTheirFriendsAndOursInCommon() {
        // Befriending both 4 and 5, who are friends of each other in the seed, gives user 4 and
        // the signed-in user a friend in common.
        befriend(4L)
        befriend(5L)
        openProfileBySearch("Alice", "Alice Martin")
        waitFor { activity.findViewById<View>(R.id.card_connections)?.isShown == true }

        tap(activity.findViewById<View>(R.id.card_connections))
        waitFor { destination == R.id.connectionsFragment }
        // connectionsTab limits the search to one page, so the same name on another laid-out page
        // does not satisfy the wait.
        waitFor { connectionsTab(1)?.let { findText("Bob Durand", view = it) } != null } // their friends
        tap(activity.findViewById<TabLayout>(R.id.tb_friends_selector).getTabAt(1)!!.view)
        // After the tab switch the same name must appear on the mutual-friends page, whose item id
        // is 5.
        waitFor { connectionsTab(5)?.let { findText("Bob Durand", view = it) } != null } // ours in common
    }

    @Test
    fun aPartnersConnectionsListItsFollowers() {
        // User 5 follows partner 2, so the partner's connections list that follower.
        state.follows[5L to 2L] = System.currentTimeMillis() / 1000
        openProfileBySearch("Night", "Night Owl")
        waitFor { activity.findViewById<View>(R.id.card_connections)?.isShown == true }

        tap(activity.findViewById<View>(R.id.card_connections))
        waitFor { destination == R.id.connectionsFragment }
        waitFor { connectionsTab(2)?.let { findText("Bob Durand", view = it) } != null } // its followers
    }

    /** The page of the connections tab with ConnectionsAdapter's [itemId] (1 their friends, 2 their followers, 5 mutual friends). */
    private fun connectionsTab(itemId: Int): View? =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_main)!!.childFragmentManager.primaryNavigationFragment
            ?.childFragmentManager?.findFragmentByTag("f$itemId")?.view

    /** The device's phone book: Alice's number, which the backend knows, and Zoe's, which it does not. */
    class PhoneBook : ContentProvider() {
        /**
         * Each row is id, display name, lookup key and number. The lookup key is what the app
         * stores for an invited contact, as the preference checks above show.
         */
        private val contacts = listOf(listOf(1L, "Alice M.", "alice-key", "+33612345678"), listOf(2L, "Zoe Petit", "zoe-key", "+33611111111"))
        override fun onCreate() = true
        /**
         * Builds a cursor with exactly the requested columns, so projection must be non-null.
         * Selection, args and order are ignored, and both rows are returned for every query.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?): Cursor =
            MatrixCursor(projection!!).apply {
                contacts.forEach { (id, name, key, number) ->
                    addRow(projection.map {
                        when (it) {
                            ContactsContract.Data._ID -> id
                            ContactsContract.Data.DISPLAY_NAME -> name
                            ContactsContract.Data.LOOKUP_KEY -> key
                            ContactsContract.Data.DATA1 -> number
                            // Every number is reported as a mobile phone, and any other requested
                            // column gets null.
                            ContactsContract.Data.DATA2 -> ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE
                            else -> null
                        }
                    })
                }
            }
        /**
         * There is no MIME type, and writes change nothing: no uri is returned and zero rows are
         * affected.
         */
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    /** Later test classes find the WorkManager that androidx.startup started. */
    @After
    fun stopWorkManager() = WorkManagerImpl.setDelegate(null)

    /** The list row that shows [name] (the nearest view around it holding a relation button). */
    private fun row(name: String): View {
        val label = text(name)
        // Climbs from the label through its parents to the first ancestor that contains a
        // tv_primary_action view; first throws if none does.
        return generateSequence(label.parent as? View) { it.parent as? View }.first { it.findViewById<View>(R.id.tv_primary_action) != null }
    }

    // ---- helpers ----

    private fun openCommunity() {
        tap(activity.findViewById<View>(R.id.community))
        // Both the hub's tab and its destination share the id R.id.community.
        waitFor { destination == R.id.community }
    }

    /** The carousel card (its top_parent) that shows [name]. */
    private fun card(name: String): View {
        var found: View? = null
        // The lookup runs inside the wait, so it is retried until the label is shown and an
        // ancestor with id top_parent exists; found is then non-null.
        waitFor {
            found = findText(name)?.let { label ->
                generateSequence(label.parent as? View) { it.parent as? View }.firstOrNull { it.id == R.id.top_parent }
            }
            found != null
        }
        return found!!
    }

    private fun openProfileBySearch(query: String, name: String) {
        openCommunity()
        // Same route as the search test: the action button, the query, then a tap on the exact
        // name in the results.
        tap(activity.findViewById<View>(R.id.btn_action))
        waitFor { destination == R.id.globalUserSearchFragment }
        activity.findViewById<EditText>(R.id.et_search).setText(query)
        tap(text(name))
        waitFor { destination == R.id.userDetailsFragment }
    }

    /** Opens the profile's options sheet and taps [option]. */
    private fun chooseOption(option: Int) {
        waitFor { activity.findViewById<View>(R.id.fl_more_button)?.isShown == true }
        tap(activity.findViewById<View>(R.id.fl_more_button))
        // The option can be in a bottom sheet or in the activity, so findViewInWindows checks the
        // latest showing dialog first.
        waitFor { findViewInWindows(option) != null }
        tap(findViewInWindows(option)!!)
        // Idles 500 ms after the tap before the caller goes on, for example to confirmDialog.
        idleFor(500)
    }

    private fun befriend(id: Long) {
        // Builds a friendship as the app would: a request from the signed-in user to id, accepted
        // by that user.
        state.requestFriend(ana, id)
        state.acceptRequest(state.user(id), ana.id)
    }

    private fun confirmDialog() {
        // Waits for a showing dialog, then taps its positive button whether it is an AppCompat or
        // a platform AlertDialog; any other dialog fails the test.
        waitFor { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.isShowing == true }
        when (val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()) {
            is androidx.appcompat.app.AlertDialog -> tap(dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE))
            is android.app.AlertDialog -> tap(dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE))
            else -> error("no alert dialog: $dialog")
        }
    }

    /** A view with [id] in any window (the activity's or a bottom sheet's). */
    private fun findViewInWindows(id: Int): View? =
        org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(id)?.takeIf { it.isShown }
            ?: activity.findViewById<View>(id)?.takeIf { it.isShown }

    private fun textContaining(text: String): View {
        // Waits for a partial match, then searches again to return the view.
        waitFor { findText(text, exact = false) != null }
        return findText(text, exact = false)!!
    }

    private fun text(text: String): View {
        // Waits for an exact match, then searches again to return the view.
        waitFor { findText(text) != null }
        return findText(text)!!
    }

    private fun findText(text: String, exact: Boolean = true, view: View = activity.window.decorView): View? {
        // Depth-first from the decor view. A hidden view cuts off its whole subtree, and the first
        // match in child order wins.
        if (!view.isShown) return null
        // EditText is excluded so a typed query never matches itself; exact compares the whole
        // text, otherwise a substring is enough.
        if (view is TextView && view !is EditText && (if (exact) view.text.toString() == text else view.text.contains(text))) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findText(text, exact, view.getChildAt(i))?.let { return it }
        return null
    }

    private fun waitFor(condition: () -> Boolean) {
        // stackTrace[1] is the caller of waitFor, so a failure names the test line along with a
        // screen dump when idleUntil returns false.
        assertTrue("${Throwable().stackTrace[1]}\n" + describeScreen(activity), idleUntil(done = condition))
        // After the condition holds, it idles another 200 ms before the next step.
        idleFor(200)
    }
}
