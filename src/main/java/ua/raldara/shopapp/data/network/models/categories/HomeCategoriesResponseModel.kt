/*
 * Gson maps the mainScreenCategories JSON array into a list of HomeCategoryResponseModel entries.
 */
package ua.raldara.shopapp.data.network.models.categories

import com.google.gson.annotations.SerializedName

data class HomeCategoriesResponseModel(
    @SerializedName("mainScreenCategories")
    val categories: List<HomeCategoryResponseModel>
)
