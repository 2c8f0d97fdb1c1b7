package com.rentetor.rentetor.ui.map

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.rentetor.rentetor.MainActivity
import com.rentetor.rentetor.R
import com.rentetor.rentetor.describeScreen
import com.rentetor.rentetor.idleFor
import com.rentetor.rentetor.idleUntil
import com.rentetor.rentetor.launchSignedIn
import com.rentetor.rentetor.views.MultiStateToggleSwitch
import android.widget.CheckBox
import androidx.appcompat.app.AlertDialog
import backend.BackendServer
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowDialog
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The map's jobs as a signed-in user does them, on the backend stand-in (seed places in Paris and
 * one in Lyon), the map stand-in and a device location in central Paris.
 */
@RunWith(RobolectricTestRunner::class)
class MapJobsTest {

    private lateinit var activity: MainActivity

    private fun openMap(): MapFragment = com.rentetor.rentetor.ui.map.openMap().let { (a, map) -> activity = a; map }

    @Test
    fun nearbyPlacesShowOnTheMapAndInTheList() {
        val map = openMap()

        assertTrue(describeScreen(activity), idleUntil { "Le Petit Bistrot" in markerTitles(map) })
        assertTrue(describeScreen(activity), idleUntil { "Le Petit Bistrot" in texts(map.requireView().findViewById(R.id.places_list)) })
        // The Lyon place is far outside the area around the user.
        assertTrue("Taverne de Lyon" !in texts(map.requireView().findViewById(R.id.places_list)))
    }

