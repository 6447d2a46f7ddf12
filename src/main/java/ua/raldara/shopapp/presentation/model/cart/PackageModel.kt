/*
 * A cart package option with a label, description and price, built from its network response.
 * Unlike the nearby cart models, it is not Serializable.
 */
package ua.raldara.shopapp.presentation.model.cart

import ua.raldara.shopapp.core.base.converters.NetworkConverter
import ua.raldara.shopapp.data.network.models.cart.PackageResponseModel

data class PackageModel(
    val label: String,
    val description: String,
    val amount: ValuedPriceModel
) {
    companion object : NetworkConverter<PackageResponseModel, PackageModel> {

        /**
         * All fields are non-null here, so the amount is converted directly without a null check.
         */
        override fun convertFromNetworkResponse(response: PackageResponseModel) = PackageModel(
            response.label,
            response.description,
            ValuedPriceModel.convertFromNetworkResponse(response.amount)
        )
    }
}
