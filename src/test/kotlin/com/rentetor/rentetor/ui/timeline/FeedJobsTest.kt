/*
 * Runs the feed's user journeys end to end. Each test launches MainActivity signed in and seeds
 * content by calling the backend's HTTP API through OkHttp, either as the signed-in user or as
 * freshly registered other users. It then drives the UI and checks both what is shown and what the
 * API reports. The screen helpers walk the visible view tree to find text views and climb to the
 * row that holds them. refresh, clickPopupMenuItem and confirmLatestDialog reach into
 * SwipeRefreshLayout, the window manager and Robolectric's dialog shadow to act as a user would.
 * Data seeded after launch only shows once the screen reloads, which is why those tests pull to
 * refresh before polling.
 */
package com.rentetor.rentetor.ui.timeline

import android.content.DialogInterface
import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import androidx.core.content.FileProvider
import com.rentetor.rentetor.ui.map.grantLocationInParis
import java.io.File
import org.robolectric.Robolectric
import com.rentetor.rentetor.ui.experiences.AddEditExperienceFragmentArgs
import com.rentetor.rentetor.ui.place_details.photos_gallery.PhotosGalleryListFragmentArgs
import org.robolectric.Shadows.shadowOf
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import backend.BackendServer
import com.google.firebase.auth.FirebaseAuth
import com.rentetor.rentetor.MainActivity
import com.rentetor.rentetor.R
import com.rentetor.rentetor.describeScreen
import com.rentetor.rentetor.idleFor
import com.rentetor.rentetor.idleUntil
import com.rentetor.rentetor.launchSignedIn
import com.rentetor.rentetor.tap
import com.rentetor.rentetor.ui.user_experiences.UserExperiencesFragment
import com.rentetor.rentetor.ui.user_experiences.UserExperiencesFragmentArgs
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.util.UUID

