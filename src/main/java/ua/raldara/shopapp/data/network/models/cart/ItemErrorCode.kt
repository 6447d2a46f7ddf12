/*
 * Maps the JSON code strings UNDEFINED, ITEM_QTY and ITEM_INCREMENTS onto these constants through
 * Gson's SerializedName.
 */
package ua.raldara.shopapp.data.network.models.cart

import com.google.gson.annotations.SerializedName

enum class ItemErrorCode {
    @SerializedName("UNDEFINED")
    Undefined,

    @SerializedName("ITEM_QTY")
    ItemQty,

    @SerializedName("ITEM_INCREMENTS")
    ItemIncrements
}
