// Stand-in for com.google.android.gms.maps.LocationSource (play-services-maps), written from the app's calls:
// the app only clears it (GoogleMap.setLocationSource(null)), so it has no members here.
package com.google.android.gms.maps;

public interface LocationSource {
}
