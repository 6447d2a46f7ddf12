/*
 * Describes one customer order as read from JSON, with nested payment method, address, item and
 * total models; each SerializedName maps a snake_case JSON key onto a Kotlin property.
 */
package ua.raldara.shopapp.data.network.models.history

import com.google.gson.annotations.SerializedName

/**
 * The properties id and items have no SerializedName, so they match JSON keys by their own names.
 * The nullable types mark fields that may be missing, but Gson can still leave a non-null property
 * null when its key is absent, since this class has no no-arg constructor.
 */
data class CustomerOrderNetworkModel(
    @SerializedName("payment_methods")
    val paymentMethods: List<PaymentMethodNetworkModel>,
    @SerializedName("delivery_time")
    val deliveryTime: String,
    @SerializedName("shop_name")
    val shopName: String,
    @SerializedName("shop_address")
    val shopAddress: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("order_number")
    val orderNumber: String,
    @SerializedName("billing_address")
    val billingAddress: AddressNetworkModel,
    @SerializedName("carrier")
    val carrier: String,
    @SerializedName("comments")
    val comments: String?,
    @SerializedName("created_at")
    val createdAt: String,
    val id: String,
    @SerializedName("increment_id")
    val incrementId: String,
    @SerializedName("applied_bonus_amount")
    val appliedBonusAmount: String?,
    @SerializedName("bonus_sum")
    val bonusSum: String?,
    val items: List<ItemNetworkModel>,
    @SerializedName("number")
    val number: String,
    @SerializedName("order_date")
    val orderDate: String,
    @SerializedName("shipping_address")
    val shippingAddress: AddressNetworkModel,
    @SerializedName("shipping_method")
    val shippingMethod: String?,
    @SerializedName("status_label")
    val statusLabel: String?,
    @SerializedName("status_type")
    val statusType: String?,
    @SerializedName("total")
    val total: OrderTotalNetworkModel
)
