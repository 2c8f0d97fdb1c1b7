// Stand-in for com.google.android.gms.maps.model.BitmapDescriptor (play-services-maps), written from the app's calls:
// an image for a marker; here it simply holds the bitmap the stand-in MapView draws.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /** For the stand-in map view, which draws it. */
    public Bitmap getBitmap() {
        return bitmap;
    }
}
