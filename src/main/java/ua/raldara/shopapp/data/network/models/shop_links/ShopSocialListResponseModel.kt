/*
 * Wraps the shop's social links, each one a ShopLinkResponseModel.
 */
package ua.raldara.shopapp.data.network.models.shop_links

data class ShopSocialListResponseModel(
    val shopSocialLinks: List<ShopLinkResponseModel>
)
