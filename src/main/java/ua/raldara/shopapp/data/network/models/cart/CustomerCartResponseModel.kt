/*
 * Models a whole customer cart as Gson maps it from JSON. Its lines reuse CartProductResponseModel
 * and its cross-sell entries reuse HomeProductResponseModel. The cart and each line share the same
 * prices and applied_crm_rules shapes.
 */
package ua.raldara.shopapp.data.network.models.cart

import com.google.gson.annotations.SerializedName
import ua.raldara.shopapp.data.network.models.products.HomeProductResponseModel

/**
 * The bonus, points and package-subtotal figures arrive as Strings, so any arithmetic on them
 * needs parsing first. The id, coupons, addresses, payment methods and sales rules are nullable,
 * but items, cross_sell_products, prices and applied_crm_rules are declared non-null.
 */
data class CustomerCartResponseModel(
    @SerializedName ("id")
    val id: String?,
    @SerializedName ("items")
    val cartProducts: List<CartProductResponseModel>,
    @SerializedName ("cross_sell_products")
    val crossSellProducts: List<HomeProductResponseModel>,
    @SerializedName ("applied_coupons")
    val appliedCoupons: List<AppliedCouponsResponseModel>?,
    @SerializedName ("package_subtotal")
    val packageSubtotal: String,
    @SerializedName ("calculated_points")
    val calculatedPoints: String,
    @SerializedName ("calculated_bonuses")
    val calculatedBonuses: String,
    @SerializedName ("available_bonus_amount")
    val availableBonusAmount: String,
    @SerializedName ("applied_bonus_amount")
    val appliedBonusAmount: String,
    @SerializedName ("prices")
    val prices: CartPriceResponseModel,
    @SerializedName ("shipping_addresses")
    val shippingAddresses: List<ShippingAddressesResponseModel>?,
    @SerializedName ("available_payment_methods")
    val availablePaymentMethods: List<PaymentMethodResponseModel>?,
    @SerializedName ("selected_payment_method")
    val selectedPaymentMethod: PaymentMethodResponseModel?,
    @SerializedName ("sales_rules")
    val salesRules: List<SalesRulesResponseModel>?,
    @SerializedName ("applied_crm_rules")
    val appliedCrmRules: List<String>
)
