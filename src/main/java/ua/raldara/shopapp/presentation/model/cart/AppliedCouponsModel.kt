/*
 * Holds the code of one applied cart coupon, which may be null. The companion converter copies the
 * code unchanged from the network model, and Serializable allows Java serialization.
 */
package ua.raldara.shopapp.presentation.model.cart

import java.io.Serializable

import ua.raldara.shopapp.core.base.converters.NetworkConverter
import ua.raldara.shopapp.data.network.models.cart.AppliedCouponsResponseModel

data class AppliedCouponsModel(
    val code: String?,
): Serializable {
    companion object : NetworkConverter<AppliedCouponsResponseModel, AppliedCouponsModel> {
        override fun convertFromNetworkResponse(response: AppliedCouponsResponseModel): AppliedCouponsModel = AppliedCouponsModel(
            response.code,
        )
    }
}
