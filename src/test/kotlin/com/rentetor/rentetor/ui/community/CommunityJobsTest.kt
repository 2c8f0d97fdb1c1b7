package com.rentetor.rentetor.ui.community

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import backend.BackendServer
import backend.BackendState
import backend.Post
import com.rentetor.rentetor.MainActivity
import com.rentetor.rentetor.R
import com.rentetor.rentetor.describeScreen
import com.rentetor.rentetor.idleFor
import com.rentetor.rentetor.idleUntil
import com.rentetor.rentetor.launchSignedIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The community jobs as a signed-in user (Ana) goes through them from MainActivity, against the
 * backend stand-in and its seed: Alice and Bob (private, friends of each other), three public partners.
 */
@RunWith(RobolectricTestRunner::class)
class CommunityJobsTest {

    private lateinit var activity: MainActivity
    private lateinit var state: BackendState
    private val ana get() = state.users.values.first { it.email == "ana@example.com" }

    private val destination: Int?
        get() = activity.navController.currentDestination?.id

    @Before
    fun signIn() {
        BackendServer.startShared().reset()
        activity = launchSignedIn().get()
        state = BackendServer.startShared().state
    }

    @Test
    fun theHubSuggestsUsersAndAddsOneAsAFriend() {
        openCommunity()
        card("Alice Martin").findViewById<View>(R.id.tv_primary_action).performClick()

        waitFor { state.request(ana.id, 4L) != null }
    }

    @Test
    fun anIncomingRequestIsAcceptedFromTheHub() {
        state.requestFriend(state.user(5L), ana.id)
        openCommunity()
        card("Bob Durand").findViewById<View>(R.id.tv_primary_action).performClick()

        waitFor { state.friendship(ana.id, 5L) != null }
        assertNull(state.request(5L, ana.id))
    }

    @Test
    fun anIncomingRequestIsRejectedFromTheHub() {
        state.requestFriend(state.user(5L), ana.id)
        openCommunity()
        card("Bob Durand").findViewById<View>(R.id.tv_secondary_action).performClick()

        waitFor { state.request(5L, ana.id) == null }
        assertNull(state.friendship(ana.id, 5L))
    }

    @Test
    fun aSuggestionIsDismissed() {
        openCommunity()
        card("Alice Martin").findViewById<View>(R.id.tv_secondary_action).performClick()

        waitFor { (ana.id to 4L) in state.rejectedSuggestions }
    }

    @Test
    fun aPartnerIsFollowedFromTheHub() {
        openCommunity()
        card("Night Owl").findViewById<View>(R.id.tv_primary_action).performClick()

        waitFor { (ana.id to 2L) in state.follows }
    }

    @Test
    fun searchingAUserOpensTheProfileAndKeepsItInTheRecentSearches() {
        openCommunity()
        activity.findViewById<View>(R.id.btn_action).performClick()
        waitFor { destination == R.id.globalUserSearchFragment }

        activity.findViewById<EditText>(R.id.et_search).setText("Bob")
        text("Bob Durand").performClick()
        waitFor { destination == R.id.userDetailsFragment }

        activity.onBackPressed()
        waitFor { destination == R.id.globalUserSearchFragment }
        activity.findViewById<EditText>(R.id.et_search).setText("")
        waitFor { findText("Bob Durand") != null }
    }

    @Test
    fun aFriendsProfileShowsTheirExperiences() {
        state.requestFriend(ana, 4L)
        state.acceptRequest(state.user(4L), ana.id)
        state.posts += Post(state.newId(), "post-alice-1", 4L, 1L, "Best croissants in town", System.currentTimeMillis())
        openCommunity()
        card("Alice Martin").performClick()

        waitFor { destination == R.id.userDetailsFragment }
        waitFor { findText("Best croissants in town") != null }
    }


    @Test
    fun theFriendsListShowsMyFriends() {
        befriend(4L)
        openCommunity()
        activity.findViewById<View>(R.id.btn_toolbar_friends).performClick()

        waitFor { destination == R.id.connectionsFragment }
        text("Alice Martin")
    }

