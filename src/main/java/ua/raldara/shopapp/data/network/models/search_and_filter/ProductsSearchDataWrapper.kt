/*
 * Models a product search response: a required product list plus optional cart and customer data,
 * mapped from JSON keys by Gson.
 */
package ua.raldara.shopapp.data.network.models.search_and_filter

import com.google.gson.annotations.SerializedName

import ua.raldara.shopapp.data.network.models.screens.CartNetworkModel
import ua.raldara.shopapp.data.network.models.screens.CustomerNetworkModel

/**
 * The JSON key customerCart fills cart, while the key cart fills anonymousCart.
 */
data class ProductsSearchDataWrapper(
    @SerializedName("products")
    val products: ProductsResponseListModel,
    @SerializedName("customerCart")
    val cart: CartNetworkModel? = null,
    @SerializedName("cart")
    val anonymousCart: CartNetworkModel? = null,
    @SerializedName("customer")
    val customer: CustomerNetworkModel? = null
)
