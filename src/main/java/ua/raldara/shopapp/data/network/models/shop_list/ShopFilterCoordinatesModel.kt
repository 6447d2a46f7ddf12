package ua.raldara.shopapp.data.network.models.shop_list

/**
 * Written into the shopsList filter as coordinates:{lat:..,lng:..}; the property names are the
 * GraphQL keys.
 */
data class ShopFilterCoordinatesModel(
    val lat: Double,
    val lng: Double
)
