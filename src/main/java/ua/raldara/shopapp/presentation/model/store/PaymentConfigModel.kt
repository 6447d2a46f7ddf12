/*
 * Turns the network payment config into a typed bonus block mode plus a label for offline payment.
 */
package ua.raldara.shopapp.presentation.model.store

import ua.raldara.shopapp.core.base.converters.NetworkConverter
import ua.raldara.shopapp.core.extensions.capitalizeWord
import ua.raldara.shopapp.data.network.models.store.PaymentConfigNetworkModel

class PaymentConfigModel(
    val bonusBlockType: BonusBlockType,
    val offlinePaymentLabel: String,
) {

    companion object : NetworkConverter<PaymentConfigNetworkModel, PaymentConfigModel> {
        override fun convertFromNetworkResponse(response: PaymentConfigNetworkModel): PaymentConfigModel {
            // After capitalizeWord, the string must exactly match Hide, Offline or Online.
            // Otherwise valueOf throws IllegalArgumentException and no model is built.
            return PaymentConfigModel(
                bonusBlockType = BonusBlockType.valueOf(response.bonusBlockType.capitalizeWord()),
                offlinePaymentLabel = response.offlinePaymentLabel,
            )
        }
    }
}
