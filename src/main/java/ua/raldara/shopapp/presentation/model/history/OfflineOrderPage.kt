/*
 * Wraps one history response as a page of converted offline orders.
 */
package ua.raldara.shopapp.presentation.model.history

import ua.raldara.shopapp.core.base.converters.NetworkConverter
import ua.raldara.shopapp.data.network.models.history.OfflineOrderHistoryResponseModel

data class OfflineOrderPage(
    val orders: List<OfflineOrderModel>
) {
    companion object : NetworkConverter<OfflineOrderHistoryResponseModel, OfflineOrderPage> {
        override fun convertFromNetworkResponse(response: OfflineOrderHistoryResponseModel): OfflineOrderPage {
            // The order list comes from passing customerOrdersList to OfflineOrderModel's
            // companion converter, which applies its date, amount and document-code rules.
            return OfflineOrderPage(
                orders = OfflineOrderModel.convertFromNetworkResponse(response.customerOrdersList)
            )
        }
    }
}
