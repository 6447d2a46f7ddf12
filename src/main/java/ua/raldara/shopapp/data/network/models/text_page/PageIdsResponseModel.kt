/*
 * Wraps the page ids, which Gson reads from the JSON key storeConfig into ids.
 */
package ua.raldara.shopapp.data.network.models.text_page

import com.google.gson.annotations.SerializedName

data class PageIdsResponseModel (
    @SerializedName("storeConfig") val ids: PageIdsDataResponseModel
)
