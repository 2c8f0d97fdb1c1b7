/*
 * Drives the places repository, as Injection builds it, through a signed-in user's favorites,
 * tryouts and their notes, and a search of a map area. Each result is checked in the repository's
 * LiveData and, where it matters, in the backend state. Every write runs inside inActivity and is
 * awaited to a non-loading Resource before the next step, so the read that follows sees it.
 */
package com.rentetor.rentetor.data

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.rentetor.rentetor.Injection
import com.rentetor.rentetor.domain.model.MapFilters
import com.rentetor.rentetor.domain.model.PlaceOrdering
import com.rentetor.rentetor.domain.model.PlacePrimaryType
import com.rentetor.rentetor.utils.MapUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class PlacesRepositoryTest : DataLayerTest() {
    /**
     * A getter, so each use goes back to Injection with the current test's context.
     */
    private val places get() = Injection.providePlacesRepository(context)

    /**
     * Both helpers pass null for every optional filter and use chronological ordering. They await
     * the first non-loading Resource and unwrap it, and the test fails on anything but a success.
     */
    private fun favorites() = places.loadFavorites(null, null, PlaceOrdering.CHRONOLOGICALLY, null, true).await().successData()
    private fun tryouts() = places.loadReminders(null, null, PlaceOrdering.CHRONOLOGICALLY, null, true).await().successData()

    @Test
    fun `a favorite and a tryout with its note are kept on the server and listed locally`() {
        val me = signIn("fiona")

        inActivity { places.addFavorite(1) }.await().successData()
        inActivity { places.addReminder(2) }.await().successData()
        assertEquals(listOf(1L), favorites().map { it.id })
        val tryout = tryouts().single()
        assertEquals(2L, tryout.id)

        // The note is attached by the reminder status id taken from the listed tryout, not by
        // place id 2. The checks below read both the local copy and this user's reminder row on
        // the backend.
        inActivity { places.addTryoutNote(tryout.reminderStatus!!.id, "Ask for the terrace") }.await().successData()
        assertEquals("Ask for the terrace", tryouts().single().reminderStatus!!.note)
        assertEquals("Ask for the terrace", backend.state.reminders.single { it.userId == me }.notes)

        // Passing null clears the note in the local list.
        inActivity { places.updateTryoutNote(tryout.reminderStatus!!.id, null) }.await().successData()
        assertNull(tryouts().single().reminderStatus!!.note)

        // Removal takes the favorite's status id, read from the current local list.
        inActivity { places.removeFavorite(favorites().single().favoriteStatus!!.id) }.await().successData()
        assertTrue(favorites().isEmpty())
        assertTrue(backend.state.favorites.none { it.userId == me })
    }

    @Test
    fun `a failed favorite leaves the local favorites unchanged`() {
        signIn("gina")
        // The add is asserted to end in Failure, and the local favorites must stay empty after it.
        assertTrue(inActivity { places.addFavorite(999) }.await() is com.rentetor.rentetor.core.Resource.Failure)
        assertTrue(favorites().isEmpty())
    }

    @Test
    fun `a nearby search lists the places around the camera and only those`() {
        signIn("hugo")
        val center = LatLng(48.8566, 2.3522)
        val bounds = LatLngBounds(LatLng(48.80, 2.30), LatLng(48.90, 2.40))
        // await { true } takes the first value, since the listing object is what is needed here,
        // not a settled Resource.
        val listing = places.loadNearbyPaged(
            center, 2_000.0, MapUtils.Bounds(48.80, 48.90, 2.30, 2.40, bounds), PlacePrimaryType.EAT, MapFilters.DEFAULT
        ).await { true }

        // The paged list and the pins are each awaited until non-empty. Both must then hold the
        // same set of ids, which includes place 1 and leaves out place 4.
        val listed = listing.pagedList.await { it.isNotEmpty() }
        val pins = listing.data.await { it.isNotEmpty() }
        assertTrue(pins.map { it.id }.contains(1L))
        assertEquals(pins.map { it.id }.toSet(), listed.map { it.id }.toSet())
        assertTrue(pins.none { it.id == 4L })
    }
}
