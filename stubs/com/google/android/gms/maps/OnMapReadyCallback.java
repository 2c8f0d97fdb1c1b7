// Stand-in for com.google.android.gms.maps.OnMapReadyCallback (play-services-maps), written from the app's calls.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
