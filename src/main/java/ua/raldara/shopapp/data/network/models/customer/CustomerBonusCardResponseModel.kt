/*
 * Maps the "bonus_card_number" JSON key to the bonus card number string.
 */
package ua.raldara.shopapp.data.network.models.customer

import com.google.gson.annotations.SerializedName

data class CustomerBonusCardResponseModel(
    @SerializedName("bonus_card_number")
    val bonusCardNumber: String
)
