/*
 * Carries a store's name, opening hours and phone, which Gson reads from JSON keys that begin with
 * general_store.
 */
package ua.raldara.shopapp.data.network.models.store

import com.google.gson.annotations.SerializedName

data class StoreWorkTimeData (
    @SerializedName("general_store_name") val storeName: String,
    @SerializedName("general_store_hours") val workHours: String,
    @SerializedName("general_store_phone") val storePhone: String
)
