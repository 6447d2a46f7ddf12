package ua.raldara.shopapp.data.network.repository

import ua.raldara.shopapp.data.network.models.cart.AddQuoteDeliveryTimeResponseModel

/**
 * Result is nullable: null means the server sent no success flag, which differs from false.
 */
object SetDeliveryTimeToSuccess : (AddQuoteDeliveryTimeResponseModel) -> Boolean? {

    override fun invoke(it: AddQuoteDeliveryTimeResponseModel) = it.success?.let { true }

}
