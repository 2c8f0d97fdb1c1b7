package com.rentetor.rentetor.ui.place_details

import android.app.Dialog
import android.net.Uri
import android.view.View
import android.widget.CheckBox
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.rentetor.rentetor.MainActivity
import com.rentetor.rentetor.R
import com.rentetor.rentetor.describeScreen
import com.rentetor.rentetor.idleUntil
import com.rentetor.rentetor.launchSignedIn
import com.rentetor.rentetor.tap
import com.rentetor.rentetor.ui.map.currentFragment
import com.rentetor.rentetor.ui.map.grantLocationInParis
import com.rentetor.rentetor.ui.map.openBubble
import com.rentetor.rentetor.ui.map.openMap
import com.rentetor.rentetor.ui.map.texts
import com.rentetor.rentetor.ui.place_details.community_favorites.CommunityFavoritesFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** A place's details, its tryout, favorite and community favorites, and its deep link, on the backend stand-in's seed places. */
@RunWith(RobolectricTestRunner::class)
class PlaceDetailsJobsTest {

    @Test
    fun aPlacesBubbleOpensItsDetails() {
        // openMap returns the activity and the map it shows. openBubble finds the bubble by place
        // name, and the tap lands on the bubble's image.
        val (activity, map) = openMap()
        tap(openBubble(map, "Sushi Kaze").findViewById(R.id.iv_image))

        // Navigation finishes asynchronously, so the fragment type is polled first. Only after
        // that is requireView read, since calling it earlier could throw.
        assertTrue(describeScreen(activity), idleUntil { currentFragment(activity) is PlaceDetailsFragment })
        val details = currentFragment(activity)!!.requireView()
        // Both the place name and some text containing the city must appear. This shows the
        // place's data has loaded, not just an empty layout.
        assertTrue(describeScreen(activity), idleUntil { "Sushi Kaze" in texts(details) && texts(details).any { "Paris" in it } })
    }

    @Test
    fun aPlaceOpensFromItsId() {
        // The location grant comes before launch, the same order openDetails keeps.
        grantLocationInParis()
        val activity = launchSignedIn().get()

        // The numeric id in the link must resolve to the name checked below, so this test depends
        // on the seed data's ids.
        activity.navController.navigate(Uri.parse("app://rentetor/place/5"))

        assertTrue(describeScreen(activity), idleUntil { currentFragment(activity) is PlaceDetailsFragment })
        assertTrue(describeScreen(activity), idleUntil { "Le Comptoir Bar" in texts(currentFragment(activity)!!.requireView()) })
    }

    @Test
    fun aTryoutIsAddedAndRemoved() {
        val (activity, details) = openDetails(5, "Le Comptoir Bar")
        // The checkbox only shows the state. The taps go to the frame fl_reminders that wraps it.
        val tryout = details.findViewById<CheckBox>(R.id.cb_reminders)

        tap(details.findViewById(R.id.fl_reminders))
        // Both the checkbox and the backend's reminders for place 5 must agree before the second
        // tap. Otherwise that tap could race the first request.
        assertTrue(describeScreen(activity), idleUntil { tryout.isChecked && backend().reminders.any { it.placeId == 5L } })

        tap(details.findViewById(R.id.fl_reminders))
        // Removal has to clear the checkbox and leave no reminder for place 5.
        assertTrue(describeScreen(activity), idleUntil { !tryout.isChecked && backend().reminders.none { it.placeId == 5L } })
    }

    @Test
    fun aFavoriteIsRemoved() {
        val (activity, details) = openDetails(5, "Le Comptoir Bar")
        // For a place that is not yet a favorite, tapping favorites opens the experience editor
        // instead of toggling in place.
        tap(details.findViewById(R.id.fl_favorites))
        assertTrue(describeScreen(activity), idleUntil { activity.navController.currentDestination?.id == R.id.addEditExperienceFragment })
        // Navigating up returns to the details screen, where the favorite should now be set.
        activity.navController.navigateUp()
        assertTrue(describeScreen(activity), idleUntil { currentFragment(activity) is PlaceDetailsFragment })
        // The views are looked up again from the current fragment, since the details view may have
        // been rebuilt after the round trip. The details view captured earlier is not reused.
        val favorite = currentFragment(activity)!!.requireView().findViewById<CheckBox>(R.id.cb_favorites)
        assertTrue(describeScreen(activity), idleUntil { favorite.isChecked })
        val saved = currentFragment(activity)!!.requireView().findViewById<View>(R.id.cv_saved_to_favorites)
        assertTrue(describeScreen(activity), idleUntil { saved.isShown })

        tap(currentFragment(activity)!!.requireView().findViewById(R.id.fl_favorites))
        // Removing an existing favorite asks for confirmation. The dialog is waited for before its
        // positive button is tapped.
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(Dialog.BUTTON_POSITIVE))

