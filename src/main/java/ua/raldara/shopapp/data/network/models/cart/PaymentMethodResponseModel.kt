/*
 * Holds a Gson-parsed payment method. Code, title, icon and tooltip are all nullable, so any of
 * them can be null.
 */
package ua.raldara.shopapp.data.network.models.cart

import com.google.gson.annotations.SerializedName

data class PaymentMethodResponseModel(
    @SerializedName("code") val code: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("icon") val icon: String?,
    @SerializedName("tooltip") val tooltip: String?
)
