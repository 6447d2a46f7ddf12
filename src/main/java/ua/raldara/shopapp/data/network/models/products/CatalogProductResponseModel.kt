/*
 * Gson maps a catalog product reply onto this class: the product itself plus optional cart and
 * customer data, each null when its key is absent.
 */
package ua.raldara.shopapp.data.network.models.products

import com.google.gson.annotations.SerializedName
import ua.raldara.shopapp.data.network.models.screens.CartNetworkModel
import ua.raldara.shopapp.data.network.models.screens.CustomerNetworkModel

/**
 * Keys and fields cross over: JSON "customerCart" fills cart, while JSON "cart" fills
 * anonymousCart.
 */
data class CatalogProductResponseModel(
    @SerializedName("catalogProduct")
    val catalogProduct: HomeProductResponseModel,
    @SerializedName("customerCart")
    val cart: CartNetworkModel? = null,
    @SerializedName("cart")
    val anonymousCart: CartNetworkModel? = null,
    @SerializedName("customer")
    val customer: CustomerNetworkModel? = null
)
