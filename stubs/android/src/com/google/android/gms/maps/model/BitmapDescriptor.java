// Stand-in for com.google.android.gms.maps.model.BitmapDescriptor (play-services-maps, whose map
// needs Google Play services, which Robolectric lacks): the image of a marker.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

/**
 * Holds the bitmap itself, where the library's class holds only an opaque handle.
 */
public final class BitmapDescriptor {
    final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
