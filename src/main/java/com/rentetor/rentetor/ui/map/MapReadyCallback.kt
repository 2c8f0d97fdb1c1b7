/*
 * Runs when a GoogleMap becomes available. It takes the map over from any previous instance, makes
 * the fragment the marker and camera listener, and subscribes observers to the view model's
 * LiveData streams, all bound to viewLifecycleOwner. The observers get this callback and reach the
 * fragment, its map and its view model through it. They rely on fragment.googleMap already being
 * assigned, because the camera handler dereferences it with !!.
 */
package com.rentetor.rentetor.ui.map

import android.Manifest
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.rentetor.rentetor.core.EventObserver
import com.rentetor.rentetor.extensions.conditionalDebounce
import kotlin.jvm.internal.Ref
import pub.devrel.easypermissions.EasyPermissions
import timber.log.Timber

class MapReadyCallback
constructor(val fragment: MapFragment) : OnMapReadyCallback {

    override fun onMapReady(map: GoogleMap) {

        Timber.d("MAP_DEBUG: $map")

        // A detached fragment gets no wiring. Calls further down, such as requireActivity and
        // viewLifecycleOwner, would fail without an attached fragment.
        if (!fragment.isAdded) {
            return
        }

        // Detach the listeners from the previously used map before switching to the new one
        fragment.googleMap?.apply {
            setInfoWindowAdapter(null)
            setOnInfoWindowClickListener(null)
            setOnMarkerClickListener(null)
            setOnInfoWindowCloseListener(null)
            setOnCameraIdleListener(null)
            setOnCameraMoveStartedListener(null)
        }
        // The stored markers belong to the map being replaced, so they are dropped before the new
        // map is assigned.
        fragment.markers.clear()
        // This assignment comes before any observer is registered, so a value delivered
        // immediately on observe already finds the new map.
        fragment.googleMap = map

        map.setOnMarkerClickListener(fragment)
        map.setOnCameraIdleListener(fragment)
        map.setOnCameraMoveStartedListener(fragment)

        fragment.updateMapDefaults(map)

        fragment.viewModel.error.observe(fragment.viewLifecycleOwner, MapErrorObserver(fragment))

        fragment.viewModel.navigation
            .observe(fragment.viewLifecycleOwner, EventObserver(MapInstructionHandler(fragment)))

        fragment.viewModel.moveCameraEvent
            .observe(fragment.viewLifecycleOwner, EventObserver(MoveCameraHandler(this)))

        /**
         * Pin state updates are debounced, except for the very first emission which is delivered right away.
         */
        val isMapPinsStateFirstEmission = Ref.BooleanRef()
        isMapPinsStateFirstEmission.element = true
        fragment.viewModel.mapPinsState
            .conditionalDebounce(200L, MapPinsFirstEmissionFilter(isMapPinsStateFirstEmission))
            .observe(fragment.viewLifecycleOwner, PinsObserver(this))

        fragment.viewModel.selectedPlace.observe(fragment.viewLifecycleOwner, SelectedPlaceObserver(this))

        fragment.setupSearch()

        fragment.setupTracking()

        val place = fragment.args.place

        Timber.d("onMapReady, GoogleMap: $map")

        val hasPermission =
            EasyPermissions.hasPermissions(fragment.requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION)

        // Turning on the my-location layer without the fine location permission throws a
        // SecurityException. Without the permission the layer is simply left unchanged.
        if (hasPermission) {
            fragment.googleMap?.isMyLocationEnabled = true
        }
    }
}
