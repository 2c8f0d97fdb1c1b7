// Stand-in for com.google.android.gms.maps.model.Polyline (play-services-maps), the shape GoogleMap.addPolyline
// returns, written from the app's calls.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {
    private final List<LatLng> points;
    private final Runnable onRemove;

    /** Made by the stand-in GoogleMap.addPolyline; onRemove takes it off that map. */
    public Polyline(PolylineOptions options, Runnable onRemove) {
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
