/*
 * Builds a Variant from a VariantResponseModel. Each attribute goes through VariantAttribute's
 * converter, and the product goes through NewProductModel's converter.
 */
package ua.raldara.shopapp.presentation.model.items

import ua.raldara.shopapp.core.base.converters.NetworkConverter
import ua.raldara.shopapp.data.network.models.products.VariantResponseModel

data class Variant(
    val attributes: List<VariantAttribute>?,
    val product: NewProductModel?
) {

    companion object : NetworkConverter<VariantResponseModel, Variant> {

        override fun convertFromNetworkResponse(response: VariantResponseModel): Variant {
            // A null attributes list or null product in the response stays null here; it does not
            // become empty.
            return Variant(
                response.attributes?.map { VariantAttribute.convertFromNetworkResponse(it) },
                response.product?.let { NewProductModel.convertFromNetworkResponse(it) }
            )
        }
    }
}
