// Stand-in for com.google.android.gms.maps.model.BitmapDescriptorFactory (play-services-maps, whose
// map needs Google Play services, which Robolectric lacks).
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromBitmap(Bitmap image) {
        // Works without map initialization; the library's factory throws until the maps SDK is
        // initialized.
        return new BitmapDescriptor(image);
    }
}
