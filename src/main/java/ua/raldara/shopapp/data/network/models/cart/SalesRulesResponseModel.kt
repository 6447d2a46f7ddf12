/*
 * Holds a Gson-parsed sales rule: its id, name, description and active flag, plus two Double
 * amounts read from the keys discount_amount and applied_discount.
 */
package ua.raldara.shopapp.data.network.models.cart

import com.google.gson.annotations.SerializedName

data class SalesRulesResponseModel(
    @SerializedName("rule_id") val ruleId: Int,
    @SerializedName("name") val name: String,
    @SerializedName("description") val description: String,
    @SerializedName("is_active") val isActive: Boolean,
    @SerializedName("discount_amount") val discountAmount: Double,
    @SerializedName("applied_discount") val appliedDiscount: Double
)
