/*
 * Request body for a profile update, which Gson serializes from these five fields.
 */
package ua.raldara.shopapp.data.network.models.customer

import com.google.gson.annotations.SerializedName

class UpdateProfileRequestModel(
    @SerializedName("email")val email: String,
    @SerializedName("firstname")val firstname: String,
    @SerializedName("lastname")val lastname: String,
    @SerializedName("dob")val dob: String? = null,
    @SerializedName("gender") val gender: Int?=null
)
