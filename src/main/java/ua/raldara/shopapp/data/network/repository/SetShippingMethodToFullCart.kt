/*
 * Maps the set-shipping-methods response to FullCartModel by converting only the full cart
 * response nested inside it.
 */
package ua.raldara.shopapp.data.network.repository

import ua.raldara.shopapp.data.network.models.checkout.SetShippingMethodsOnCartResponseMode
import ua.raldara.shopapp.presentation.model.cart.FullCartModel

object SetShippingMethodToFullCart : (SetShippingMethodsOnCartResponseMode) -> FullCartModel {

    override fun invoke(it: SetShippingMethodsOnCartResponseMode) = FullCartModel.convertFromNetworkResponse(it.fullCartResponseModel)

}
