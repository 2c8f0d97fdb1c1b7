/*
 * Checks the favorites list end to end. Favorites are added in the backend after a first signed-in
 * launch; that activity is destroyed, and a fresh launch syncs them at start. The test then opens
 * the list from the me screen and checks that the search box and the place type toggle narrow the
 * rows. shown gathers row texts by scrolling through every adapter position.
 */
package com.rentetor.rentetor.ui.favorites_tryouts

import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.rentetor.rentetor.NavGraphDirections
import com.rentetor.rentetor.R
import com.rentetor.rentetor.describeScreen
import com.rentetor.rentetor.idleFor
import com.rentetor.rentetor.idleUntil
import com.rentetor.rentetor.launchMainActivity
import com.rentetor.rentetor.launchSignedIn
import com.rentetor.rentetor.tap
import com.rentetor.rentetor.ui.map.currentFragment
import com.rentetor.rentetor.ui.map.grantLocationInParis
import com.rentetor.rentetor.ui.map.texts
import com.rentetor.rentetor.views.MultiStateToggleSwitch
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** My favorites list, on the backend stand-in's seed places. */
@RunWith(RobolectricTestRunner::class)
class FavoritesTryoutsJobsTest {

    @Test
    fun myFavoritesListWithSearchAndTypeFilter() {
        // Location is granted before the first launch.
        grantLocationInParis()
        val first = launchSignedIn()
        // Ana saved three places (eat, sleep, drink) on another device; the app syncs them when it starts.
        val backend = BackendServer.startShared().state
        val ana = backend.users.values.first { it.email == "ana@example.com" }
        // Ids 2, 4 and 5 are seed places, added as favorites of the signed-in user.
        listOf(2L, 4L, 5L).forEach { backend.addFavorite(ana, it) }
        // The first activity is torn down so that the relaunch runs the start-up sync, which
        // brings in the new favorites.
        first.pause().stop().destroy()
        val activity = launchMainActivity().get()
        activity.navController.navigate(NavGraphDirections.actionGlobalMeFragment())
        // Waits until the me screen shows the user's handle, meaning the profile has loaded.
        assertTrue(describeScreen(activity), idleUntil { "@ana_user" in describeScreen(activity) })

        tap(activity.findViewById(R.id.card_favorites))
        assertTrue(describeScreen(activity), idleUntil { currentFragment(activity) is FavoritesTryoutsFragment })
        val screen = currentFragment(activity)!!.requireView()
        val list = screen.findViewById<RecyclerView>(R.id.rv_places)
        assertTrue(describeScreen(activity), idleUntil { shown(list).containsAll(listOf("Sushi Kaze", "Hotel Lumiere", "Le Comptoir Bar")) })

        screen.findViewById<EditText>(R.id.et_search).setText("sushi")
        // Typing "sushi" must leave only the matching place and drop the other two.
        assertTrue(describeScreen(activity), idleUntil { shown(list).let { "Sushi Kaze" in it && "Hotel Lumiere" !in it && "Le Comptoir Bar" !in it } })

        screen.findViewById<EditText>(R.id.et_search).setText("")
        // Clears the search, then taps child 1 of the toggle's unselected group, which the
        // assertion shows keeps only the hotel.
        tap(screen.findViewById<MultiStateToggleSwitch>(R.id.place_type_filter).findViewById<ViewGroup>(R.id.unselected).getChildAt(1))
        assertTrue(describeScreen(activity), idleUntil { shown(list).let { "Hotel Lumiere" in it && "Sushi Kaze" !in it && "Le Comptoir Bar" !in it } })
    }

    /** The texts of all the list's rows, scrolled through one by one (the screen shows one row at a time). */
    private fun shown(list: RecyclerView): Set<String> {
        // Starts from the texts laid out now; a missing adapter counts as zero items, so only
        // those texts are returned.
        val seen = texts(list).toMutableSet()
        for (position in 0 until (list.adapter?.itemCount ?: 0)) {
            // Each position is scrolled to and followed by a 100 ms idle before its texts are
            // added.
            list.scrollToPosition(position)
            idleFor(100)
            seen += texts(list)
        }
        // Scrolls back to the top so the list is left where it started for the next step.
        list.scrollToPosition(0)
        return seen
    }
}
