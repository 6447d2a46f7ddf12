/*
 * A plain value holder that pairs a shop id with a region code and a region name.
 */
package ua.raldara.shopapp.presentation.model.shop

data class ShopRegionModel(
    val shopId: String,
    val region: String,
    val regionName: String,
)
