/*
 * Maps an order-history network response into one page of order models plus its paging numbers,
 * through the shared network converter interface.
 */
package ua.raldara.shopapp.presentation.model.history

import ua.raldara.shopapp.core.base.converters.NetworkConverter
import ua.raldara.shopapp.data.network.models.history.OrderHistoryResponseModel

data class OrderPage(
    val orders: List<OrderModel>,
    val page: Int,
    val totalPages: Int
) {
    companion object : NetworkConverter<OrderHistoryResponseModel, OrderPage> {
        override fun convertFromNetworkResponse(response: OrderHistoryResponseModel): OrderPage {
            // Orders are converted as a whole list by OrderModel's converter, while the current
            // page and total page count are copied unchanged from the response's page info.
            return OrderPage(
                orders = OrderModel.convertFromNetworkResponse(response.customerOrdersList.orders),
                page = response.customerOrdersList.pageInfo.current_page,
                totalPages = response.customerOrdersList.pageInfo.total_pages
            )
        }
    }
}
