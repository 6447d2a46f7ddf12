// Stand-in for com.google.maps.android.clustering.ClusterItem (android-maps-utils, built on
// play-services-maps, whose map needs Google Play services, which Robolectric lacks).
package com.google.maps.android.clustering;

import com.google.android.gms.maps.model.LatLng;

public interface ClusterItem {
    LatLng getPosition();

    String getTitle();

    String getSnippet();

    Float getZIndex();
}
