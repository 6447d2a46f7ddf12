/*
 * Maps a warehouse entry from the network into a model that map clustering can place as a marker.
 * The companion's NetworkConverter copies every field unchanged and keeps the coordinates as
 * strings. getPosition parses them when the clustering library asks for the item's location.
 * Serializable lets instances go through Java serialization.
 */
package ua.raldara.shopapp.presentation.model.checkout

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem
import java.io.Serializable
import ua.raldara.shopapp.core.base.converters.NetworkConverter
import ua.raldara.shopapp.data.network.models.checkout.NovapochtaWarehouseResponseModel

data class WarehouseModel (
     val id: String,
     val label: String,
     val latitude: String,
     val longitude: String,
     val schedule: String,
     val value: String
): ClusterItem, Serializable {

    companion object : NetworkConverter<NovapochtaWarehouseResponseModel, WarehouseModel> {
        override fun convertFromNetworkResponse(response: NovapochtaWarehouseResponseModel) : WarehouseModel {
            return WarehouseModel(
                id = response.id,
                label = response.label,
                latitude = response.latitude,
                longitude = response.longitude,
                schedule = response.schedule,
                value = response.value
            )
        }
    }

    override fun getPosition(): LatLng {
        return LatLng(latitude.toDouble(), longitude.toDouble())
    }

    override fun getTitle(): String {
       return  ""
    }

    override fun getSnippet(): String {
        return ""
    }

    override fun getZIndex(): Float {
        return 0f
    }

}
