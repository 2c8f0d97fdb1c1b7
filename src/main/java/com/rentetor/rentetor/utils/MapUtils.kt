/*
 * Helpers for a Google Map: turning vector drawables into marker icons, shifting a position by
 * screen pixels, estimating the visible radius, and building square or circular bounds around a
 * center. Each function is stateless and works only on the map, view or region passed in.
 * Distances are measured with either Location.distanceBetween or SphericalUtil.
 */
package com.rentetor.rentetor.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Location
import android.view.ContextThemeWrapper
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.VisibleRegion
import com.google.maps.android.SphericalUtil
import com.squareup.moshi.JsonClass
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sqrt

object MapUtils {
    /**
     * Moshi serializes this through MapUtils_BoundsJsonAdapter, which requires all five fields to
     * be present and non-null.
     */
    @JsonClass(generateAdapter = true)
    data class Bounds(val minLat: Double, val maxLat: Double, val minLng: Double, val maxLng: Double, val latLngBounds: LatLngBounds)

    fun getBitmapDescriptorFromVectorResource(
        context: Context, @DrawableRes resId: Int, @StyleRes themeResId: Int
    ) : BitmapDescriptor {
        /**
         * The wrapper's theme lets theme attributes referenced inside the vector resolve against
         * themeResId instead of the caller's theme.
         */
        val wrapper = ContextThemeWrapper(context, themeResId)
        /**
         * The !! throws if the resource cannot be inflated as a vector drawable.
         */
        val vectorDrawable: VectorDrawableCompat =
            VectorDrawableCompat.create(context.resources, resId, wrapper.theme)!!

        /**
         * Without bounds the drawable would draw into an empty rectangle, so the bitmap would stay
         * blank.
         */
        vectorDrawable.setBounds(0, 0, vectorDrawable.intrinsicWidth, vectorDrawable.intrinsicHeight)
        val bitmap = Bitmap.createBitmap(
            vectorDrawable.intrinsicWidth,
            vectorDrawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        /**
         * The bitmap has the drawable's intrinsic size, so the icon appears at that pixel size on
         * the map.
         */
        vectorDrawable.draw(Canvas(bitmap))
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    fun getMapProjectionDistanceFromTopPointCoordinates(
        map: GoogleMap,
        mapView: MapView,
        newPosition: LatLng,
        padding: Int
    ): LatLng? {
        // a third of the map height, reduced by the padding; the point is moved down by half of it
        val heightCorrection = mapView.height / 3f - padding

        return map.projection.fromScreenLocation(
            map.projection.toScreenLocation(newPosition)?.also {
                // Screen y grows downward, so this moves the point lower on screen. For example, a
                // 900 px view with padding 60 gives 300 - 60 = 240 and a shift of 120 px.
                // fromScreenLocation then returns the map coordinate under the shifted pixel.
                it.set(it.x, it.y + (heightCorrection / 2f).toInt())
            }
        )
    }

    fun getMapProjectionCenterPointCoordinates(map: GoogleMap): LatLng {
        return map.cameraPosition.target
    }

    /**
     * Does the same computation as getMapProjectionVisibleRadiusInMeters, but takes the region
     * from the map's current projection.
     */
    fun getMapProjectionVisibleRadiusInMeters2(map: GoogleMap): Double {
        val distanceWidth = FloatArray(3)
        val distanceHeight = FloatArray(3)

        val visibleRegion = map.projection.visibleRegion
        val leftMidLatitude =
            (visibleRegion.farLeft.latitude + visibleRegion.nearLeft.latitude) / 2
        val topMidLongitude =
            (visibleRegion.farLeft.longitude + visibleRegion.farRight.longitude) / 2
        val rightMidLatitude =
            (visibleRegion.farRight.latitude + visibleRegion.nearRight.latitude) / 2
        val bottomMidLongitude =
            (visibleRegion.nearLeft.longitude + visibleRegion.nearRight.longitude) / 2

        // The first result element receives the distance in meters, and the other two receive
        // bearings, hence arrays of three.
        Location.distanceBetween(
            leftMidLatitude, visibleRegion.farLeft.longitude,
            rightMidLatitude, visibleRegion.farRight.longitude,
            distanceWidth
        )
        Location.distanceBetween(
            visibleRegion.farRight.latitude, topMidLongitude,
            visibleRegion.nearRight.latitude, bottomMidLongitude,
            distanceHeight
        )

        // Half the diagonal of the measured width and height. For example, a width of 3000 m and a
        // height of 4000 m give a diagonal of 5000 m and a result of 2500 m.
        return sqrt(distanceWidth[0].toDouble().pow(2) + distanceHeight[0].toDouble().pow(2)) / 2.0
    }

    /**
     * Estimates the circle around the screen center that reaches the corners. It takes the width
     * between the left and right edge midpoints and the height between the top and bottom edge
     * midpoints.
     */
    fun getMapProjectionVisibleRadiusInMeters(visibleRegion: VisibleRegion): Double {
        val distanceWidth = FloatArray(3)
        val distanceHeight = FloatArray(3)

        val leftMidLatitude =
            (visibleRegion.farLeft.latitude + visibleRegion.nearLeft.latitude) / 2
        val topMidLongitude =
            (visibleRegion.farLeft.longitude + visibleRegion.farRight.longitude) / 2
        val rightMidLatitude =
            (visibleRegion.farRight.latitude + visibleRegion.nearRight.latitude) / 2
        val bottomMidLongitude =
            (visibleRegion.nearLeft.longitude + visibleRegion.nearRight.longitude) / 2

        Location.distanceBetween(
            leftMidLatitude, visibleRegion.farLeft.longitude,
            rightMidLatitude, visibleRegion.farRight.longitude,
            distanceWidth
        )
        Location.distanceBetween(
            visibleRegion.farRight.latitude, topMidLongitude,
            visibleRegion.nearRight.latitude, bottomMidLongitude,
            distanceHeight
        )

        return sqrt(distanceWidth[0].toDouble().pow(2) + distanceHeight[0].toDouble().pow(2)) / 2.0
    }

    /**
     * Shrinks the region to the square inscribed in a circle whose diameter is the mean of the two
     * diagonals. For example, diagonals of 1000 m and 1000 m give an offset of 500 m from the
     * center to each corner.
     */
    fun calculateMaxSphericalBounds(visibleRegion: VisibleRegion): VisibleRegion {
        val bounds: LatLngBounds = visibleRegion.latLngBounds
        val center = bounds.center
        // This is the sum of the two corner-to-corner diagonals, not of the edges.
        val sides =
            SphericalUtil.computeDistanceBetween(visibleRegion.nearLeft, visibleRegion.farRight) + SphericalUtil.computeDistanceBetween(visibleRegion.farLeft, visibleRegion.nearRight)

        // find half the diagonal of the square that makes up the maximum square inside the circle,
        // which is the circle's radius, half the mean diagonal of the spherical square

        val halfPerimeter = sides / 2 / 2
        // Squaring and then taking the root returns the same non-negative value, so the corner
        // offset equals sides / 4.
        val largestSquarePerimeter = halfPerimeter.pow(2)
        val maximumSphericalSquare = sqrt(largestSquarePerimeter)
        // Headings are clockwise from north, so -135 is southwest, 135 southeast, -45 northwest
        // and 45 northeast.
        val sw = SphericalUtil.computeOffset(
            center, maximumSphericalSquare,
            -135.0
        )
        val se = SphericalUtil.computeOffset(
            center, maximumSphericalSquare,
            135.0
        )
        val nw = SphericalUtil.computeOffset(
            center, maximumSphericalSquare,
            -45.0
        )
        val ne = SphericalUtil.computeOffset(
            center, maximumSphericalSquare,
            45.0
        )
        // VisibleRegion takes nearLeft, nearRight, farLeft and farRight in that order, so south is
        // treated as the near edge. LatLngBounds needs southwest first and northeast second.
        return VisibleRegion(
            sw, se, nw, ne, LatLngBounds(sw, ne)
        )
    }

    /**
     * Returns the smallest lat/lng box holding a circle of radius meters around center.
     */
    fun radiusAndCenterPointToBounds(
        radius: Double,
        center: LatLng
    ): Bounds {
        // Eight points at 45 degree steps, and the 0/90/180/270 ones set the box's north, east,
        // south and west extremes. For example, 1000 m at the equator spans about ±0.009 degrees
        // each way.
        val bounds = LatLngBounds.builder()
            .include(SphericalUtil.computeOffset(center, radius, 0.0))
            .include(SphericalUtil.computeOffset(center, radius, 45.0))
            .include(SphericalUtil.computeOffset(center, radius, 90.0))
            .include(SphericalUtil.computeOffset(center, radius, 135.0))
            .include(SphericalUtil.computeOffset(center, radius, 180.0))
            .include(SphericalUtil.computeOffset(center, radius, 225.0))
            .include(SphericalUtil.computeOffset(center, radius, 270.0))
            .include(SphericalUtil.computeOffset(center, radius, 315.0))
            .build()

        // The min and max ordering keeps minLng <= maxLng even when the box crosses the 180th
        // meridian, where the southwest longitude exceeds the northeast longitude.
        return Bounds(
            minLat = min(bounds.northeast.latitude, bounds.southwest.latitude),
            maxLat = max(bounds.northeast.latitude, bounds.southwest.latitude),
            minLng = min(bounds.northeast.longitude, bounds.southwest.longitude),
            maxLng = max(bounds.northeast.longitude, bounds.southwest.longitude),
            latLngBounds = bounds
        )
    }
}
