// Stand-in for com.google.maps.android.clustering.view.DefaultClusterRenderer (android-maps-utils,
// built on play-services-maps, whose map needs Google Play services, which Robolectric lacks): puts
// one marker on the map for each cluster of at least 4 items (the library's minimum), with the icon
// of getDescriptorForCluster, and one for each item of a smaller cluster, then calls
// onClusterItemRendered; the markers of the previous clustering are removed. A marker click goes to
// the cluster or cluster item click listener. No animation, and clusters off screen are drawn too.
package com.google.maps.android.clustering.view;

import android.content.Context;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.ui.IconGenerator;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class DefaultClusterRenderer<T extends ClusterItem> {
    private static final int MIN_CLUSTER_SIZE = 4;
    private static final int[] BUCKETS = {10, 20, 50, 100, 200, 500, 1000};

    private final Context context;
    private final GoogleMap map;
    private final Map<T, Marker> itemMarkers = new HashMap<>();
    private final Map<Marker, T> markerItems = new HashMap<>();
    private final Map<Marker, Cluster<T>> markerClusters = new HashMap<>();
    private ClusterManager.OnClusterClickListener<T> onClusterClickListener;
    private ClusterManager.OnClusterItemClickListener<T> onClusterItemClickListener;

    /**
     * Ignores clusterManager, which the library's renderer keeps for its marker collections.
     */
    public DefaultClusterRenderer(Context context, GoogleMap map, ClusterManager<T> clusterManager) {
        this.context = context;
        this.map = map;
    }

    public void onClustersChanged(Set<? extends Cluster<T>> clusters) {
        for (Marker marker : markerItems.keySet()) marker.remove();
        for (Marker marker : markerClusters.keySet()) marker.remove();
        itemMarkers.clear();
        markerItems.clear();
        markerClusters.clear();
        for (Cluster<T> cluster : clusters) {
            if (cluster.getSize() >= MIN_CLUSTER_SIZE) {
                Marker marker = map.addMarker(new MarkerOptions().position(cluster.getPosition())
                        .icon(getDescriptorForCluster(cluster)));
                markerClusters.put(marker, cluster);
            } else {
                for (T item : cluster.getItems()) {
                    // Sets only the position; the library's default also copies the item's title
                    // and snippet to the marker.
                    Marker marker = map.addMarker(new MarkerOptions().position(item.getPosition()));
                    itemMarkers.put(item, marker);
                    markerItems.put(marker, item);
                    // Only this hook is called; the library also calls
                    // onBeforeClusterItemRendered, onBeforeClusterRendered and onClusterRendered.
                    onClusterItemRendered(item, marker);
                }
            }
        }
    }

    public boolean onMarkerClick(Marker marker) {
        Cluster<T> cluster = markerClusters.get(marker);
        if (cluster != null) return onClusterClickListener != null && onClusterClickListener.onClusterClick(cluster);
        T item = markerItems.get(marker);
        return item != null && onClusterItemClickListener != null && onClusterItemClickListener.onClusterItemClick(item);
    }

    protected void onClusterItemRendered(T item, Marker marker) {
    }

    protected BitmapDescriptor getDescriptorForCluster(Cluster<T> cluster) {
        // Makes a fresh, unstyled icon on every call; the library reuses one styled generator with
        // a coloured background and caches an icon for each bucket.
        return BitmapDescriptorFactory.fromBitmap(new IconGenerator(context).makeIcon(getClusterText(getBucket(cluster))));
    }

    protected String getClusterText(int bucket) {
        return bucket < BUCKETS[0] ? String.valueOf(bucket) : bucket + "+";
    }

    protected int getBucket(Cluster<T> cluster) {
        int size = cluster.getSize();
        if (size <= BUCKETS[0]) return size;
        for (int i = 0; i < BUCKETS.length - 1; i++) {
            if (size < BUCKETS[i + 1]) return BUCKETS[i];
        }
        return BUCKETS[BUCKETS.length - 1];
    }

    public void setOnClusterClickListener(ClusterManager.OnClusterClickListener<T> listener) {
        onClusterClickListener = listener;
    }

    public void setOnClusterItemClickListener(ClusterManager.OnClusterItemClickListener<T> listener) {
        onClusterItemClickListener = listener;
    }

    public Marker getMarker(T item) {
        return itemMarkers.get(item);
    }
}
