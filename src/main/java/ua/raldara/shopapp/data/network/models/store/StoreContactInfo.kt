/*
 * Joins the shopSocialLinks list and the storeConfig object from one JSON response into one model.
 */
package ua.raldara.shopapp.data.network.models.store

import com.google.gson.annotations.SerializedName

data class StoreContactInfo(
    @SerializedName("shopSocialLinks") val contactInfoList: List<StoreSocialLinkData>,
    @SerializedName("storeConfig") val workTimeData: StoreWorkTimeData
)
