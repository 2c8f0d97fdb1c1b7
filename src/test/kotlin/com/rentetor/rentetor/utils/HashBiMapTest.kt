/*
 * Checks that HashBiMap keeps a map and its inverse in step: edits through either side show in the
 * other, a value may sit under only one key unless forcePut moves it, and removals through a key
 * view or clear reach both sides.
 */
package com.rentetor.rentetor.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class HashBiMapTest {

    @Test
    fun `changes on either side show in the other, the way MapFragment moves a marker to its changed place`() {
        val markers: MutableBiMap<String, Int> = HashBiMap()
        markers["old place"] = 1
        markers["other place"] = 2

        val marker = markers.remove("old place")!!
        markers.inverse[marker] = "new place"

        assertEquals(1, markers["new place"])
        assertEquals("new place", markers.inverse[1])
        assertFalse(markers.containsKey("old place"))
        assertEquals(setOf("new place", "other place"), markers.keys)
        assertEquals(setOf(1, 2), markers.inverse.keys)
    }

    @Test
    fun `a value stands under one key only`() {
        val map = HashBiMap<String, Int>()
        map["a"] = 1

        // Putting 1 under a second key throws IllegalArgumentException and leaves the map as it
        // was, so "b" stays absent.
        val failed = runCatching { map["b"] = 1 }.exceptionOrNull()
        assertTrue(failed is IllegalArgumentException)
        assertNull(map["b"])

        map["a"] = 1 // the same pair again is no change
        // forcePut takes 1 away from "a" before putting it under "b", which leaves the single pair
        // the asserts check.
        map.forcePut("b", 1)
        assertEquals(mapOf("b" to 1), map)
        assertEquals(mapOf(1 to "b"), map.inverse)

        // create rejects a source map whose values repeat, here 5 under both "x" and "y".
        val duplicateValues = runCatching { HashBiMap.create(mapOf("x" to 5, "y" to 5)) }.exceptionOrNull()
        assertTrue(duplicateValues is IllegalArgumentException)
    }

    @Test
    fun `replacing a key's value frees the old value, and removing through a view or clear empties both sides`() {
        val map = HashBiMap.create(mapOf("a" to 1, "b" to 2, "c" to 3))

        // put returns the replaced value 1, and that value is then gone from the inverse.
        assertEquals(1, map.put("a", 10))
        assertFalse(map.containsValue(1))
        assertEquals("a", map.inverse[10])

        val keys = map.keys.iterator()
        while (keys.hasNext()) if (keys.next() == "b") keys.remove()
        assertNull(map.inverse[2])

        map.clear()
        assertTrue(map.inverse.isEmpty())
    }
}
