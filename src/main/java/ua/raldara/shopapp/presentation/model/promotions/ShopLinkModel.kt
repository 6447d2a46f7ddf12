/*
 * Holds a shop link for the presentation layer as a Parcelable value, created from a
 * ShopLinkResponseModel by its companion converter.
 */
package ua.raldara.shopapp.presentation.model.promotions

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ua.raldara.shopapp.core.base.converters.NetworkConverter
import ua.raldara.shopapp.data.network.models.shop_links.ShopLinkResponseModel

@Parcelize
data class ShopLinkModel(
    val name: String?,
    val iconUrl: String?,
    val url: String?,
    val additional: Int? = null
): Parcelable {
    companion object: NetworkConverter<ShopLinkResponseModel, ShopLinkModel> {
        override fun convertFromNetworkResponse(response: ShopLinkResponseModel): ShopLinkModel {
            // The response's icon field maps to iconUrl. This converter does not set additional,
            // so it keeps its null default.
            return ShopLinkModel(
                name = response.name,
                iconUrl = response.icon,
                url = response.url
            )
        }
    }
}
