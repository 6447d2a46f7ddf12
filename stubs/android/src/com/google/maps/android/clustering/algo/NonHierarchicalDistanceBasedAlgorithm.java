// Stand-in for com.google.maps.android.clustering.algo.NonHierarchicalDistanceBasedAlgorithm
// (android-maps-utils, built on play-services-maps, whose map needs Google Play services, which
// Robolectric lacks). The library's method in short: in order, each item not yet taken gathers the
// untaken items within 100 dp of it at the given zoom (on a 256 dp world of the Mercator
// projection) into one cluster at its own position.
package com.google.maps.android.clustering.algo;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class NonHierarchicalDistanceBasedAlgorithm<T extends ClusterItem> {
    /**
     * Fixed here; the library lets setMaxDistanceBetweenClusteredItems change it.
     */
    private static final int MAX_DISTANCE_AT_ZOOM = 100;

    private final Set<T> items = new LinkedHashSet<>();

    public boolean addItem(T item) {
        return items.add(item);
    }

    public boolean addItems(Collection<T> items) {
        return this.items.addAll(items);
    }

    public void clearItems() {
        items.clear();
    }

    public Collection<T> getItems() {
        return new ArrayList<>(items);
    }

    public Set<? extends Cluster<T>> getClusters(float zoom) {
        // Uses the zoom as given; the library truncates it first, so 12.7 counts as 12.
        double span = MAX_DISTANCE_AT_ZOOM / Math.pow(2, zoom) / 256;
        List<T> left = new ArrayList<>(items);
        Set<Cluster<T>> clusters = new LinkedHashSet<>();
        while (!left.isEmpty()) {
            T first = left.get(0);
            double[] p = point(first.getPosition());
            List<T> near = new ArrayList<>();
            for (T item : left) {
                double[] q = point(item.getPosition());
                // Skips items already taken; the library tests them again and moves each to its
                // nearest cluster centre.
                if (Math.abs(q[0] - p[0]) <= span / 2 && Math.abs(q[1] - p[1]) <= span / 2) near.add(item);
            }
            left.removeAll(near);
            clusters.add(new StaticCluster<>(first.getPosition(), near));
        }
        return clusters;
    }

    private static double[] point(LatLng latLng) {
        double x = latLng.longitude / 360 + 0.5;
        double sin = Math.sin(Math.toRadians(latLng.latitude));
        double y = 0.5 * Math.log((1 + sin) / (1 - sin)) / -(2 * Math.PI) + 0.5;
        return new double[] {x, y};
    }

    private static final class StaticCluster<T extends ClusterItem> implements Cluster<T> {
        private final LatLng position;
        private final List<T> items;

        StaticCluster(LatLng position, List<T> items) {
            this.position = position;
            this.items = items;
        }

        @Override
        public LatLng getPosition() {
            return position;
        }

        @Override
        public Collection<T> getItems() {
            return items;
        }

        @Override
        public int getSize() {
            return items.size();
        }
    }
}
