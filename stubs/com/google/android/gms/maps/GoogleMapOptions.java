// Stand-in for com.google.android.gms.maps.GoogleMapOptions (play-services-maps), written from the app's calls:
// the starting camera, the ui switches and the zoom range that the stand-in MapView gives its GoogleMap.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class GoogleMapOptions {
    CameraPosition camera;
    Boolean compassEnabled;
    Boolean mapToolbarEnabled;
    Boolean zoomControlsEnabled;
    Float minZoomPreference;
    Float maxZoomPreference;

    public GoogleMapOptions camera(CameraPosition camera) {
        this.camera = camera;
        return this;
    }

    public GoogleMapOptions compassEnabled(boolean enabled) {
        this.compassEnabled = enabled;
        return this;
    }

    public GoogleMapOptions mapToolbarEnabled(boolean enabled) {
        this.mapToolbarEnabled = enabled;
        return this;
    }

    public GoogleMapOptions zoomControlsEnabled(boolean enabled) {
        this.zoomControlsEnabled = enabled;
        return this;
    }

    public GoogleMapOptions minZoomPreference(float zoom) {
        this.minZoomPreference = zoom;
        return this;
    }

    public GoogleMapOptions maxZoomPreference(float zoom) {
        this.maxZoomPreference = zoom;
        return this;
    }
}
