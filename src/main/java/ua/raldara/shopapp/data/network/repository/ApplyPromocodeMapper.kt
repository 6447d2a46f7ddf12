/*
 * Converts an apply-promocode response into the presentation cart model by passing its full-cart
 * part to FullCartModel.convertFromNetworkResponse.
 */
package ua.raldara.shopapp.data.network.repository

import ua.raldara.shopapp.data.network.models.cart.ApplyPromocodeModel
import ua.raldara.shopapp.presentation.model.cart.FullCartModel

internal object ApplyPromocodeMapper : (ApplyPromocodeModel) -> FullCartModel {

    override fun invoke(response: ApplyPromocodeModel): FullCartModel =
        FullCartModel.convertFromNetworkResponse(response.fullCartResponseModel)
}
