/*
 * Holds the customer profile that Gson reads from a network response, mapping the server's JSON
 * keys such as dob, firstname and bonus_value onto Kotlin properties through SerializedName.
 */
package ua.raldara.shopapp.data.network.models.customer

import com.google.gson.annotations.SerializedName
import ua.raldara.shopapp.data.network.models.checkout.CityItemResponseModel

data class ProfileResponseModel(
    @SerializedName("dob")
    val dateOfBirth: String?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("firstname")
    val firstName: String?,
    @SerializedName("gender")
    val gender:Int?,
    @SerializedName("lastname")
    val lastName: String?,
    @SerializedName("phone")
    val phone: String,
    @SerializedName("city")
    val city: CityItemResponseModel?,
    @SerializedName("complete_registration")
    val completeRegistration: Int,
    @SerializedName("bonus_value")
    val bonus: Double?,
    @SerializedName("bonus_barcode")
    val barcode: String?,
    @SerializedName("points_value")
    val points: Double?
)
