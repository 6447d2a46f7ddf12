/*
 * Converts a network order into the display order model, turning the creation timestamp into a
 * Date and the amounts into BigDecimal values. A missing status or status type becomes an empty
 * string.
 */
package ua.raldara.shopapp.presentation.model.history

import java.math.BigDecimal
import java.util.Date
import java.util.Locale

import ua.raldara.shopapp.core.base.converters.NetworkConverter
import ua.raldara.shopapp.data.network.models.history.OrderNetworkModel
import ua.raldara.shopapp.tools.DateTool

data class OrderModel(
    val status: String,
    val statusType: String,
    val entityId: String,
    val incrementId: String,
    val createdAt: Date,
    val grandTotal: BigDecimal,
    val bonusSum: BigDecimal,
    val appliedBonusAmount: BigDecimal,
    val items: List<OrderItemModel>
) {

    companion object : NetworkConverter<OrderNetworkModel, OrderModel> {

        /**
         * One DateTool instance is shared by every conversion this companion performs.
         */
        private val dateTool = DateTool()

        override fun convertFromNetworkResponse(response: OrderNetworkModel): OrderModel = with(response) {
            // The creation time is parsed with the English locale, so the result does not depend
            // on the device's locale. The grand total is read from the nested
            // total.grandTotal.value. Each item's sku, name, quantity and price are copied as they
            // are.
            OrderModel(
                status = status.orEmpty(),
                statusType = statusType.orEmpty(),
                entityId = entityId,
                incrementId = incrementId,
                createdAt = dateTool.convertStringToDate(
                    createdAt,
                    pattern = DateTool.DatePattern.YYYY_MONTH_DD_HH_MM,
                    locale = Locale.ENGLISH
                ),
                grandTotal = BigDecimal(total.grandTotal.value),
                bonusSum = BigDecimal(bonusSum),
                appliedBonusAmount = BigDecimal(appliedBonusAmount),
                items = items.map { item ->
                    OrderItemModel(
                        id = 1,
                        sku = item.sku,
                        name = item.name,
                        quantity = item.quantity,
                        price = item.price,
                        currency = ""
                    )
                }
            )
        }
    }
}
