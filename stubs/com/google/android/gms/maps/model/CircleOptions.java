// Stand-in for com.google.android.gms.maps.model.CircleOptions (play-services-maps), written from the app's calls.
package com.google.android.gms.maps.model;

/**
 * Keeps only centre, radius, stroke and fill; the Maps SDK CircleOptions also sets zIndex,
 * visibility and clickability, which this stub lacks.
 */
public final class CircleOptions {
    LatLng center;
    double radius;
    float strokeWidth = 10f;
    int strokeColor = 0xff000000;
    int fillColor = 0;

    public CircleOptions center(LatLng center) {
        this.center = center;
        return this;
    }

    public CircleOptions radius(double radiusInMeters) {
        this.radius = radiusInMeters;
        return this;
    }

    public CircleOptions strokeWidth(float width) {
        this.strokeWidth = width;
        return this;
    }

    public CircleOptions strokeColor(int color) {
        this.strokeColor = color;
        return this;
    }

    public CircleOptions fillColor(int color) {
        this.fillColor = color;
        return this;
    }
}
