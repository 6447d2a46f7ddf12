/*
 * Holds one cart line as Gson reads it from JSON, with each property bound to its JSON key by
 * @SerializedName.
 */
package ua.raldara.shopapp.data.network.models.cart

import com.google.gson.annotations.SerializedName
import ua.raldara.shopapp.data.network.models.products.HomeProductResponseModel

/**
 * Quantity is a Double rather than an Int, and prices, product and errors are nullable, while
 * isPackage and appliedCrmRules are declared non-null.
 */
data class CartProductResponseModel(
    @SerializedName ("id")
    val id: Int,
    @SerializedName ("quantity")
    val quantity: Double,
    @SerializedName ("prices")
    val prices: CartPriceResponseModel?,
    @SerializedName ("product")
    val product: HomeProductResponseModel?,
    @SerializedName ("errors")
    val errors: List<ErrorResponseModel>?,
    @SerializedName ("is_package")
    val isPackage: Boolean,
    @SerializedName ("applied_crm_rules")
    val appliedCrmRules: List<String>
)
