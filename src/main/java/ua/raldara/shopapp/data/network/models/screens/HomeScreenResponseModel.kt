/*
 * Gson-mapped home screen response for the online shop. It groups banners, category and product
 * lists, carts, customer data, blog posts and platform logos, each read from the JSON key given in
 * its SerializedName.
 */
package ua.raldara.shopapp.data.network.models.screens

import com.google.gson.annotations.SerializedName
import ua.raldara.shopapp.data.network.models.banners.MainScreenBannersNetworkModel
import ua.raldara.shopapp.data.network.models.blog.BlogResponseModel
import ua.raldara.shopapp.data.network.models.categories.HomeCategoryResponseModel
import ua.raldara.shopapp.data.network.models.platforms.PlatformsLogosResponseModel
import ua.raldara.shopapp.data.network.models.products.HomeProductResponseModel

/**
 * The cart field reads the customerCart key, while anonymousCart reads the cart key, so one
 * response can carry both. Only cart, anonymousCart, customer and blogPostList are nullable;
 * banners and the other lists are declared non-null.
 */
data class HomeScreenResponseModel(
    @SerializedName("mainScreenBanners")
    val banners: MainScreenBannersNetworkModel,
    @SerializedName("mainScreenCategories")
    val categories: List<HomeCategoryResponseModel>,
    @SerializedName("mainScreenNewProducts")
    val newProducts: List<HomeProductResponseModel>,
    @SerializedName("mainScreenHitProducts")
    val hitProducts: List<HomeProductResponseModel>,
    @SerializedName("mainScreenCategoryProducts")
    val productsCategories: List<ProductsCategoriesNetworkModel>,
    @SerializedName("customerCart")
    val cart: CartNetworkModel? = null,
    @SerializedName("cart")
    val anonymousCart: CartNetworkModel? = null,
    @SerializedName("customer")
    val customer: CustomerNetworkModel? = null,
    @SerializedName("blogPostList")
    val blogPostList: List<BlogResponseModel>? = null,
    @SerializedName("getPlatformsLogos")
    val platformsLogos: List<PlatformsLogosResponseModel>
)
