/*
 * Returns true only on the first call that sees the shared flag still set, and clears the flag in
 * the same call so every later call returns false.
 */
package com.rentetor.rentetor.ui.map

import kotlin.jvm.internal.Ref

class MapPinsFirstEmissionFilter(private val isMapPinsStateFirstEmission: Ref.BooleanRef) : (MapContract.ViewState.MapPinsState) -> Boolean {
    override fun invoke(it: MapContract.ViewState.MapPinsState): Boolean {
        // The flag is read before it is cleared. That is why the first call still returns true.
        val isFirstEmission = isMapPinsStateFirstEmission.element
        isMapPinsStateFirstEmission.element = false
        return isFirstEmission
    }
}
