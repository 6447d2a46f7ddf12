/*
 * Carries the barcode message texts and the store phone number, copied one field at a time from
 * the network model.
 */
package ua.raldara.shopapp.presentation.model.store

import ua.raldara.shopapp.core.base.converters.NetworkConverter
import ua.raldara.shopapp.data.network.models.store.BarcodeMessagesNetworkModel

class BarcodeMessagesModel(
    val customerBarcodeMessageEmpty: String,
    val customerBarcodeMessagePopupEmpty: String,
    val storePhone: String,
) {
    companion object : NetworkConverter<BarcodeMessagesNetworkModel, BarcodeMessagesModel> {
        override fun convertFromNetworkResponse(
            response: BarcodeMessagesNetworkModel
        ): BarcodeMessagesModel {
            // The input is non-null and no defaults are applied here, so each string passes
            // through exactly as received.
            return BarcodeMessagesModel(
                customerBarcodeMessageEmpty = response.customerBarcodeMessageEmpty,
                customerBarcodeMessagePopupEmpty = response.customerBarcodeMessagePopupEmpty,
                storePhone = response.storePhone,
            )
        }
    }
}
