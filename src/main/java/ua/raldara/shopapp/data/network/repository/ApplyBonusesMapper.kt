/*
 * Turns an apply-bonus response into the presentation cart model by handing its full-cart part to
 * FullCartModel.convertFromNetworkResponse.
 */
package ua.raldara.shopapp.data.network.repository

import ua.raldara.shopapp.data.network.models.cart.ApplyBonusResponseModel
import ua.raldara.shopapp.presentation.model.cart.FullCartModel

internal object ApplyBonusesMapper : (ApplyBonusResponseModel) -> FullCartModel {

    override fun invoke(response: ApplyBonusResponseModel): FullCartModel =
        FullCartModel.convertFromNetworkResponse(response.fullCartResponseModel)
}
