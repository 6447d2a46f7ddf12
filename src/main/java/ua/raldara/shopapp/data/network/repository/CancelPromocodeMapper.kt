/*
 * Maps a cancel-promocode response to the presentation cart model by passing its full-cart part to
 * FullCartModel.convertFromNetworkResponse.
 */
package ua.raldara.shopapp.data.network.repository

import ua.raldara.shopapp.data.network.models.cart.CancelPromocodeModel
import ua.raldara.shopapp.presentation.model.cart.FullCartModel

internal object CancelPromocodeMapper : (CancelPromocodeModel) -> FullCartModel {

    override fun invoke(response: CancelPromocodeModel): FullCartModel =
        FullCartModel.convertFromNetworkResponse(response.fullCartResponseModel)

}
