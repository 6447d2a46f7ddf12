// Stand-in for com.google.maps.android.clustering.ClusterManager (android-maps-utils, built on
// play-services-maps, whose map needs Google Play services, which Robolectric lacks): holds the
// items, clusters them with its algorithm at the camera's zoom when the camera stops, and has its
// renderer put the result on the map; marker clicks go to the renderer's click listeners. It
// clusters on the calling thread, where the library uses a background task.
package com.google.maps.android.clustering;

import android.content.Context;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.clustering.algo.NonHierarchicalDistanceBasedAlgorithm;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

public class ClusterManager<T extends ClusterItem> implements GoogleMap.OnCameraIdleListener, GoogleMap.OnMarkerClickListener {
    public interface OnClusterClickListener<T extends ClusterItem> {
        boolean onClusterClick(Cluster<T> cluster);
    }

    public interface OnClusterItemClickListener<T extends ClusterItem> {
        boolean onClusterItemClick(T item);
    }

    private final GoogleMap map;
    private DefaultClusterRenderer<T> renderer;
    private NonHierarchicalDistanceBasedAlgorithm<T> algorithm = new NonHierarchicalDistanceBasedAlgorithm<>();
    private OnClusterClickListener<T> onClusterClickListener;
    private OnClusterItemClickListener<T> onClusterItemClickListener;

    public ClusterManager(Context context, GoogleMap map) {
        this.map = map;
        renderer = new DefaultClusterRenderer<>(context, map, this);
    }

    public DefaultClusterRenderer<T> getRenderer() {
        return renderer;
    }

    /**
     * Takes only DefaultClusterRenderer, where the library takes any ClusterRenderer.
     */
    public void setRenderer(DefaultClusterRenderer<T> renderer) {
        this.renderer.onClustersChanged(java.util.Collections.emptySet());
        this.renderer = renderer;
        renderer.setOnClusterClickListener(onClusterClickListener);
        renderer.setOnClusterItemClickListener(onClusterItemClickListener);
        cluster();
    }

    public NonHierarchicalDistanceBasedAlgorithm<T> getAlgorithm() {
        return algorithm;
    }

    /**
     * Takes only this algorithm class, where the library accepts any Algorithm.
     */
    public void setAlgorithm(NonHierarchicalDistanceBasedAlgorithm<T> algorithm) {
        algorithm.addItems(this.algorithm.getItems());
        this.algorithm = algorithm;
        cluster();
    }

    public void clearItems() {
        algorithm.clearItems();
    }

    public boolean addItem(T item) {
        return algorithm.addItem(item);
    }

    public void cluster() {
        renderer.onClustersChanged(algorithm.getClusters(map.getCameraPosition().zoom));
    }

    @Override
    public void onCameraIdle() {
        // Reclusters at every camera stop, even after a pan; for this algorithm the library's
        // manager reclusters only when the zoom has changed.
        cluster();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        return renderer.onMarkerClick(marker);
    }

    public void setOnClusterClickListener(OnClusterClickListener<T> listener) {
        onClusterClickListener = listener;
        renderer.setOnClusterClickListener(listener);
    }

    public void setOnClusterItemClickListener(OnClusterItemClickListener<T> listener) {
        onClusterItemClickListener = listener;
        renderer.setOnClusterItemClickListener(listener);
    }
}
