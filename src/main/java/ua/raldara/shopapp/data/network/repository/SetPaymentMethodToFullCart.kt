/*
 * Maps the set-payment-methods response to FullCartModel by converting only the full cart response
 * nested inside it.
 */
package ua.raldara.shopapp.data.network.repository

import ua.raldara.shopapp.data.network.models.checkout.SetPaymentMethodsOnCartResponseMode
import ua.raldara.shopapp.presentation.model.cart.FullCartModel

object SetPaymentMethodToFullCart : (SetPaymentMethodsOnCartResponseMode) -> FullCartModel {

    override fun invoke(it: SetPaymentMethodsOnCartResponseMode) = FullCartModel.convertFromNetworkResponse(it.fullCartResponseModel)

}
