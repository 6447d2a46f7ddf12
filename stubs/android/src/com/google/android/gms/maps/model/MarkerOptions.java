// Stand-in for com.google.android.gms.maps.model.MarkerOptions (play-services-maps, whose map needs
// Google Play services, which Robolectric lacks): what GoogleMap.addMarker puts on the map.
package com.google.android.gms.maps.model;

/**
 * Only position and icon, unlike the library's many options.
 */
public final class MarkerOptions {
    LatLng position;
    BitmapDescriptor icon;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }
}
