/*
 * Maps the set-city-on-cart response to FullCartModel by converting the full cart response model
 * nested inside it.
 */
package ua.raldara.shopapp.data.network.repository

import ua.raldara.shopapp.data.network.models.checkout.SetCityOnCartWrapperResponseModel
import ua.raldara.shopapp.presentation.model.cart.FullCartModel

object SelectCityToFullCart : (SetCityOnCartWrapperResponseModel) -> FullCartModel {

    override fun invoke(it: SetCityOnCartWrapperResponseModel) = FullCartModel.convertFromNetworkResponse(it.fullCartResponseModel)

}
