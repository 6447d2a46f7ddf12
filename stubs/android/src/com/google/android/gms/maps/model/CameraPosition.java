// Stand-in for com.google.android.gms.maps.model.CameraPosition (play-services-maps, whose map needs
// Google Play services, which Robolectric lacks): where the camera looks and its zoom.
package com.google.android.gms.maps.model;

/**
 * Has no tilt or bearing, unlike the library's CameraPosition.
 */
public final class CameraPosition {
    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
