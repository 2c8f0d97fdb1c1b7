// Stand-in for com.google.android.gms.maps.model.MarkerOptions (play-services-maps), written from the app's calls:
// title, snippet, icon, position, zIndex.
package com.google.android.gms.maps.model;

/**
 * Keeps only position, title, snippet, icon and zIndex; the Maps SDK MarkerOptions also sets
 * anchor, alpha, rotation, flat and draggable, which this stub lacks.
 */
public final class MarkerOptions {
    LatLng position;
    String title;
    String snippet;
    BitmapDescriptor icon;
    float zIndex;

    public MarkerOptions position(LatLng latLng) {
        if (latLng == null) throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        this.position = latLng;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions snippet(String snippet) {
        this.snippet = snippet;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions zIndex(float zIndex) {
        this.zIndex = zIndex;
        return this;
    }
}
