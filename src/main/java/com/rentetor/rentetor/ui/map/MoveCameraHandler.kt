/*
 * Moves the camera for one MoveCameraEvent. It first flattens any tilt, then applies the optional
 * zoom, then positions the camera at an offset that MapUtils computes from the target, the map
 * view and the current padding. The zoom is applied before that offset is measured, so the offset
 * reflects the new zoom level.
 */
package com.rentetor.rentetor.ui.map

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.rentetor.rentetor.utils.MapUtils

class MoveCameraHandler(private val callback: MapReadyCallback) : (MapContract.MoveCameraEvent) -> Unit {

    override fun invoke(it: MapContract.MoveCameraEvent) {

        // Reset any tilt while keeping the current target, zoom and bearing
        if (callback.fragment.googleMap!!.cameraPosition.tilt > 0f) {
            callback.fragment.googleMap!!.moveCamera(CameraUpdateFactory.newCameraPosition(CameraPosition(callback.fragment.googleMap!!.cameraPosition.target, callback.fragment.googleMap!!.cameraPosition.zoom, 0f, callback.fragment.googleMap!!.cameraPosition.bearing)))
        }

        // Example: zoomLevel 15f triggers an instant zoomTo(15f). A null zoomLevel keeps the
        // current zoom.
        it.zoomLevel?.let { zoomLevel ->
            callback.fragment.googleMap!!.moveCamera(CameraUpdateFactory.zoomTo(zoomLevel))
        }

        // If the target cannot be projected yet, move the camera onto it first
        val keepTheSameSchemeTakingYCoordinateCenter =
            callback.fragment.googleMap!!.let { map ->
                MapUtils.getMapProjectionDistanceFromTopPointCoordinates(
                    map,
                    callback.fragment.mapView!!,
                    it.latLng,
                    callback.fragment.currentMapPadding
                )
            } == null
        // A null projection result means the target cannot be measured yet. Centering the camera
        // on latLng first gives the second measurement a position to work from.
        if (keepTheSameSchemeTakingYCoordinateCenter) {
            callback.fragment.moveMapCamera(it.latLng)
        }

        // The offset is measured again, so it reflects any move made in the step above. If it is
        // still null, the event ends with no further camera change.
        val distanceFromTopPointCoordinates =
            callback.fragment.googleMap!!.let { map ->
                MapUtils.getMapProjectionDistanceFromTopPointCoordinates(
                    map,
                    callback.fragment.mapView!!,
                    it.latLng,
                    callback.fragment.currentMapPadding
                )
            }

        if (distanceFromTopPointCoordinates != null) {
            // When the view model asks to be notified, the camera moves instantly, so
            // currentCameraViewState already reflects the final position when it is reported.
            // Otherwise the camera animates and nothing is reported here.
            if (it.notifyCameraViewStateBackToViewModel) {
                callback.fragment.moveMapCamera(distanceFromTopPointCoordinates, null)
                callback.fragment.viewModel.cameraIdledWithPendingCameraViewStateNotification(callback.fragment.currentCameraViewState())
            } else {
                callback.fragment.animateMapCamera(distanceFromTopPointCoordinates, null)
            }
        }
    }
}
