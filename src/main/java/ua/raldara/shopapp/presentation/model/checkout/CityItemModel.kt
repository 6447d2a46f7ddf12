/*
 * Holds one city from the network as a Parcelable value, so it can be passed in Android bundles;
 * its converter takes a nullable response and does not fail on missing data.
 */
package ua.raldara.shopapp.presentation.model.checkout

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ua.raldara.shopapp.core.base.converters.NetworkConverter
import ua.raldara.shopapp.data.network.models.checkout.CityItemResponseModel

@Parcelize
data class CityItemModel(
    val id: String?,
    val label: String?,
    val latitude: String?,
    val longitude: String?,
    val value: String?
) : Parcelable {
    /**
     * A null response gives a model whose id, label and value are null while latitude and
     * longitude are empty strings.
     */
    companion object : NetworkConverter<CityItemResponseModel?, CityItemModel> {
        // Only the coordinates fall back to empty strings; the other fields stay null when missing.
        override fun convertFromNetworkResponse(response: CityItemResponseModel?) =
            CityItemModel(
                id = response?.id,
                label = response?.label,
                latitude = response?.latitude ?: "",
                longitude = response?.longitude ?: "",
                value = response?.value
            )
    }
}
