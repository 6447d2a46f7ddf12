/*
 * Holds a product's name, count and price in a Parcelable form, built from the network response by
 * the companion converter.
 */
package ua.raldara.shopapp.presentation.model.products

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ua.raldara.shopapp.core.base.converters.NetworkConverter
import ua.raldara.shopapp.data.network.models.products.ProductResponseModel

@Parcelize
data class ProductModel(
        val name: String,
        val count: Int,
        val price: Float
) : Parcelable {

    companion object : NetworkConverter<ProductResponseModel, ProductModel> {
        /**
         * A null nested product name becomes an empty string; count and price are copied
         * unchanged.
         */
        override fun convertFromNetworkResponse(response: ProductResponseModel) =
                ProductModel(
                        response.product.name.orEmpty(),
                        response.count,
                        response.price
                )
    }
}
