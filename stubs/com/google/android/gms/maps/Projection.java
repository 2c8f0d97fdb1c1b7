// Stand-in for com.google.android.gms.maps.Projection (play-services-maps), written from the app's calls:
// toScreenLocation, fromScreenLocation, visibleRegion. A snapshot of the camera, view size and padding when
// GoogleMap.getProjection() was called. Web Mercator with 256 dp tiles; the stand-in draws north-up and flat,
// so bearing and tilt do not enter the projection.
package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

/**
 * Places every point on one square Mercator plane worldSize pixels wide and keeps the camera
 * target at the middle of the padded view, so toScreenLocation and fromScreenLocation work as
 * offsets from that centre; getVisibleRegion runs the four unpadded view corners through
 * fromScreenLocation.
 */
public final class Projection {
    private final double worldSize;
    private final double targetX;
    private final double targetY;
    private final double centerX;
    private final double centerY;
    private final int width;
    private final int height;

    Projection(CameraPosition camera, int width, int height, int[] padding, float density) {
        this.worldSize = 256.0 * density * Math.pow(2.0, camera.zoom);
        this.targetX = worldX(camera.target.longitude);
        this.targetY = worldY(camera.target.latitude);
        this.width = width;
        this.height = height;
        this.centerX = (padding[0] + width - padding[2]) / 2.0;
        this.centerY = (padding[1] + height - padding[3]) / 2.0;
    }

    private double worldX(double longitude) {
        return (longitude + 180.0) / 360.0 * worldSize;
    }

    private double worldY(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        sin = Math.max(-0.9999, Math.min(0.9999, sin));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * worldSize;
    }

    public Point toScreenLocation(LatLng location) {
        double dx = worldX(location.longitude) - targetX;
        // the world repeats sideways: take the copy nearest to the camera
        dx = ((dx + worldSize / 2) % worldSize + worldSize) % worldSize - worldSize / 2;
        double dy = worldY(location.latitude) - targetY;
        return new Point((int) Math.round(centerX + dx), (int) Math.round(centerY + dy));
    }

    public LatLng fromScreenLocation(Point point) {
        double x = targetX + (point.x - centerX);
        double y = targetY + (point.y - centerY);
        y = Math.max(0, Math.min(worldSize, y));
        double longitude = x / worldSize * 360.0 - 180.0;
        double n = Math.PI - 2.0 * Math.PI * y / worldSize;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(n)));
        return new LatLng(latitude, longitude);
    }

    public VisibleRegion getVisibleRegion() {
        LatLng nearLeft = fromScreenLocation(new Point(0, height));
        LatLng nearRight = fromScreenLocation(new Point(width, height));
        LatLng farLeft = fromScreenLocation(new Point(0, 0));
        LatLng farRight = fromScreenLocation(new Point(width, 0));
        LatLngBounds bounds = LatLngBounds.builder()
                .include(nearLeft).include(nearRight).include(farLeft).include(farRight).build();
        return new VisibleRegion(nearLeft, nearRight, farLeft, farRight, bounds);
    }
}
