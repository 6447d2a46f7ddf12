/*
 * Converts the shipping departments response into WarehouseModel entries in two steps: the raw
 * departments first become Novapochta warehouse response models, which WarehouseModel then
 * converts.
 */
package ua.raldara.shopapp.data.network.repository

import ua.raldara.shopapp.data.network.models.checkout.NovapochtaWarehouseResponseModel
import ua.raldara.shopapp.data.network.models.checkout.ShippingDepartmentsSelfGetWrapperResponseModel
import ua.raldara.shopapp.presentation.model.checkout.WarehouseModel

object ShippingDepartmentsSelfGetToWarehouses : (ShippingDepartmentsSelfGetWrapperResponseModel) -> List<WarehouseModel> {

    override fun invoke(it: ShippingDepartmentsSelfGetWrapperResponseModel) : List<WarehouseModel> {
        // The first step produces the intermediate Novapochta model, and the second conversion
        // takes that model as its input.
        val shopDepartments = NovapochtaWarehouseResponseModel.convertFromNetworkResponse(it.shippingDepartmentsSelfGets)
        return WarehouseModel.convertFromNetworkResponse(shopDepartments)
    }

}
