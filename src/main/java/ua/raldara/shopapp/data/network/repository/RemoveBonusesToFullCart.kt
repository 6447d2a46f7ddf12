/*
 * Maps a bonus-removal response to the presentation cart model by converting the full cart
 * response embedded in it.
 */
package ua.raldara.shopapp.data.network.repository

import ua.raldara.shopapp.data.network.models.cart.RemoveBonusResponseModel
import ua.raldara.shopapp.presentation.model.cart.FullCartModel

object RemoveBonusesToFullCart : (RemoveBonusResponseModel) -> FullCartModel {

    override fun invoke(it: RemoveBonusResponseModel) = FullCartModel.convertFromNetworkResponse(it.fullCartResponseModel)

}
