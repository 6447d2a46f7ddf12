// Stand-in for com.google.android.gms.maps.model.Marker (play-services-maps, whose map needs Google
// Play services, which Robolectric lacks): a marker that GoogleMap.addMarker placed.
package com.google.android.gms.maps.model;

import java.util.List;

/**
 * Lacks setPosition, titles, tags and visibility, unlike the library's Marker.
 */
public final class Marker {
    private final List<Marker> markers;
    private final LatLng position;
    private BitmapDescriptor icon;

    /** markers: the map's markers, which this one joins until it is removed. */
    public Marker(MarkerOptions options, List<Marker> markers) {
        this.markers = markers;
        this.position = options.position;
        this.icon = options.icon;
        markers.add(this);
    }

    public LatLng getPosition() {
        return position;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public void remove() {
        markers.remove(this);
    }
}
