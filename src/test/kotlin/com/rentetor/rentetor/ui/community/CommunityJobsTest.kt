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

    private fun text(text: String): View {
        waitFor { findText(text) != null }
        return findText(text)!!
    }

    private fun findText(text: String, view: View = activity.window.decorView): View? {
        if (!view.isShown) return null
        if (view is TextView && view !is EditText && view.text.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findText(text, view.getChildAt(i))?.let { return it }
        return null
    }

    private fun waitFor(condition: () -> Boolean) {
        assertTrue(describeScreen(activity), idleUntil(done = condition))
        idleFor(200)
    }
}
