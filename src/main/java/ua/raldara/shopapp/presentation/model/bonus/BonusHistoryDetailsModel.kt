/*
 * Builds the details of a bonus-history order from a history order response, including its product
 * list. The result is Parcelable, so it can be passed between Android components. Conversion goes
 * through the companion converter, which also converts each nested product.
 */
package ua.raldara.shopapp.presentation.model.bonus

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ua.raldara.shopapp.core.base.converters.NetworkConverter
import ua.raldara.shopapp.data.network.models.history.HistoryOrderResponseModel
import ua.raldara.shopapp.presentation.model.products.ProductModel

/**
 * Parcelize generates the parcel code, so ProductModel in the list must itself be parcelable.
 */
@Parcelize
data class BonusHistoryDetailsModel(
    val entityId: Int,
    val discountAmount: Int,
    val shippingCity: String?,
    val shippingTitle: String?,
    val shippingAddress: String?,
    val shippingName: String?,
    val subTotal: Float = 0F,
    val count: Int = 0,
    val product: List<ProductModel>
) : Parcelable {

    companion object : NetworkConverter<HistoryOrderResponseModel, BonusHistoryDetailsModel> {
        /**
         * count is not passed here, so it keeps its default of 0. Products are converted one by
         * one in their original order, and an empty response list gives an empty product list.
         */
        override fun convertFromNetworkResponse(response: HistoryOrderResponseModel) =  BonusHistoryDetailsModel(
            entityId = response.entityId,
            discountAmount = response.discountAmount,
            shippingCity = response.shippingCity,
            shippingTitle = response.shippingTitle,
            shippingAddress = response.shippingAddress,
            shippingName = response.shippingName,
            subTotal = response.subTotal,
            product = response.products.map { ProductModel.convertFromNetworkResponse(it) }
        )
    }
}
