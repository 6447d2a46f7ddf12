/*
 * Builds a product block presentation model from its network model through the companion
 * NetworkConverter, copying fields one to one, parsing the type name into TypeName, wrapping a
 * present colour with HexColor.from and converting each product with NewProductModel's converter.
 */
package ua.raldara.shopapp.presentation.model.landing

import ua.raldara.shopapp.core.base.converters.NetworkConverter
import ua.raldara.shopapp.data.network.models.cmsAdvancedLandingPage.ProductsBlockNetworkModel
import ua.raldara.shopapp.presentation.model.items.NewProductModel

data class ProductBlockModel(
    val typename: TypeName,
    val enabled: Boolean,
    override val position: Int,
    val title: String?,
    val backgroundColor: HexColor?,
    val url: String?,
    val products: List<NewProductModel>?
) : PositionalBlock {

    companion object : NetworkConverter<ProductsBlockNetworkModel, ProductBlockModel> {

        /**
         * TypeName.valueOf needs an exact, case-sensitive constant name and throws
         * IllegalArgumentException otherwise; a null colour or product list stays null, and
         * products keep their order.
         */
        override fun convertFromNetworkResponse(response: ProductsBlockNetworkModel): ProductBlockModel {
            return ProductBlockModel(
                typename = TypeName.valueOf(response.typename),
                enabled = response.enabled,
                position = response.position,
                title = response.title,
                backgroundColor = response.backgroundColor?.let { HexColor.from(it) },
                url = response.url,
                products = response.products?.map { NewProductModel.convertFromNetworkResponse(it) }
            )
        }

    }

}
