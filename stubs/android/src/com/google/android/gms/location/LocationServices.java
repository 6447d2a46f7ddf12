// Stand-in for com.google.android.gms.location.LocationServices (play-services-location: the fused
// location comes from Google Play services, which Robolectric lacks).
package com.google.android.gms.location;

import android.content.Context;

public final class LocationServices {
    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}
