// Stand-in for com.google.android.gms.maps.model.Circle (play-services-maps), written from the app's calls: remove.
package com.google.android.gms.maps.model;

public final class Circle {
    private final LatLng center;
    private final double radius;
    private final Runnable onRemove;

    /** Made by the stand-in GoogleMap.addCircle; onRemove takes it off that map. */
    public Circle(CircleOptions options, Runnable onRemove) {
        if (options.center == null) throw new IllegalArgumentException("center must not be null.");
        this.center = options.center;
        this.radius = options.radius;
        this.onRemove = onRemove;
    }

    public LatLng getCenter() {
        return center;
    }

    public double getRadius() {
        return radius;
    }

    public void remove() {
        onRemove.run();
    }
}
