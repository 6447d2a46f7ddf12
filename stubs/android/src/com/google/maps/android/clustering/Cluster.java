// Stand-in for com.google.maps.android.clustering.Cluster (android-maps-utils, built on
// play-services-maps, whose map needs Google Play services, which Robolectric lacks).
package com.google.maps.android.clustering;

import com.google.android.gms.maps.model.LatLng;
import java.util.Collection;

public interface Cluster<T extends ClusterItem> {
    LatLng getPosition();

    Collection<T> getItems();

    int getSize();
}
