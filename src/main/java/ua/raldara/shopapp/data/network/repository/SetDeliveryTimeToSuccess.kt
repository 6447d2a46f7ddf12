package ua.raldara.shopapp.data.network.repository

import ua.raldara.shopapp.data.network.models.cart.AddQuoteDeliveryTimeResponseModel

/**
 * success holds the cart the server answers with: a cart means the time was set (true), none
 * gives null.
 */
object SetDeliveryTimeToSuccess : (AddQuoteDeliveryTimeResponseModel) -> Boolean? {

    override fun invoke(it: AddQuoteDeliveryTimeResponseModel) = it.success?.let { true }

}
