/*
 * Maps three JSON string settings onto properties whose Kotlin names differ from their keys, for
 * example general_store_phone into storePhone.
 */
package ua.raldara.shopapp.data.network.models.store

import com.google.gson.annotations.SerializedName

class BarcodeMessagesNetworkModel(
    @SerializedName("customer_barcode_message_empty") val customerBarcodeMessageEmpty: String,
    @SerializedName("customer_barcode_message_popup_empty") val customerBarcodeMessagePopupEmpty: String,
    @SerializedName("general_store_phone") val storePhone: String,
)