/** The feed's jobs, each from MainActivity as a signed-in user against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class FeedJobsTest {

    /**
     * This is the comment text of a post by account 1. Following account 1 brings it into the
     * feed, and postId finds the post by this exact text.
     */
    private val soup = "The best onion soup in town"

    @Test
    fun browseThePagedFeedAndRefreshIt() {
        val activity = launchSignedIn().get()
        // The post must be absent before the follow, so its later appearance shows that the follow
        // plus the refresh brought it in.
        assertFalse(describeScreen(activity).contains(soup))

        // Following an account brings its experiences into the feed at the next pull to refresh.
        api("POST", "follow/1")
        refresh(activity)

        // Polls until a shown, non-editable text view holds the soup comment.
        assertTrue(describeScreen(activity), idleUntil { textView(activity, soup) != null })
        assertTrue(describeScreen(activity).contains("Fresh sushi, friendly staff"))
    }

    @Test
    fun likeAndUnlikeAPost() {
        val activity = feedWithSoup()
        // The post id is read from the API so the like can be checked on the server, not only in
        // the row.
        val postId = postId(soup)

        tap(item(activity, soup).findViewById<View>(R.id.fl_like))
        // user_liked is read with the signed-in user's token, so it reflects this user's own like.
        assertTrue(idleUntil { post(postId).getBoolean("user_liked") })

        // The pause keeps the second tap a separate action, taken after the first like has
        // settled.
        idleFor(500)
        // The row is looked up again with item(), because the feed may have redrawn it after the
        // like.
        tap(item(activity, soup).findViewById<View>(R.id.fl_like))
        assertTrue(idleUntil { !post(postId).getBoolean("user_liked") })
    }

    @Test
    fun saveAPostsPlaceAsATryout() {
        val activity = feedWithSoup()

        tap(item(activity, soup).findViewById<View>(R.id.fl_reminder))

        // The reminders response is matched as raw JSON text against the place's name, so its
        // exact structure doesn't matter.
        assertTrue(idleUntil { data(api("GET", "reminders")).toString().contains("Le Petit Bistrot") })
    }

    @Test
    fun deleteMyPost() {
        val activity = launchSignedIn().get()
        // The post is created through the API with the signed-in user's token, so it belongs to
        // that user and its options include delete.
        api("POST", "timeline/newevent", mapOf("place_id" to "2", "comment" to "My own sushi notes"))
        refresh(activity)
        assertTrue(idleUntil { textView(activity, "My own sushi notes") != null })

        // The options button opens a popup menu. Delete then asks for confirmation, and the pause
        // lets that dialog appear before confirmLatestDialog reads it.
        tap(item(activity, "My own sushi notes").findViewById<View>(R.id.btn_post_options))
        clickPopupMenuItem(R.id.mi_delete)
        idleFor(300)
        confirmLatestDialog()

        // On the server, this user's experiences list must be empty.
        assertTrue(idleUntil { (data(api("GET", "timeline/user/experiences")) as JSONArray).length() == 0 })
        // On screen, the row disappears once the feed drops the deleted post.
        assertTrue(idleUntil { textView(activity, "My own sushi notes") == null })
    }

    @Test
    fun reportAPostThenBlockItsAuthor() {
        val activity = feedWithSoup()
        val postId = postId(soup)

        tap(item(activity, soup).findViewById<View>(R.id.btn_post_options))
        clickPopupMenuItem(R.id.mi_report)
        // The report screen is a destination of its own, so its view comes from currentFragment,
        // which returns the nav host's last child fragment.
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.reportBottomSheetDialogFragment })
        val sheet = currentFragment(activity).requireView()
        tap(sheet.findViewById<View>(R.id.cv_inapropriate_btn))
        // Choosing the inappropriate category reveals the finer categories. The next option is
        // waited for before it is tapped.
        assertTrue(idleUntil { sheet.findViewById<View>(R.id.cv_violence_hatred_btn).isShown })
        tap(sheet.findViewById<View>(R.id.cv_violence_hatred_btn))
        idleFor(200)
        tap(sheet.findViewById<View>(R.id.btn_send_report))
        // After the report is sent, the sheet offers to block the post's author.
        assertTrue(idleUntil { sheet.findViewById<View>(R.id.cv_block_btn).isShown })
        tap(sheet.findViewById<View>(R.id.cv_block_btn))
        idleFor(300)
        // Blocking asks for confirmation in a dialog.
        confirmLatestDialog()

        // The blocks list is matched as raw JSON text against the author's display name.
        assertTrue(idleUntil { data(api("GET", "blocks")).toString().contains("Paris Gourmet") })
        // The author's experiences leave my feed.
        assertTrue(idleUntil { (data(api("GET", "timeline/global/experiences")) as JSONArray).length() == 0 })
        assertFalse(postId.isEmpty())
    }

    @Test
    fun seeWhoLikedAPost() {
        val activity = feedWithSoup()
        // otherUser registers a brand-new account, so its likes and comments never collide with
        // those of earlier tests.
        val bob = otherUser("Bob")
        // The like is sent with the other user's token, so the count shown comes from someone
        // other than the signed-in user.
        api("POST", "timeline/${postId(soup)}/like", bearer = bob.token)
        // The feed shows the like once it is pulled again.
        refresh(activity)
        assertTrue(describeScreen(activity), idleUntil { textView(activity, "1 like") != null })

        // Tapping the likes total opens the list of users who liked the post, and the other user's
        // name must appear there.
        tap(item(activity, soup).findViewById<View>(R.id.fl_total_likes))

        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.totalLikesFragment })
        assertTrue(describeScreen(activity), idleUntil { textView(activity, bob.name) != null })
    }

    @Test
    fun stepThroughTheExperiencesAtOnePlace() {
        val activity = launchSignedIn().get()
        val bob = otherUser("Bob")
        val carol = otherUser("Carol")
        // Two other users each post an experience about place 3.
        api("POST", "timeline/newevent", mapOf("place_id" to "3", "comment" to "Bob slept well"), bob.token)
        api("POST", "timeline/newevent", mapOf("place_id" to "3", "comment" to "Carol slept badly"), carol.token)

        // The arguments are the friends mode, place 3, the user to start on, and the ordered ids
        // the previous and next buttons step through. With [first, second], next moves from the
        // first user's post to the second's, and previous moves back.
        activity.navController.navigate(
            R.id.userExperiences,
            UserExperiencesFragmentArgs(UserExperiencesFragment.MODE_FRIENDS, 3, bob.id, longArrayOf(bob.id, carol.id)).toBundle()
        )
        assertTrue(describeScreen(activity), idleUntil { textView(activity, "Bob slept well") != null })
        // Only the starting user's experience shows at first.
        assertFalse(describeScreen(activity).contains("Carol slept badly"))

        tap(activity.findViewById<View>(R.id.btn_next_experience))
        assertTrue(describeScreen(activity), idleUntil { textView(activity, "Carol slept badly") != null })
        tap(activity.findViewById<View>(R.id.btn_previous_experience))
        assertTrue(describeScreen(activity), idleUntil { textView(activity, "Bob slept well") != null })
    }

    @Test
    fun pullToRefreshTheExperiencesOfTheSameFriend() {
        val activity = launchSignedIn().get()
        val bob = otherUser("Bob")
        api("POST", "timeline/newevent", mapOf("place_id" to "3", "comment" to "Bob slept well"), bob.token)
        activity.navController.navigate(
            R.id.userExperiences,
            UserExperiencesFragmentArgs(UserExperiencesFragment.MODE_FRIENDS, 3, bob.id, longArrayOf(bob.id)).toBundle()
        )
        assertTrue(describeScreen(activity), idleUntil { textView(activity, "Bob slept well") != null })

        // A post added after the screen has loaded only shows after a refresh. Here refresh finds
        // the swipe layout inside UserExperiencesFragment, because it searches whatever fragment
        // is current.
        api("POST", "timeline/newevent", mapOf("place_id" to "3", "comment" to "Bob came back"), bob.token)
        refresh(activity)

        assertTrue(describeScreen(activity), idleUntil { textView(activity, "Bob came back") != null })
    }

    @Test
    fun viewPhotosFullScreenAndInAGallery() {
        val activity = feedWithSoup()

        // ViewPager2 keeps an internal RecyclerView as its first child. Its first item view is
        // tapped once it has been laid out.
        val pager = item(activity, soup).findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.vp_event_experience_photo)
        assertTrue(idleUntil { (pager.getChildAt(0) as RecyclerView).childCount > 0 })
        tap((pager.getChildAt(0) as RecyclerView).getChildAt(0))

        assertTrue(describeScreen(activity), idleUntil { activity.navController.currentDestination?.id == R.id.photosGalleryPagerFragment })
        // This post has one photo, so the pager's counter must read 1/1.
        assertTrue(describeScreen(activity), idleUntil { textViewById(activity, R.id.tv_current_page_of_total)?.text?.toString() == "1/1" })

        // The grid of a place's photos (opened from place details, not in the build here, with the
        // arguments it passes) opens the full-screen pager on the photo tapped.
        val photos = arrayOf("a.png", "b.png", "c.png").map { BackendServer.startShared().url + "files/" + it }.toTypedArray()
        // The grid is opened with three file URLs on the same server, passed as its arguments.
        activity.navController.navigate(R.id.photosGalleryListFragment, PhotosGalleryListFragmentArgs(photos).toBundle())
        // This is a lambda so that each poll finds the grid again, since the view doesn't exist
        // until the navigation has finished.
        val grid = { activity.findViewById<RecyclerView>(R.id.rv_photos) }
        assertTrue(idleUntil { grid()?.isShown == true && grid().childCount == 3 })
        // The tap goes to the second cell, index 1, so the pager opens on that photo, shown
        // one-based as 2/3. One right arrow then gives 3/3.
        tap(grid().getChildAt(1).findViewById<View>(R.id.iv_photo))
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.photosGalleryPagerFragment })
        assertTrue(describeScreen(activity), idleUntil { textViewById(activity, R.id.tv_current_page_of_total)?.text?.toString() == "2/3" })
        tap(activity.findViewById<View>(R.id.fl_arrow_right))
        assertTrue(idleUntil { textViewById(activity, R.id.tv_current_page_of_total)?.text?.toString() == "3/3" })
    }

    @Test
    fun editMyExperience() {
        val activity = launchSignedIn().get()
        // This is a lambda so that each poll asks the API again.
        val mine = { (data(api("GET", "timeline/user/experiences")) as JSONArray) }
        api("POST", "timeline/newevent", mapOf("place_id" to "1", "comment" to "First notes"))
        refresh(activity)
        assertTrue(idleUntil { textView(activity, "First notes") != null })

        // Edit it from the feed.
        tap(item(activity, "First notes").findViewById<View>(R.id.btn_post_options))
        clickPopupMenuItem(R.id.mi_edit)
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.addEditExperienceFragment })
        // The editor opens pre-filled with the post's current comment.
        assertTrue(idleUntil { activity.findViewById<EditText>(R.id.et_comment)?.text?.toString() == "First notes" })
        activity.findViewById<EditText>(R.id.et_comment).setText("Second thoughts")
        // The post button may not be enabled right after setText, so it is polled before the tap.
        assertTrue(idleUntil { activity.findViewById<View>(R.id.btn_post).isEnabled })
        tap(activity.findViewById<View>(R.id.btn_post))
        // The first entry of the user's experiences is the one created above.
        assertTrue(idleUntil { mine().getJSONObject(0).getString("comment") == "Second thoughts" })
        // Saving returns to the feed.
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.timelineFragment })
    }

    // ---- post details: comments ----

    @Test
    fun openAPostAndReadItsPagedComments() {
        val activity = feedWithSoup()
        val bob = otherUser("Bob")
        val postId = postId(soup)
        // More than one page (20) of comments.
        for (i in 1..25) api("POST", "timeline/subevent/$postId", mapOf("comment" to "Bob says $i"), bob.token)

        // Tapping the post's click area opens post details, where its comments are listed.
        tap(item(activity, soup).findViewById<View>(R.id.fl_post_click_area))
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.postDetails })

        // Comments load one page at a time. Each poll adds the visible "Bob says" texts to the set
        // and scrolls 1000 px further. The set only reaches 25 once later pages have loaded during
        // the scroll. A set is used because the same row is seen on many polls.
        val seen = mutableSetOf<String>()
        assertTrue(describeScreen(activity), idleUntil {
            seen += shownViews(activity).filterIsInstance<TextView>().map { it.text.toString() }.filter { it.startsWith("Bob says ") }
            activity.findViewById<RecyclerView>(R.id.rv_items)?.scrollBy(0, 1000)
            seen.size == 25
        })
    }

    @Test
    fun commentWithAMention() {
        val activity = feedWithSoup()
        val bob = otherUser("Bob")
        val postId = postId(soup)
        // The other user's comment gives the mention search someone to find.
        api("POST", "timeline/subevent/$postId", mapOf("comment" to "Loved it"), bob.token)

        // The comment button opens the post with the comment input ready.
        tap(item(activity, soup).findViewById<View>(R.id.fl_comment))
        assertTrue(idleUntil { activity.findViewById<EditText>(R.id.et_send_comment)?.isShown == true })
        assertTrue(describeScreen(activity), idleUntil { textView(activity, "Loved it") != null })
        val input = activity.findViewById<EditText>(R.id.et_send_comment)
        // The identifier is the lowercased name followed by eight characters of a random UUID, for
        // example "bob" plus eight hex characters. So "@bo" is a prefix of it and brings up the
        // suggestion.
        input.text.append("Agree with @bo")
        // This is a lambda so each poll finds the suggestion again. It only accepts a row whose
        // handle matches this user's identifier exactly.
        val suggestion = { textViewById(activity, R.id.tv_user_identifier)?.takeIf { it.text.toString() == "@${bob.identifier}" } }
        assertTrue(describeScreen(activity), idleUntil { suggestion() != null })
        // itemOrSelf climbs to the suggestion's row, so the tap reaches the row's click handler.
        tap(itemOrSelf(suggestion()!!))
        // Picking a suggestion completes the mention and adds a trailing space after it.
        assertTrue(idleUntil { input.text.toString() == "Agree with @${bob.identifier} " })
        input.text.append("!")
        tap(activity.findViewById<View>(R.id.btn_send_comment))

        // This finds the signed-in user's comment among the post's comments by its leading word.
        val mine = { comments(postId).let { c -> (0 until c.length()).map { c.getJSONObject(it) } }.firstOrNull { it.getString("event_text").startsWith("Agree") } }
        assertTrue(idleUntil { mine() != null })
        assertEquals("Agree with @${bob.identifier} !", mine()!!.getString("event_text"))
        // The mention must be stored as an entity that points to the other user's id. It is
        // matched against JSONObject's compact text form.
        assertTrue(mine()!!.getJSONObject("entities").toString().contains("\"user_id\":${bob.id}"))
        assertTrue(describeScreen(activity), idleUntil { textView(activity, "Agree with @${bob.identifier} !") != null })
        // The input clears once the comment has been sent.
        assertTrue(idleUntil { input.text.isEmpty() })
    }

    @Test
    fun replyToACommentAndLoadTheReplies() {
        val activity = feedWithSoup()
        val bob = otherUser("Bob")
        val carol = otherUser("Carol")
        val postId = postId(soup)
        // The subevent_id from the create response identifies the comment for the replies
        // endpoint.
        val commentId = (data(api("POST", "timeline/subevent/$postId", mapOf("comment" to "Try the cheese"), bob.token)) as JSONObject).getString("subevent_id")
        // Three replies by a third user, so there are more than the details screen shows at first.
        for (i in 1..3) api("POST", "timeline/reply/$commentId", mapOf("reply_text" to "Carol answers $i"), carol.token)

        openPost(activity)
        // The last reply shows; the others load on demand.
        assertTrue(describeScreen(activity), idleUntil { textView(activity, "Carol answers 3") != null })
        // This is checked without polling, because the last reply has already shown and the
        // earlier ones are only loaded on demand.
        assertTrue(textView(activity, "Carol answers 1") == null)
        // checkNotNull fails at once if no "view more" control is shown.
        tap(checkNotNull(textViewById(activity, R.id.tv_view_more)))
        assertTrue(describeScreen(activity), idleUntil { textView(activity, "Carol answers 1") != null && textView(activity, "Carol answers 2") != null })

        // Replying to the comment pre-fills the input with a mention of the comment's author.
        tap(item(activity, "Try the cheese").findViewById<View>(R.id.tv_reply_btn))
        val input = activity.findViewById<EditText>(R.id.et_send_comment)
        assertTrue(idleUntil { input.text.toString() == "@${bob.identifier} " })
        input.text.append("thanks")
        tap(activity.findViewById<View>(R.id.btn_send_comment))

        val replies = { data(api("GET", "timeline/replies/$commentId")).toString() }
        // The reply must reach the server with the mention and the added text joined by the space.
        assertTrue(idleUntil { replies().contains("@${bob.identifier} thanks") })
        assertTrue(describeScreen(activity), idleUntil { textView(activity, "@${bob.identifier} thanks") != null })
    }

    @Test
    fun deleteMyComment() {
        val activity = feedWithSoup()
        val postId = postId(soup)
        // The comment is posted with the signed-in user's token, so it belongs to that user and
        // offers delete.
        api("POST", "timeline/subevent/$postId", mapOf("comment" to "Too salty"))

        openPost(activity)
        assertTrue(describeScreen(activity), idleUntil { textView(activity, "Too salty") != null })
        // commentOption opens the long-press sheet and taps delete, which then asks for
        // confirmation.
        commentOption(activity, "Too salty", R.id.button_delete)
        confirmLatestDialog()

        // The post must end with no comments on the server.
        assertTrue(idleUntil { comments(postId).length() == 0 })
        assertTrue(describeScreen(activity), idleUntil { textView(activity, "Too salty") == null })
    }

    @Test
    fun translateACommentAndShowTheOriginal() {
        val activity = feedWithSoup()
        val bob = otherUser("Bob")
        // The comment is posted by another user, in French.
        api("POST", "timeline/subevent/${postId(soup)}", mapOf("comment" to "Merci pour la soupe"), bob.token)

        openPost(activity)
        assertTrue(describeScreen(activity), idleUntil { textView(activity, "Merci pour la soupe") != null })
        commentOption(activity, "Merci pour la soupe", R.id.button_translation)
        // The translation replaces the original text in the same row instead of adding a second
        // text.
        assertTrue(describeScreen(activity), idleUntil { textView(activity, "Thanks for the soup") != null })
        assertTrue(textView(activity, "Merci pour la soupe") == null)

        // The row now holds the translated text, so it is found by that text. The translation
        // option switches it back.
        commentOption(activity, "Thanks for the soup", R.id.button_translation)
        assertTrue(describeScreen(activity), idleUntil { textView(activity, "Merci pour la soupe") != null })
    }

    @Test
    fun reportAComment() {
        val activity = feedWithSoup()
        val bob = otherUser("Bob")
        // The comment id is kept so the stored report can be matched to this comment.
        val commentId = (data(api("POST", "timeline/subevent/${postId(soup)}", mapOf("comment" to "Buy cheap watches"), bob.token)) as JSONObject).getString("subevent_id")

        openPost(activity)
        assertTrue(describeScreen(activity), idleUntil { textView(activity, "Buy cheap watches") != null })
        commentOption(activity, "Buy cheap watches", R.id.button_report)
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.reportBottomSheetDialogFragment })
        val sheet = currentFragment(activity).requireView()
        tap(sheet.findViewById<View>(R.id.cv_spam_btn))

        // The report is checked in the server's in-memory state. It is keyed by the comment id and
        // the SUB_EVENT type, since the reported item is a comment rather than a post.
        assertTrue(idleUntil { BackendServer.startShared().state.reports.any { it["eventUuid"] == commentId && it["eventType"] == "SUB_EVENT" } })
    }

    private fun openPost(activity: MainActivity) {
        tap(item(activity, soup).findViewById<View>(R.id.fl_post_click_area))
        // check is used instead of assertTrue, so a failure in this helper throws
        // IllegalStateException with the screen's description.
        check(idleUntil { activity.navController.currentDestination?.id == R.id.postDetails }) { describeScreen(activity) }
    }

    /** Long-presses the comment holding [text] and taps [button] in its options sheet. */
    private fun commentOption(activity: MainActivity, text: String, button: Int) {
        // A long press on the comment's row opens its options sheet.
        tap(item(activity, text), longPress = true)
        check(idleUntil { activity.navController.currentDestination?.id == R.id.eventOptionsDialogBottomSheet }) { describeScreen(activity) }
        // The pauses let the sheet lay out before the tap, and let the chosen action start before
        // the caller goes on.
        idleFor(200)
        tap(currentFragment(activity).requireView().findViewById<View>(button))
        idleFor(300)
    }

    // ---- helpers: the screen ----

    private fun feedWithSoup(): MainActivity {
        val activity = launchSignedIn().get()
        // The same follow-and-refresh sequence as the first test, so the soup post is on screen.
        api("POST", "follow/1")
        refresh(activity)
        check(idleUntil { textView(activity, soup) != null }) { describeScreen(activity) }
        return activity
    }

    /** Pulls to refresh, as the user's swipe does. */
    private fun refresh(activity: MainActivity) {
        // The swipe layout is looked up in the current fragment, so this works on any screen that
        // has R.id.swipe_refresh.
        val swipe = currentFragment(activity).requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)
        // The listener is read from SwipeRefreshLayout's private mListener field and called
        // directly, the same callback a swipe gesture ends in. getDeclaredField throws
        // NoSuchFieldException if the field is missing.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // The pause gives the reload time to start before the caller's polling.
        idleFor(300)
    }

    /**
     * The nav host's child fragment manager holds the destinations. The last fragment added is
     * taken as current, and for the report and options sheets it is that sheet.
     */
    private fun currentFragment(activity: MainActivity): Fragment =
        activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
            .childFragmentManager.fragments.last()

    /**
     * This is a lazy sequence, so lookups such as firstOrNull stop walking at the first match.
     */
    private fun shownViews(activity: MainActivity): Sequence<View> = sequence {
        // A sheet or dialog has its own window, so the current fragment's root is walked as well
        // when it differs from the decor view. distinct stops the same root from being walked
        // twice.
        val roots = listOfNotNull(activity.window.decorView, currentFragment(activity).view?.rootView).distinct()
        suspend fun SequenceScope<View>.walk(view: View) {
            // A hidden view cuts off its whole subtree, since isShown is false for every
            // descendant of a hidden view.
            if (!view.isShown) return
            yield(view)
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        roots.forEach { walk(it) }
    }

    private fun textView(activity: MainActivity, text: String): TextView? =
        shownViews(activity).filterIsInstance<TextView>().firstOrNull { it !is EditText && it.text.toString().contains(text) }

    private fun textViewById(activity: MainActivity, id: Int): TextView? =
        shownViews(activity).filterIsInstance<TextView>().firstOrNull { it.id == id }

    /** The list row holding [text]. */
    private fun item(activity: MainActivity, text: String): View = itemOrSelf(checkNotNull(textView(activity, text)) { describeScreen(activity) })

    private fun itemOrSelf(view: View): View {
        var v = view
        // The climb stops below the RecyclerView and returns the row. A view that is not inside
        // any list climbs to its root instead.
        while (v.parent is View && v.parent !is RecyclerView) v = v.parent as View
        return v
    }

    /** Taps the item [itemId] in the popup menu on screen (the app's appcompat PopupMenu). */
    private fun clickPopupMenuItem(itemId: Int) {
        // The pause lets the popup window appear first.
        idleFor(200)
        // The popup menu's items are in a window outside the activity's hierarchy. Every window
        // root is therefore read from WindowManagerGlobal's private mViews list through
        // reflection.
        val global = Class.forName("android.view.WindowManagerGlobal")
        val roots = global.getDeclaredField("mViews").apply { isAccessible = true }
            .get(global.getMethod("getInstance").invoke(null)) as List<*>
        // The roots are reversed so the newest window is searched first, which finds the popup
        // just opened before any older list. first throws if no ListView is on any window.
        val list = roots.filterIsInstance<View>().reversed().asSequence().mapNotNull { root ->
            fun find(v: View): android.widget.ListView? = when (v) {
                is android.widget.ListView -> v
                is ViewGroup -> (0 until v.childCount).asSequence().mapNotNull { find(v.getChildAt(it)) }.firstOrNull()
                else -> null
            }
            find(root)
        }.first()
        // The position is found by menu item id through the adapter. The child at that index is
        // the same item only while the list shows from its first entry.
        val position = (0 until list.adapter.count).first { (list.adapter.getItem(it) as android.view.MenuItem).itemId == itemId }
        tap(list.getChildAt(position))
        idleFor(300)
    }

    private fun confirmLatestDialog() {
        // This accepts both the AppCompat and the framework AlertDialog. Any other dialog type
        // fails the cast with a ClassCastException.
        when (val dialog = ShadowDialog.getLatestDialog()) {
            is AlertDialog -> tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE))
            else -> tap((dialog as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        }
        idleFor(300)
    }

    // ---- helpers: the backend stand-in, called as the signed-in user or as another user ----

    private class OtherUser(val token: String, val id: Long, val name: String, val identifier: String)

    private fun otherUser(name: String): OtherUser {
        /**
         * A random suffix makes every call a new account, even with the same name. For "Bob" the
         * uid is "bob" followed by eight hex characters.
         */
        val uid = name.lowercase() + UUID.randomUUID().toString().take(8)
        /**
         * The token string carries the uid and the name and is sent unchanged as this user's
         * Bearer value.
         */
        val token = "idtoken:uid=$uid&name=$name"
        val identifier = uid.replace("-", "")
        /**
         * Registering the profile returns the new user's id, which tests later match in likes,
         * mentions and arguments.
         */
        val profile = data(api("POST", "registerprofile", mapOf("name" to name, "username" to identifier), token)) as JSONObject
        return OtherUser(token, profile.getLong("user_id"), name, identifier)
    }

    /**
     * This reads the Firebase user's token without waiting. getIdToken returns a Task, and reading
     * result throws if that Task hasn't completed.
     */
    private fun myToken(): String = FirebaseAuth.getInstance().currentUser!!.getIdToken(false).result!!.token!!

    private fun api(method: String, path: String, form: Map<String, String>? = null, bearer: String = myToken()): JSONObject {
        // A form, when given, becomes a form body. Without one, GET and DELETE send no body while
        // other methods send an empty form, because OkHttp refuses to build a POST with a null
        // body.
        val body = form?.let { FormBody.Builder().apply { it.forEach { (k, v) -> add(k, v) } }.build() }
            ?: if (method == "GET" || method == "DELETE") null else FormBody.Builder().build()
        // The bearer default calls myToken on each request, so it always uses the currently
        // signed-in user.
        val request = Request.Builder().url(BackendServer.startShared().url + path)
            .header("Authorization", "Bearer $bearer").method(method, body).build()
        // use closes the response. The body must be a JSON object, otherwise JSONObject throws
        // JSONException.
        OkHttpClient().newCall(request).execute().use { return JSONObject(it.body!!.string()) }
    }

    /**
     * JSONObject.get throws JSONException if the response has no data key.
     */
    private fun data(response: JSONObject): Any = response.get("data")

    private fun post(postId: String): JSONObject = data(api("GET", "timeline/experience/$postId")) as JSONObject

    private fun comments(postId: String, bearer: String = myToken()): JSONArray =
        data(api("GET", "timeline/subevents/$postId", bearer = bearer)) as JSONArray

    private fun postId(comment: String, bearer: String = myToken()): String {
        // The post is looked up among account 1's experiences by its exact comment. first throws
        // NoSuchElementException if none matches.
        val feed = data(api("GET", "timeline/partner/1/experiences", bearer = bearer)) as JSONArray
        return (0 until feed.length()).map { feed.getJSONObject(it) }.first { it.optString("comment") == comment }.getString("event_id")
    }

    @Test
    fun createAnExperienceWithTextAndAPhotoFromTheGallery() {
        grantLocationInParis()
        val activity = launchSignedIn().get()
        // FileProvider keeps its roots in a static map that outlives an earlier test's app and folders:
        // the app's provider starts again from this test's.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
        // The provider is built from the package manager's provider info, with meta-data, so that
        // getUriForFile below can map the cache file to a content URI.
        Robolectric.buildContentProvider(FileProvider::class.java)
            .create(activity.packageManager.resolveContentProvider(activity.getString(R.string.fileprovider_uri), PackageManager.GET_META_DATA)!!)
        activity.navController.navigate(Uri.parse("app://rentetor/place/5"))
        // Saving the place as a favorite opens the editor for an experience about it.
        assertTrue(describeScreen(activity), idleUntil(40_000) { activity.findViewById<View>(R.id.fl_favorites)?.isShown == true })
        tap(activity.findViewById<View>(R.id.fl_favorites))
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.addEditExperienceFragment })

        // The user lets the app read the gallery when it asks (once a process).
        shadowOf(activity).lastRequestedPermission?.let { asked ->
            shadowOf(activity.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
            // This only runs if the app asked. The grant is returned through
            // onRequestPermissionsResult with the same request code, as the system would.
            activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
            idleFor(300)
        }

        // The gallery app hands back the photo picked in it.
        val gallery = ComponentName("org.example.gallery", "org.example.gallery.Pick")
        // An activity is registered that handles ACTION_GET_CONTENT for images, so the app's
        // gallery intent resolves to a handler.
        shadowOf(activity.packageManager).addActivityIfNotPresent(gallery)
        shadowOf(activity.packageManager).addIntentFilterForActivity(gallery, IntentFilter(Intent.ACTION_GET_CONTENT).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataType("image/*")
        })
        assertTrue(idleUntil { activity.findViewById<View>(R.id.fl_gallery)?.isShown == true })
        tap(activity.findViewById<View>(R.id.fl_gallery))
        idleFor(300)
        // Robolectric records the started-for-result activity instead of running it. Its intent is
        // paired with the result below.
        val pick = shadowOf(activity).nextStartedActivityForResult
        val photo = File(activity.cacheDir, "soup.jpg")
        // A 120 by 80 yellow bitmap is saved as a JPEG in the cache directory to act as the picked
        // photo.
        photo.outputStream().use {
            Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.YELLOW) }.compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        val picked = FileProvider.getUriForFile(activity, activity.getString(R.string.fileprovider_uri), photo)
        // The content URI is delivered as the picked data with RESULT_OK, as a gallery's result
        // would be.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(picked))
        // The chosen photo shows as a thumbnail in the editor's picture list.
        assertTrue(describeScreen(activity), idleUntil { activity.findViewById<RecyclerView>(R.id.rv_picture).findViewById<View>(R.id.iv_image)?.isShown == true })

        activity.findViewById<EditText>(R.id.et_comment).setText("Cocktails with a view")
        assertTrue(idleUntil { activity.findViewById<View>(R.id.btn_post).isEnabled })
        tap(activity.findViewById<View>(R.id.btn_post))

        val posts = { BackendServer.startShared().state.posts }
        assertTrue(idleUntil { posts().any { it.comment == "Cocktails with a view" } })
        // single throws unless exactly one post has this comment, and that post must carry one
        // image.
        assertEquals(1, posts().single { it.comment == "Cocktails with a view" }.images.size)
        assertTrue(describeScreen(activity), idleUntil { activity.navController.currentDestination?.id == R.id.timelineFragment })
    }

    @Test
    fun aLikeCountsOnceOnTheFeed() {
        val activity = feedWithSoup()
        val postId = postId(soup)
        // Another user likes the post first, so the signed-in user's taps move the count from 1 to
        // 2 and back to 1.
        api("POST", "timeline/$postId/like", bearer = otherUser("Bob").token)
        refresh(activity)
        assertTrue(describeScreen(activity), idleUntil { textView(activity, "1 like") != null })

        tap(item(activity, soup).findViewById(R.id.fl_like))
        // Each tap is checked on the server before the label, so the like is counted once per tap.
        assertTrue(idleUntil { post(postId).getInt("likes_count") == 2 })
        // The label switches between "1 like" and "2 likes" as the count changes.
        assertTrue(describeScreen(activity), idleUntil { textView(activity, "2 likes") != null })

        tap(item(activity, soup).findViewById(R.id.fl_like))
        assertTrue(idleUntil { post(postId).getInt("likes_count") == 1 })
        assertTrue(describeScreen(activity), idleUntil { textView(activity, "1 like") != null })
    }
}
