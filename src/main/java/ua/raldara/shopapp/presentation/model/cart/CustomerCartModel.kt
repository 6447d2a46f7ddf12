/*
 * Holds a customer's cart for the presentation layer and builds it from a nullable network
 * response through the companion converter. Each nested item goes through its own model's
 * converter, numeric amounts become BigDecimal, and missing values get fallbacks, so even a null
 * response still yields an object.
 */
package ua.raldara.shopapp.presentation.model.cart

import java.io.Serializable
import java.math.BigDecimal

import ua.raldara.shopapp.core.base.converters.NetworkConverter
import ua.raldara.shopapp.data.network.models.cart.CustomerCartResponseModel
import ua.raldara.shopapp.presentation.model.items.NewProductModel

/**
 * Only cartProducts and crossSellProducts can be reassigned after conversion. Java serialization
 * also requires every nested model type held here to be Serializable.
 */
data class CustomerCartModel(
    val id: String?,
    var cartProducts: List<CartProductModel>?,
    var crossSellProducts: List<NewProductModel>?,
    val appliedCoupons: List<AppliedCouponsModel>?,
    val prices: CartPriceModel,
    val packageSubtotal: BigDecimal,
    val calculatedPoints: BigDecimal,
    val calculatedBonuses: BigDecimal,
    val availableBonusAmount: BigDecimal,
    val appliedBonusAmount: BigDecimal,
    val shippingAddresses: List<ShippingAddressesModel>?,
    val availablePaymentMethods: List<PaymentMethodModel>?,
    val selectedPaymentMethod: PaymentMethodModel?,
    val salesRules: List<SalesRulesModel>?,
    val appliedCrmRules: List<String>
) : Serializable {

    companion object : NetworkConverter<CustomerCartResponseModel?, CustomerCartModel> {
        /**
         * For a null response, id and all optional lists are null, the five amounts are zero and
         * appliedCrmRules is empty.
         */
        override fun convertFromNetworkResponse(response: CustomerCartResponseModel?): CustomerCartModel {
            val cartId = response?.id
            // A missing list stays null rather than becoming empty, so callers must tell absent
            // from empty. Elements keep their response order.
            val cartProducts = response?.cartProducts?.map {
                CartProductModel.convertFromNetworkResponse(it)
            }
            val crossSellProducts = response?.crossSellProducts?.map {
                NewProductModel.convertFromNetworkResponse(it)
            }
            val appliedCoupons = response?.appliedCoupons?.map {
                AppliedCouponsModel.convertFromNetworkResponse(it)
            }
            // Null prices are passed on unchecked, so CartPriceModel's converter must return a
            // non-null value, because this field is not nullable.
            val prices = CartPriceModel.convertFromNetworkResponse(response?.prices)
            // Each amount falls back to zero when either the response or the field is null. For
            // example, a missing packageSubtotal becomes BigDecimal.ZERO.
            val packageSubtotal = response?.packageSubtotal?.toBigDecimal() ?: BigDecimal.ZERO
            val calculatedPoints = response?.calculatedPoints?.toBigDecimal() ?: BigDecimal.ZERO
            val calculatedBonuses = response?.calculatedBonuses?.toBigDecimal() ?: BigDecimal.ZERO
            val availableBonusAmount = response?.availableBonusAmount?.toBigDecimal() ?: BigDecimal.ZERO
            val appliedBonusAmount = response?.appliedBonusAmount?.toBigDecimal() ?: BigDecimal.ZERO
            val shippingAddresses = response?.shippingAddresses?.map {
                ShippingAddressesModel.convertFromNetworkResponse(it)
            }
            val availablePaymentMethods = response?.availablePaymentMethods?.map {
                PaymentMethodModel.convertFromNetworkResponse(it)
            }
            // Unlike the lists, this single value is not null-guarded, so PaymentMethodModel's
            // converter may receive null.
            val selectedPaymentMethod = PaymentMethodModel.convertFromNetworkResponse(response?.selectedPaymentMethod)
            val salesRules = response?.salesRules?.map {
                SalesRulesModel.convertFromNetworkResponse(it)
            }
            // This is the only list that defaults to empty, matching its non-null field.
            val appliedCrmRules = response?.appliedCrmRules ?: emptyList()

            return CustomerCartModel(
                cartId,
                cartProducts,
                crossSellProducts,
                appliedCoupons,
                prices,
                packageSubtotal,
                calculatedPoints,
                calculatedBonuses,
                availableBonusAmount,
                appliedBonusAmount,
                shippingAddresses,
                availablePaymentMethods,
                selectedPaymentMethod,
                salesRules,
                appliedCrmRules
            )
        }
    }
}
