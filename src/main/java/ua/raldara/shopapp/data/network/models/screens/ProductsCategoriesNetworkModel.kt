/*
 * One titled group of home screen products, read from the title and items keys;
 * HomeScreenResponseModel holds a list of these as productsCategories.
 */
package ua.raldara.shopapp.data.network.models.screens

import com.google.gson.annotations.SerializedName
import ua.raldara.shopapp.data.network.models.products.HomeProductResponseModel

data class ProductsCategoriesNetworkModel(
    @SerializedName("title")
    val title: String,
    @SerializedName("items")
    val items: List<HomeProductResponseModel>
)
