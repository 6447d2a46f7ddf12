/*
 * Unwraps the storeConfig JSON object into whatever type T the caller supplies.
 */
package ua.raldara.shopapp.data.network.models.store

import com.google.gson.annotations.SerializedName

class StoreConfigPaymentResponseModel<T>(
    @SerializedName("storeConfig") val config: T,
)