    @Test
    fun theRequestsListShowsIncomingRequests() {
        state.requestFriend(state.user(5L), ana.id)
        openCommunity()
        activity.findViewById<View>(R.id.btn_toolbar_requests).performClick()

        waitFor { destination == R.id.requestsFragment }
        text("Bob Durand")
    }

    @Test
    fun theSuggestionsListShowsSuggestedUsers() {
        openCommunity()
        activity.findViewById<View>(R.id.btn_toolbar_suggestions).performClick()

        waitFor { destination == R.id.friendsSuggestionsFragment }
        text("Bob Durand")
    }

    @Test
    fun theMutualFriendsOfAProfileAreListed() {
        befriend(4L)
        state.requestFriend(state.user(5L), ana.id)
        openCommunity()
        card("Bob Durand").performClick()
        waitFor { destination == R.id.userDetailsFragment }

        textContaining("Alice Martin").performClick()
        waitFor { destination == R.id.friendsMutualListFragment }
        text("Alice Martin")
    }

    @Test
    fun aUserIsBlockedFromTheProfileOptionsThenUnblocked() {
        befriend(4L)
        openCommunity()
        card("Alice Martin").performClick()
        waitFor { destination == R.id.userDetailsFragment }

        activity.findViewById<View>(R.id.fl_more_button).performClick()
        waitFor { findViewInWindows(R.id.button_block) != null }
        findViewInWindows(R.id.button_block)!!.performClick()
        confirmDialog()
        waitFor { (ana.id to 4L) in state.blocks }

        waitFor { activity.findViewById<View>(R.id.btn_user_relation_action)?.isShown == true }
        activity.findViewById<View>(R.id.btn_user_relation_action).performClick()
        confirmDialog()
        waitFor { (ana.id to 4L) !in state.blocks }
    }

    @Test
    fun myProfileIsSharedFromTheSuggestionsInvite() {
        openCommunity()
        val carousel = generateSequence(card("Alice Martin").parent as? View) { it.parent as? View }
            .first { it is androidx.recyclerview.widget.RecyclerView } as androidx.recyclerview.widget.RecyclerView
        carousel.scrollToPosition(carousel.adapter!!.itemCount - 1)
        waitFor { carousel.findViewById<View>(R.id.btn_invite)?.isShown == true }
        carousel.findViewById<View>(R.id.btn_invite).performClick()

        waitFor { destination == R.id.shareProfileFragment }
        text("@" + ana.identifier)
    }

    // ---- helpers ----

    private fun openCommunity() {
        activity.findViewById<View>(R.id.community).performClick()
        waitFor { destination == R.id.community }
    }

    /** The carousel card (its top_parent) that shows [name]. */
    private fun card(name: String): View {
        var found: View? = null
        waitFor {
            found = findText(name)?.let { label ->
                generateSequence(label.parent as? View) { it.parent as? View }.firstOrNull { it.id == R.id.top_parent }
            }
            found != null
        }
        return found!!
    }

    private fun befriend(id: Long) {
        state.requestFriend(ana, id)
        state.acceptRequest(state.user(id), ana.id)
    }

    private fun confirmDialog() {
        waitFor { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.isShowing == true }
        when (val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()) {
            is androidx.appcompat.app.AlertDialog -> dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
            is android.app.AlertDialog -> dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
            else -> error("no alert dialog: $dialog")
        }
    }

    /** A view with [id] in any window (the activity's or a bottom sheet's). */
    private fun findViewInWindows(id: Int): View? =
        org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(id)?.takeIf { it.isShown }
            ?: activity.findViewById<View>(id)?.takeIf { it.isShown }

    private fun textContaining(text: String): View {
        waitFor { findText(text, exact = false) != null }
        return findText(text, exact = false)!!
    }

    private fun text(text: String): View {
        waitFor { findText(text) != null }
        return findText(text)!!
    }

    private fun findText(text: String, exact: Boolean = true, view: View = activity.window.decorView): View? {
        if (!view.isShown) return null
        if (view is TextView && view !is EditText && (if (exact) view.text.toString() == text else view.text.contains(text))) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findText(text, exact, view.getChildAt(i))?.let { return it }
        return null
    }

    private fun waitFor(condition: () -> Boolean) {
        assertTrue(describeScreen(activity), idleUntil(done = condition))
        idleFor(200)
    }
}
