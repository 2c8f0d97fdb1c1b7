/*
 * Holds the map camera state: target, zoom, bearing, tilt, radius and visible bounds. Fixed
 * defaults let MapCameraViewState() describe a complete camera, which the JSON adapter uses for
 * missing fields.
 */
package com.rentetor.rentetor.ui.map

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.squareup.moshi.JsonClass
import com.rentetor.rentetor.utils.MapUtils

/**
 * With generateAdapter, Moshi looks up MapCameraViewStateJsonAdapter in this package for this
 * class.
 */
@JsonClass(generateAdapter = true)
data class MapCameraViewState(
    val cameraPosition: LatLng = LatLng(46.9468803, 7.4454513),
    val zoom: Float = 15.753363f,
    val bearing: Float = 0f,
    val tilt: Float = 0f,
    val radius: Double = 437.32513852918765,
    val bounds: MapUtils.Bounds = MapUtils.Bounds(
        46.942947390310216,
        46.95081329811624,
        7.43969004974913,
        7.451212216157204,
        LatLngBounds(LatLng(46.942947390310216, 7.43969004974913), LatLng(46.95081329811624, 7.451212216157204))
    )
)
