// Stand-in for com.google.android.gms.location.LocationCallback (play-services-location), written from the app's
// calls: the two callbacks the app overrides.
package com.google.android.gms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult result) {
    }

    public void onLocationAvailability(LocationAvailability availability) {
    }
}
