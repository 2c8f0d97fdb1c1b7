package com.rentetor.rentetor.ui.favorites_tryouts

import android.view.View
import android.widget.EditText
import com.rentetor.rentetor.R
import com.rentetor.rentetor.describeScreen
import com.rentetor.rentetor.idleUntil
import com.rentetor.rentetor.ui.map.MapFragment
import com.rentetor.rentetor.ui.map.currentFragment
import com.rentetor.rentetor.ui.map.openBubble
import com.rentetor.rentetor.ui.map.openMap
import com.rentetor.rentetor.ui.map.texts
import com.rentetor.rentetor.views.MultiStateToggleSwitch
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FavoritesTryoutsJobsTest {

    @Test
    fun myFavoritesListWithSearchAndTypeFilter() {
        val (activity, map) = openMap()
        openBubble(map, "Cafe des Arts").findViewById<View>(R.id.fl_favorites).performClick()
        assertTrue(describeScreen(activity), idleUntil { activity.navController.currentDestination?.id == R.id.addEditExperienceFragment })
        activity.navController.navigateUp()

        // Back on the map, the bubble says the place was saved; it leads to the favorites.
        assertTrue(describeScreen(activity), idleUntil { (currentFragment(activity) as? MapFragment)?.view?.findViewById<View>(R.id.cv_saved_to_favorites)?.isShown == true })
        currentFragment(activity)!!.requireView().findViewById<View>(R.id.fl_saved_to_your_favorites_click_area).performClick()

        assertTrue(describeScreen(activity), idleUntil { currentFragment(activity) is FavoritesTryoutsFragment })
        val list = currentFragment(activity)!!.requireView()
        assertTrue(describeScreen(activity), idleUntil { "Cafe des Arts" in texts(list) })

        list.findViewById<EditText>(R.id.et_search).setText("pizza")
        assertTrue(describeScreen(activity), idleUntil { "Cafe des Arts" !in texts(list) })
        list.findViewById<EditText>(R.id.et_search).setText("")
        assertTrue(idleUntil { "Cafe des Arts" in texts(list) })

        list.findViewById<MultiStateToggleSwitch>(R.id.place_type_filter).selectPosition(1, false)
        assertTrue(describeScreen(activity), idleUntil { "Cafe des Arts" !in texts(list) })
        list.findViewById<MultiStateToggleSwitch>(R.id.place_type_filter).selectPosition(2, false)
        assertTrue(describeScreen(activity), idleUntil { "Cafe des Arts" in texts(list) })
    }
}
