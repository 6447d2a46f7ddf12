/*
 * Converts an estimate-delivery-time response to the presentation model by passing its result
 * field to EstimateDeliveryTimeModel.convertFromNetworkResponse; other response fields are not
 * read.
 */
package ua.raldara.shopapp.data.network.repository

import ua.raldara.shopapp.data.network.models.checkout.EstimateDeliveryTimeResponseModel
import ua.raldara.shopapp.presentation.model.checkout.EstimateDeliveryTimeModel

internal object GetEstimateDeliveryTimeMapper : (EstimateDeliveryTimeResponseModel) -> EstimateDeliveryTimeModel {
    override fun invoke(response: EstimateDeliveryTimeResponseModel): EstimateDeliveryTimeModel =
        EstimateDeliveryTimeModel.convertFromNetworkResponse(response.result)

}
