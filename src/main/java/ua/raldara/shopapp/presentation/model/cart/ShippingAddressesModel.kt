/*
 * Turns a nullable shipping-address response into a Serializable model, handing each shipping
 * method to ShippingMethodModel's converter; a null response still yields a model, with every
 * field null except the selected method.
 */
package ua.raldara.shopapp.presentation.model.cart

import java.io.Serializable

import ua.raldara.shopapp.core.base.converters.NetworkConverter
import ua.raldara.shopapp.data.network.models.cart.ShippingAddressesResponseModel

data class ShippingAddressesModel(
    val city : String?,
    val latitude : String?,
    val longitude : String?,
    val availableShippingMethods : List<ShippingMethodModel>?,
    val selectedShippingMethod: ShippingMethodModel?
) : Serializable {
    companion object : NetworkConverter<ShippingAddressesResponseModel?, ShippingAddressesModel> {

        /**
         * availableShippingMethods stays null when the response or its list is null, while
         * selectedShippingMethod is always an object, possibly with all-null fields.
         */
        override fun convertFromNetworkResponse(response: ShippingAddressesResponseModel?): ShippingAddressesModel = ShippingAddressesModel(
            city = response?.city,
            latitude = response?.latitude,
            longitude = response?.longitude,
            availableShippingMethods = response?.availableShippingMethods?.map { ShippingMethodModel.convertFromNetworkResponse(it) },
            selectedShippingMethod = ShippingMethodModel.convertFromNetworkResponse(response?.selectedShippingMethod)
        )
    }
}
