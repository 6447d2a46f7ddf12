/*
 * Converts a delivery-time estimate response for the presentation layer: the allowed shipping
 * methods and the now-available flag are copied, and each day config is rebuilt as a
 * DayConfigModel with its own DayModel.
 */
package ua.raldara.shopapp.presentation.model.checkout

import ua.raldara.shopapp.core.base.converters.NetworkConverter
import ua.raldara.shopapp.data.network.models.checkout.EstimateDeliveryTimeNetworkModel

data class EstimateDeliveryTimeModel(
    val allowedShippingMethods: List<String>,
    val isNowAvailable: Boolean,
    val daysConfig: List<DayConfigModel>
) {
    companion object : NetworkConverter<EstimateDeliveryTimeNetworkModel, EstimateDeliveryTimeModel> {
        override fun convertFromNetworkResponse(response: EstimateDeliveryTimeNetworkModel) =
            EstimateDeliveryTimeModel(
                allowedShippingMethods = response.allowedShippingMethods,
                isNowAvailable = response.isNowAvailable,
                daysConfig = response.daysConfig.map { DayConfigModel(
                    intervals = it.intervals,
                    day = DayModel(
                        label = it.day.label,
                        value = it.day.value
                    )
                ) }
            )
    }
}
