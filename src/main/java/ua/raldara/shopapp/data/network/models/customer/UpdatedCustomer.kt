/*
 * Generic wrapper that unpacks the object under the JSON key newUpdateCustomer as type T.
 */
package ua.raldara.shopapp.data.network.models.customer

import com.google.gson.annotations.SerializedName

data class UpdatedCustomer<T>(
    @SerializedName("newUpdateCustomer") val updateCustomer: T
)
