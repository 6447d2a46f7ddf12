// Stand-in for com.google.android.gms.location.LocationCallback (play-services-location: the fused
// location comes from Google Play services, which Robolectric lacks).
package com.google.android.gms.location;

public abstract class LocationCallback {
    /**
     * The library's class also has onLocationAvailability, which is absent here.
     */
    public void onLocationResult(LocationResult result) {
    }
}
