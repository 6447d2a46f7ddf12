/*
 * Wraps a list of messenger links, each one a ShopLinkResponseModel.
 */
package ua.raldara.shopapp.data.network.models.shop_links

data class ShopMessengerResponseModel(
    val messengers: List<ShopLinkResponseModel>
)
