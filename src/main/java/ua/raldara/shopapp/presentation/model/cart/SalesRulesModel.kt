/*
 * Maps one sales-rule network response into a presentation model for the cart, copying the id,
 * name, description and active flag as they are and building both discount amounts as BigDecimal
 * values.
 */
package ua.raldara.shopapp.presentation.model.cart

import java.math.BigDecimal

import ua.raldara.shopapp.core.base.converters.NetworkConverter
import ua.raldara.shopapp.data.network.models.cart.SalesRulesResponseModel

data class SalesRulesModel(
    val ruleId: Int,
    val name: String,
    val description: String,
    val isActive: Boolean,
    val discountAmount: BigDecimal,
    val appliedDiscount: BigDecimal,
) {
    companion object : NetworkConverter<SalesRulesResponseModel, SalesRulesModel> {

        /**
         * The response here is non-null, so unlike the shipping converters there is no fallback
         * for a missing rule.
         */
        override fun convertFromNetworkResponse(response: SalesRulesResponseModel): SalesRulesModel =
            SalesRulesModel(
                ruleId = response.ruleId,
                name = response.name,
                description = response.description,
                isActive = response.isActive,
                discountAmount = BigDecimal(response.discountAmount),
                appliedDiscount = BigDecimal(response.appliedDiscount)
            )
    }
}
