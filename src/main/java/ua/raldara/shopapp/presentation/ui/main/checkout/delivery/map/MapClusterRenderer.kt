/*
 * Draws shop points on a Google map for the delivery step. Single items get their marker icon from
 * MarkerGenerator, which is given the shop's brand image. Clusters are drawn as an IconGenerator
 * icon that shows the exact item count. The init block sets up that cluster layout when the object
 * is built.
 */
package ua.raldara.shopapp.presentation.ui.main.checkout.delivery.map

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterItem
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import com.google.maps.android.ui.IconGenerator
import ua.raldara.shopapp.R
import ua.raldara.shopapp.presentation.model.shop.ShopModel

@SuppressLint("PotentialBehaviorOverride")
class MapClusterRenderer(
    val context: Context,
    map: GoogleMap,
    clusterManager: ClusterManager<ClusterItem>,
    private val viewLifecycleOwner: LifecycleOwner
) :
    DefaultClusterRenderer<ClusterItem>(context, map, clusterManager) {
    private val markerGenerator: MarkerGenerator =
        MarkerGenerator(context, viewLifecycleOwner)
    private val clusterIconGenerator: IconGenerator

    override fun onClusterItemRendered(item: ClusterItem, marker: Marker) {
        // Items that are not a ShopModel, or that have no brand, pass null instead of an image.
        markerGenerator.generateMarker(marker, (item as? ShopModel)?.brand?.image)
    }

    override fun getDescriptorForCluster(cluster: Cluster<ClusterItem>): BitmapDescriptor {
        return BitmapDescriptorFactory.fromBitmap(clusterIconGenerator.makeIcon(cluster.size.toString()))
    }

    override fun getClusterText(bucket: Int): String {
        return bucket.toString()
    }

    /**
     * The exact size is used as the bucket, so a cluster of 57 gets its own label "57" rather than
     * a rounded range such as "50+".
     */
    override fun getBucket(cluster: Cluster<ClusterItem>): Int {
        return cluster.size
    }

    /**
     * This widens the protected method to public, so code outside the class can attach a cluster
     * click listener.
     */
    public override fun setOnClusterClickListener(listener: ClusterManager.OnClusterClickListener<ClusterItem>?) {
        super.setOnClusterClickListener(listener)
    }

    /**
     * The bitmap is sized to the drawable's intrinsic size, so a 24×24 drawable gives a 24×24 ARGB
     * bitmap. The !! throws if the resource fails to load.
     */
    fun vectorToBitmap(@DrawableRes id: Int): BitmapDescriptor {
        val vectorDrawable: Drawable? = ResourcesCompat.getDrawable(context.getResources(), id, null)
        val bitmap = Bitmap.createBitmap(
            vectorDrawable!!.intrinsicWidth,
            vectorDrawable.intrinsicHeight, Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        // A drawable's bounds are empty by default, so without this call draw would paint nothing.
        vectorDrawable.setBounds(0, 0, canvas.width, canvas.height)
        vectorDrawable.draw(canvas)
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    init {
        clusterIconGenerator = IconGenerator(context)
        val inflater = context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Clearing the background leaves only the inflated layout visible behind the count text.
        clusterIconGenerator.setBackground(null)
        clusterIconGenerator.setContentView(
            inflater.inflate(R.layout.custom_shop_cluster_centering_layout, null, false)
        )
    }
}
