/*
 * Maps the bonus_block_type and offline_payment_label JSON strings onto two string properties.
 */
package ua.raldara.shopapp.data.network.models.store

import com.google.gson.annotations.SerializedName

class PaymentConfigNetworkModel(
    @SerializedName("bonus_block_type") val bonusBlockType: String,
    @SerializedName("offline_payment_label") val offlinePaymentLabel: String,
)
