// Stand-in for com.google.android.gms.maps.OnMapReadyCallback (play-services-maps, whose map needs
// Google Play services, which Robolectric lacks).
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
