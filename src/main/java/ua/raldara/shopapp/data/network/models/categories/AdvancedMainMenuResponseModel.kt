/*
 * Holds the advancedMainMenuItemsTree array as root ChildNode entries, parsed by Gson.
 */
package ua.raldara.shopapp.data.network.models.categories

import com.google.gson.annotations.SerializedName

class AdvancedMainMenuResponseModel(
    @SerializedName("advancedMainMenuItemsTree")
    val items: List<ChildNode>
)