        // The backend check only looks at the signed-in user from ana(), so other users' favorites
        // of place 5 don't affect it.
        assertTrue(describeScreen(activity), idleUntil { !favorite.isChecked && backend().favorites.none { it.placeId == 5L && it.userId == ana().id } })
        // The saved-to-favorites banner goes with the favorite.
        assertTrue(describeScreen(activity), idleUntil { !saved.isShown })
    }

    @Test
    fun theCommunityMembersWhoFavoritedAPlaceShow() {
        val (activity, details) = openDetails(6, "Cafe des Arts")
        // The row of user thumbnails only shows once the place's community favorites have loaded.
        assertTrue(describeScreen(activity), idleUntil { details.findViewById<View>(R.id.ll_user_thumbnails).isShown })

        tap(details.findViewById(R.id.ll_user_thumbnails))

        assertTrue(describeScreen(activity), idleUntil { currentFragment(activity) is CommunityFavoritesFragment })
        val list = currentFragment(activity)!!.requireView().findViewById<RecyclerView>(R.id.rv_community_favorites)
        // Two expected names must be on screen before any scrolling.
        assertTrue(describeScreen(activity), idleUntil { texts(list).containsAll(listOf("Paris Gourmet", "Night Owl")) })
        // RecyclerView recycles off-screen rows, so the texts are gathered both before and after
        // the scroll. The union in seen then covers the list from top to bottom.
        val seen = texts(list).toMutableSet()
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        assertTrue(describeScreen(activity), idleUntil { "Alice Martin" in texts(list).also { seen += it } })
        // Two names must be missing from every row collected, at either end of the list.
        assertTrue(seen.toString(), "Sleep Well" !in seen && "Bob Durand" !in seen)
    }

    /** Signs in and opens the details of seed place [id] from its link. */
    private fun openDetails(id: Long, name: String): Pair<MainActivity, View> {
        grantLocationInParis()
        val activity = launchSignedIn().get()
        activity.navController.navigate(Uri.parse("app://rentetor/place/$id"))
        // This helper waits for the fragment and then for the name, the same two-step wait the
        // tests above use.
        assertTrue(describeScreen(activity), idleUntil { currentFragment(activity) is PlaceDetailsFragment })
        val details = currentFragment(activity)!!.requireView()
        assertTrue(describeScreen(activity), idleUntil { name in texts(details) })
        return activity to details
    }

    private fun backend() = BackendServer.startShared().state

    /**
     * first throws NoSuchElementException if no user in the state has that email.
     */
    private fun ana() = backend().users.values.first { it.email == "ana@example.com" }

    @Test
    fun aHotelShowsItsCheckInAndOutAndALateClosingPlaceOpens() {
        // Place 4 has check-in and check-out fields. The expected times come from its seed data.
        val (activity, hotel) = openDetails(4, "Hotel Lumiere")
        val checkIn = hotel.findViewById<android.widget.TextView>(R.id.tv_checkin)
        assertTrue(describeScreen(activity), idleUntil { checkIn.isShown && checkIn.text.toString() == "15:00" })
        assertTrue(hotel.findViewById<android.widget.TextView>(R.id.tv_checkout).text.toString() == "11:00")

        // Navigating from one details screen to another place stacks a new PlaceDetailsFragment.
        activity.navController.navigate(Uri.parse("app://rentetor/place/8"))
        // The safe cast and the nullable view let the poll keep going while the new fragment is
        // still being created.
        assertTrue(describeScreen(activity), idleUntil { (currentFragment(activity) as? PlaceDetailsFragment)?.view?.let { "Taverne de Lyon" in texts(it) } == true })
        assertTrue(describeScreen(activity), idleUntil { currentFragment(activity)!!.requireView().findViewById<View>(R.id.ll_opening_hours).isShown })
    }
}
