/*
 * Holds a store contact, a phone and a name, found nested inside SupportResponseModel.
 */
package ua.raldara.shopapp.data.network.models.support

import com.google.gson.annotations.SerializedName

data class SupportDataResponseModel(
    @SerializedName("phone")
    val phone: String,
    @SerializedName("name")
    val name: String
)
