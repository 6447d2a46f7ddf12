/*
 * Holds a customer's bonus count and the bonus amount to pay. The companion converter copies both
 * values straight from the network response, with no rounding or null handling.
 */
package ua.raldara.shopapp.presentation.model.bonus

import ua.raldara.shopapp.core.base.converters.NetworkConverter
import ua.raldara.shopapp.data.network.models.customer.CustomerBonusResponseModel

data class CustomerBonusModel(
    val bonusCount: Double,
    val bonusToPay: Double,
) {
    companion object : NetworkConverter<CustomerBonusResponseModel, CustomerBonusModel> {
        override fun convertFromNetworkResponse(response: CustomerBonusResponseModel): CustomerBonusModel =
            CustomerBonusModel(
                response.bonus,
                response.bonusToPay,
            )
    }
}
