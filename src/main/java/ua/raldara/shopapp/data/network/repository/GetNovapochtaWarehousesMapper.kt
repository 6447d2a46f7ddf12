/*
 * Maps a warehouse-list wrapper to a list of WarehouseModel by unwrapping
 * getShippingWarehousesNovaPoshta and passing it to WarehouseModel.convertFromNetworkResponse.
 */
package ua.raldara.shopapp.data.network.repository

import ua.raldara.shopapp.data.network.models.checkout.NovapochtaWarehousesWrapperResponseModel
import ua.raldara.shopapp.presentation.model.checkout.WarehouseModel

internal object GetNovapochtaWarehousesMapper : (NovapochtaWarehousesWrapperResponseModel) -> List<WarehouseModel> {

    override fun invoke(response: NovapochtaWarehousesWrapperResponseModel): List<WarehouseModel> =
        WarehouseModel.convertFromNetworkResponse(response.getShippingWarehousesNovaPoshta)
}
