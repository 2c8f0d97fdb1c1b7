package com.rentetor.rentetor.ui.place_details

import android.net.Uri
import android.view.View
import com.rentetor.rentetor.R
import com.rentetor.rentetor.describeScreen
import com.rentetor.rentetor.idleUntil
import com.rentetor.rentetor.launchSignedIn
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

/** A place's details, its community favorites and its deep link, on the backend stand-in's seed places. */
@RunWith(RobolectricTestRunner::class)
class PlaceDetailsJobsTest {

    @Test
    fun aPlacesBubbleOpensItsDetails() {
        val (activity, map) = openMap()
        openBubble(map, "Sushi Kaze").findViewById<View>(R.id.iv_image).performClick()

        assertTrue(describeScreen(activity), idleUntil { currentFragment(activity) is PlaceDetailsFragment })
        val details = currentFragment(activity)!!.requireView()
        assertTrue(describeScreen(activity), idleUntil { "Sushi Kaze" in texts(details) && texts(details).any { "Paris" in it } })
    }

    @Test
    fun aPlaceOpensFromItsId() {
        grantLocationInParis()
        val activity = launchSignedIn().get()

        activity.navController.navigate(Uri.parse("app://rentetor/place/5"))

        assertTrue(describeScreen(activity), idleUntil { currentFragment(activity) is PlaceDetailsFragment })
        assertTrue(describeScreen(activity), idleUntil { "Le Comptoir Bar" in texts(currentFragment(activity)!!.requireView()) })
    }
}
