/*
 * Joins the getStores list, the currency object and the storeConfig object from one JSON response,
 * each key filling one property of its matching model type.
 */
package ua.raldara.shopapp.data.network.models.store

import com.google.gson.annotations.SerializedName
import ua.raldara.shopapp.data.network.models.currency.CurrencyResponseModel

data class StoreListResponseModel(
    @SerializedName("getStores") val stores: List<StoreDataModel>,
    @SerializedName("currency") val currencyResponseModel: CurrencyResponseModel,
    @SerializedName("storeConfig") val storeConfig: StoreConfigResponseModel
)
