/*
 * Turns a network order record into the presentation model used for order details by reading its
 * totals, shop, address, payment and status fields. Each money value is converted to BigDecimal,
 * and item and discount lists are passed to their own converters.
 */
package ua.raldara.shopapp.presentation.model.history

import java.math.BigDecimal

import ua.raldara.shopapp.core.base.converters.NetworkConverter
import ua.raldara.shopapp.data.network.models.history.AddressNetworkModel
import ua.raldara.shopapp.data.network.models.history.CustomerOrderNetworkModel
import ua.raldara.shopapp.presentation.model.cart.DiscountsModel

/**
 * The city field comes from the shipping address, but the address field holds the shop's address,
 * so the two can describe different places.
 */
data class OrderDetailsModel(
    val items: List<OrderItemDetailsModel>,
    val orderNumber: String,
    val grandTotal: BigDecimal,
    val subTotal: BigDecimal,
    val packingService: BigDecimal?,
    val appliedBonusAmount: BigDecimal?,
    val bonusSum: BigDecimal?,
    val shippingTotal: BigDecimal?,
    val discounts: List<DiscountsModel>,
    val deliveryTime: String,
    val city: String,
    val address: String,
    val shopName: String,
    val shippingAddress: AddressNetworkModel,
    val paymentMethod: String,
    val status: String,
    val statusLabel: String
) {
    /**
     * The companion object is the converter, so callers write
     * OrderDetailsModel.convertFromNetworkResponse(response) with no instance.
     */
    companion object: NetworkConverter<CustomerOrderNetworkModel, OrderDetailsModel> {
        override fun convertFromNetworkResponse(response: CustomerOrderNetworkModel): OrderDetailsModel {
            // Optional totals stay null when the response lacks them. An empty payment method
            // list, or a missing statusType, gives an empty string rather than null.
            return OrderDetailsModel(
                items = OrderItemDetailsModel.convertFromNetworkResponse(response.items),
                orderNumber = response.orderNumber,
                grandTotal = response.total.grandTotal.value.toBigDecimal(),
                subTotal = response.total.subtotal.value.toBigDecimal(),
                packingService = response.total.packingService?.value?.toBigDecimal(),
                appliedBonusAmount = response.appliedBonusAmount?.toBigDecimal(),
                bonusSum = response.bonusSum?.toBigDecimal(),
                shippingTotal = response.total.totalShipping?.value?.toBigDecimal(),
                discounts = DiscountsModel.convertFromNetworkResponse(response.total.discounts),
                deliveryTime = response.deliveryTime,
                city = response.shippingAddress.city,
                address = response.shopAddress,
                shopName = response.shopName,
                shippingAddress = response.shippingAddress,
                paymentMethod = response.paymentMethods.firstOrNull()?.name ?: "",
                status = response.statusType ?: "",
                statusLabel = response.status
            )
        }
    }
}
