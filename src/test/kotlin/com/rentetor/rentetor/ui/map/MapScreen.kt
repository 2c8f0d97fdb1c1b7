package com.rentetor.rentetor.ui.map

import android.Manifest
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.rentetor.rentetor.App
import com.rentetor.rentetor.MainActivity
import com.rentetor.rentetor.R
import com.rentetor.rentetor.describeScreen
import com.rentetor.rentetor.idleFor
import com.rentetor.rentetor.idleUntil
import com.rentetor.rentetor.launchSignedIn
import com.rentetor.rentetor.tap
import kotlinx.android.synthetic.main.activity_main.*
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/** The device is in central Paris, next to the seed places, and the app may use its location. */
fun grantLocationInParis() {
    System.setProperty("stub.location", "48.8566,2.3522")
    shadowOf(ApplicationProvider.getApplicationContext<App>())
        .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
}

/** Signs in, opens the map tab and waits for its map; the nearby places load around the user. */
fun openMap(): Pair<MainActivity, MapFragment> {
    grantLocationInParis()
    val activity = launchSignedIn().get()
    tap(activity.bottom_navigation.findViewById(R.id.mapFragment))
    assertTrue(describeScreen(activity), idleUntil { (currentFragment(activity) as? MapFragment)?.googleMap != null })
    val map = currentFragment(activity) as MapFragment
    // The map opens close around the user (its camera moved there and the places there loaded); the
    // user then zooms out over Paris and searches this area.
    assertTrue(describeScreen(activity), idleUntil { map.viewModel.cameraViewState.value?.zoom == 17f && map.markers.isNotEmpty() })
    map.onCameraMoveStarted(GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE)
    map.googleMap!!.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(48.8566, 2.3522), 13f))
    idleFor(1000)
    tap(map.requireView().findViewById(R.id.msb_search_button))
    assertTrue(describeScreen(activity), idleUntil { map.markers.size >= 3 })
    return activity to map
}

/** Opens the bubble of the seed place [name] by tapping its pin. */
fun openBubble(map: MapFragment, name: String): View {
    assertTrue(idleUntil { map.markers.keys.any { it.place.name == name } })
    map.onMarkerClick(map.markers.entries.first { it.key.place.name == name }.value)
    val bubble = map.requireView().findViewById<View>(R.id.fragment_bubble)
    assertTrue(idleUntil { bubble.isShown && name in texts(bubble) })
    return bubble
}

fun currentFragment(activity: MainActivity): Fragment? =
    activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_main)
        ?.childFragmentManager?.primaryNavigationFragment

/** The texts the views under [view] show. */
fun texts(view: View): List<String> = when {
    !view.isShown -> emptyList()
    view is TextView -> listOf(view.text.toString())
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}
