// Stand-in for com.google.android.gms.maps.model.Polygon (play-services-maps), written from the app's calls: remove.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polygon {
    private final List<LatLng> points;
    private final Runnable onRemove;

    /** Made by the stand-in GoogleMap.addPolygon; onRemove takes it off that map. */
    public Polygon(PolygonOptions options, Runnable onRemove) {
        this.points = new ArrayList<>(options.points);
        this.onRemove = onRemove;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public void remove() {
        onRemove.run();
    }
}