    @Test
    fun searchThisAreaLoadsThePlacesWhereTheCameraIs() {
        val map = openMap()
        assertTrue(idleUntil { "Le Petit Bistrot" in texts(map.requireView().findViewById(R.id.places_list)) })

        // The user pans to Lyon and asks for this area.
        map.onCameraMoveStarted(GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE)
        map.googleMap!!.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(45.764, 4.8357), 15f))
        idleFor(1000)
        map.requireView().findViewById<View>(R.id.msb_search_button).performClick()

        assertTrue(describeScreen(activity), idleUntil { "Taverne de Lyon" in texts(map.requireView().findViewById(R.id.places_list)) })
        assertTrue("Le Petit Bistrot" !in texts(map.requireView().findViewById(R.id.places_list)))
    }

    @Test
    fun changingThePrimaryTypeListsPlacesToSleep() {
        val map = openMap()
        assertTrue(idleUntil { "Le Petit Bistrot" in texts(map.requireView().findViewById(R.id.places_list)) })

        map.requireView().findViewById<MultiStateToggleSwitch>(R.id.place_type_filter).selectPosition(1, false)

        assertTrue(describeScreen(activity), idleUntil { "Hotel Lumiere" in texts(map.requireView().findViewById(R.id.places_list)) })
        assertTrue("Le Petit Bistrot" !in texts(map.requireView().findViewById(R.id.places_list)))
        assertTrue(map.requireView().findViewById<TextView>(R.id.tv_places_list_title).text == activity.getString(R.string.map_list_title_all_sleep))
    }

    @Test
    fun openingAPinShowsItsBubble() {
        val bubble = openBubble(openMap(), "Sushi Kaze")

        // The place is about 640 m from the user.
        assertTrue(texts(bubble).toString(), texts(bubble).any { it.endsWith(" m") })
    }

    @Test
    fun searchingPlacesByTextAndReopeningARecentSearch() {
        val map = openMap()
        val search = map.requireView().findViewById<EditText>(R.id.search_view)

        search.setText("Sushi")
        val results = map.requireView().findViewById<ViewGroup>(R.id.rv_search_results)
        assertTrue(describeScreen(activity), idleUntil { "Sushi Kaze" in texts(results) })
        clickText(results, "Sushi Kaze")

        val bubble = map.requireView().findViewById<View>(R.id.fragment_bubble)
        assertTrue(describeScreen(activity), idleUntil { bubble.isShown && "Sushi Kaze" in texts(bubble) })

        // Later the user opens the search again: the place is among the recent searches.
        bubble.findViewById<View>(R.id.iv_close).performClick()
        search.setText("")
        assertTrue(describeScreen(activity), idleUntil { "Sushi Kaze" in texts(results) })
        clickText(results, "Sushi Kaze")
        assertTrue(idleUntil { bubble.isShown && "Sushi Kaze" in texts(bubble) })
    }

    @Test
    fun aPlaceOpensOnTheMapFromItsId() {
        grantLocationInParis()
        activity = launchSignedIn().get()

        activity.navController.navigate(android.net.Uri.parse("app://rentetor/map/2"))

        assertTrue(describeScreen(activity), idleUntil { activity.navController.currentDestination?.id == R.id.mapFragment && (currentFragment(activity) as? MapFragment)?.googleMap != null })
        val map = currentFragment(activity) as MapFragment
        val bubble = map.requireView().findViewById<View>(R.id.fragment_bubble)
        assertTrue(describeScreen(activity), idleUntil { bubble.isShown && "Sushi Kaze" in texts(bubble) })
    }

    @Test
    fun addingAndRemovingAFavoriteFromTheBubble() {
        var map = openMap()
        openBubble(map, "Pizzeria Napoli").findViewById<View>(R.id.fl_favorites).performClick()

        // A new favorite goes on to telling about the place; the user comes back to the map.
        assertTrue(describeScreen(activity), idleUntil { activity.navController.currentDestination?.id == R.id.addEditExperienceFragment })
        assertTrue(backend().favorites.any { it.placeId == 3L })
        activity.navController.navigateUp()
        assertTrue(idleUntil { (currentFragment(activity) as? MapFragment)?.view?.findViewById<CheckBox>(R.id.cb_favorites)?.isChecked == true })
        map = currentFragment(activity) as MapFragment

        map.requireView().findViewById<View>(R.id.fl_favorites).performClick()
        clickDialogButton(AlertDialog.BUTTON_POSITIVE)

        assertTrue(idleUntil { backend().favorites.none { it.placeId == 3L } })
        assertTrue(idleUntil { !map.requireView().findViewById<CheckBox>(R.id.cb_favorites).isChecked })
    }

    @Test
    fun addingATryoutAndWritingEditingAndDeletingItsNote() {
        val bubble = openBubble(openMap(), "Le Petit Bistrot")

        bubble.findViewById<View>(R.id.fl_reminders).performClick()
        assertTrue(describeScreen(activity), idleUntil { bubble.findViewById<CheckBox>(R.id.cb_reminders).isChecked })
        assertTrue(backend().reminders.any { it.placeId == 1L })

        // Write a note
        assertTrue(idleUntil { bubble.findViewById<View>(R.id.fl_add_tryout_note_content_empty).isShown })
        bubble.findViewById<View>(R.id.fl_add_tryout_note_content_empty).performClick()
        idleFor(200)
        bubble.findViewById<EditText>(R.id.et_add_tryout_note_inserting).setText("Ask for a room on the courtyard")
        bubble.findViewById<View>(R.id.btn_add_tryout_note_inserting_save).performClick()
        val note = bubble.findViewById<TextView>(R.id.tv_tryout_note_present_note)
        assertTrue(describeScreen(activity), idleUntil { note.isShown && note.text.toString() == "Ask for a room on the courtyard" })
        assertTrue(backend().reminders.first { it.placeId == 1L }.notes == "Ask for a room on the courtyard")

        // Edit it
        bubble.findViewById<View>(R.id.fl_tryout_note_present_edit).performClick()
        idleFor(200)
        bubble.findViewById<EditText>(R.id.et_add_tryout_note_inserting).setText("Courtyard room, 2nd floor")
        bubble.findViewById<View>(R.id.btn_add_tryout_note_inserting_save).performClick()
        assertTrue(idleUntil { note.isShown && note.text.toString() == "Courtyard room, 2nd floor" })

        // Delete it, after confirming
        bubble.findViewById<View>(R.id.fl_tryout_note_present_delete).performClick()
        clickDialogButton(AlertDialog.BUTTON_POSITIVE)
        assertTrue(idleUntil { bubble.findViewById<View>(R.id.fl_add_tryout_note_content_empty).isShown })
        assertTrue(backend().reminders.first { it.placeId == 1L }.notes.isNullOrEmpty())

        // And remove the tryout
        bubble.findViewById<View>(R.id.fl_reminders).performClick()
        assertTrue(idleUntil { !bubble.findViewById<CheckBox>(R.id.cb_reminders).isChecked })
        assertTrue(backend().reminders.none { it.placeId == 1L })
    }

    @Test
    fun settingApplyingAndClearingFilters() {
        var map = openMap()
        assertTrue(idleUntil { "Le Petit Bistrot" in texts(map.requireView().findViewById(R.id.places_list)) })

        map.requireView().findViewById<View>(R.id.place_filters).performClick()
        assertTrue(describeScreen(activity), idleUntil { activity.navController.currentDestination?.id == R.id.mapFilters })
        var filters = currentFragment(activity)!!.requireView()
        filters.findViewById<View>(R.id.fl_price_tab).performClick()
        assertTrue(describeScreen(activity), idleUntil { filters.findViewById<View>(R.id.ll_price_2)?.isShown == true })
        filters.findViewById<View>(R.id.ll_price_2).performClick()
        assertTrue(idleUntil { filters.findViewById<CheckBox>(R.id.cb_price_2).isChecked })
        filters.findViewById<View>(R.id.btn_apply).performClick()

        assertTrue(describeScreen(activity), idleUntil { (currentFragment(activity) as? MapFragment)?.view != null })
        map = currentFragment(activity) as MapFragment
        assertTrue(idleUntil { map.requireView().findViewById<View>(R.id.iv_filter_icon_selected).isShown })

        // Clearing them all brings the map back to no filters.
        map.requireView().findViewById<View>(R.id.place_filters).performClick()
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.mapFilters })
        filters = currentFragment(activity)!!.requireView()
        assertTrue(idleUntil { filters.findViewById<View>(R.id.btn_clear_all).isEnabled })
        filters.findViewById<View>(R.id.btn_clear_all).performClick()
        filters.findViewById<View>(R.id.btn_apply).performClick()
        assertTrue(idleUntil { (currentFragment(activity) as? MapFragment)?.view?.findViewById<View>(R.id.iv_filter_icon)?.isShown == true })
    }

    private fun clickDialogButton(which: Int) {
        assertTrue(idleUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true })
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(which).performClick()
        idleFor(200)
    }

}

private fun markerTitles(map: MapFragment) = map.markers.keys.map { it.place.name }

private fun backend() = BackendServer.startShared().state
