// Stand-in for com.google.android.gms.maps.CameraUpdate (play-services-maps), written from the app's calls:
// a change of camera that GoogleMap.moveCamera/animateCamera applies to its current position.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {
    interface Change {
        CameraPosition apply(CameraPosition current);
    }

    final Change change;

    CameraUpdate(Change change) {
        this.change = change;
    }
}
