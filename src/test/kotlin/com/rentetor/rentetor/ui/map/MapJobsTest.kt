package com.rentetor.rentetor.ui.map

import android.view.View
import android.view.ViewGroup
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
import android.widget.EditText
import android.app.Dialog
import androidx.appcompat.app.AlertDialog
import org.robolectric.shadows.ShadowDialog
import backend.BackendServer
import org.junit.Assert.assertTrue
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

        assertTrue(describeScreen(activity), idleUntil { markerTitles(map).containsAll(listOf("Le Petit Bistrot", "Sushi Kaze", "Pizzeria Napoli")) })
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
    fun openingAPinShowsItsBubble() {
        val bubble = openBubble(openMap(), "Sushi Kaze")

        // The place is about 640 m from the user.
        assertTrue(texts(bubble).toString(), texts(bubble).any { it.endsWith(" m") })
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
    fun addingAFavoriteFromTheBubble() {
        val map = openMap()
        openBubble(map, "Pizzeria Napoli").findViewById<View>(R.id.fl_favorites).performClick()

        // A new favorite goes on to telling about the place; the user comes back to the map.
        assertTrue(describeScreen(activity), idleUntil { activity.navController.currentDestination?.id == R.id.addEditExperienceFragment })
        assertTrue(backend().favorites.any { it.placeId == 3L })
        activity.navController.navigateUp()
        assertTrue(idleUntil { (currentFragment(activity) as? MapFragment)?.view?.findViewById<CheckBox>(R.id.cb_favorites)?.isChecked == true })
    }

    @Test
    fun aTryoutNoteIsWrittenEditedAndDeletedInTheBubble() {
        val bubble = openBubble(openMap(), "Sushi Kaze")
        bubble.findViewById<View>(R.id.fl_reminders).performClick()
        val empty = bubble.findViewById<View>(R.id.fl_add_tryout_note_content_empty)
        val input = bubble.findViewById<EditText>(R.id.et_add_tryout_note_inserting)
        val shown = bubble.findViewById<TextView>(R.id.tv_tryout_note_present_note)
        fun note() = backend().reminders.single { it.placeId == 2L }.notes
        assertTrue(describeScreen(activity), idleUntil { empty.isShown })

        empty.performClick()
        assertTrue(describeScreen(activity), idleUntil { input.isShown })
        input.setText("Ask for the terrace")
        bubble.findViewById<View>(R.id.btn_add_tryout_note_inserting_save).performClick()
        assertTrue(describeScreen(activity), idleUntil { note() == "Ask for the terrace" && shown.isShown && shown.text.toString() == "Ask for the terrace" })

        bubble.findViewById<View>(R.id.fl_tryout_note_present_edit).performClick()
        assertTrue(describeScreen(activity), idleUntil { input.isShown && input.text.toString() == "Ask for the terrace" })
        input.setText("Ask for the rooftop")
        bubble.findViewById<View>(R.id.btn_add_tryout_note_inserting_save).performClick()
        assertTrue(describeScreen(activity), idleUntil { note() == "Ask for the rooftop" && shown.isShown && shown.text.toString() == "Ask for the rooftop" })

        bubble.findViewById<View>(R.id.fl_tryout_note_present_delete).performClick()
        assertTrue(idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(Dialog.BUTTON_POSITIVE).performClick()
        assertTrue(describeScreen(activity), idleUntil { note() == null && empty.isShown })
    }

}

private fun markerTitles(map: MapFragment) = map.markers.keys.map { it.place.name }

private fun backend() = BackendServer.startShared().state
