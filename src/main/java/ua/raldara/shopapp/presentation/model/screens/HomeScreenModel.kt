/*
 * Assembles the home screen model from a single network response. Banners, categories, blogs and
 * platform logos each go through their own model's converter. New products, hit products and each
 * titled product category go through NewProductModel. The wish list is computed once at the start
 * and shared by every product conversion, together with the same cart choice.
 */
package ua.raldara.shopapp.presentation.model.screens

import ua.raldara.shopapp.core.base.converters.NetworkConverter
import ua.raldara.shopapp.data.network.models.screens.HomeScreenResponseModel
import ua.raldara.shopapp.presentation.model.banners.BannersModel
import ua.raldara.shopapp.presentation.model.blog.BlogModel
import ua.raldara.shopapp.presentation.model.categories.CategoryModel
import ua.raldara.shopapp.presentation.model.items.NewProductModel
import ua.raldara.shopapp.presentation.model.products.HomeProductsCategoriesModel

/**
 * Only blogs is nullable: it stays null when the response has no blog post list.
 */
data class HomeScreenModel(
    val banners: BannersModel,
    val categories: List<CategoryModel>,
    val newProducts: List<NewProductModel>,
    val hitProducts: List<NewProductModel>,
    val products: List<HomeProductsCategoriesModel>,
    val blogs: List<BlogModel>?,
    val platformsLogos: List<PlatformsLogosModel>
) {
    companion object : NetworkConverter<HomeScreenResponseModel, HomeScreenModel> {
        override fun convertFromNetworkResponse(response: HomeScreenResponseModel): HomeScreenModel {

            // Falls back to an empty list when the customer, the wish list or its items are
            // missing, so the product conversions always get a non-null list.
            val wishList = response.customer?.wishList?.items ?: emptyList()

            // All three product conversions pick cart over anonymousCart in the same way, so a
            // change to that fallback must be made in each of them. Each productsCategories entry
            // becomes a HomeProductsCategoriesModel that keeps its title and the response order.
            return HomeScreenModel(
                banners = BannersModel.convertFromNetworkResponse(response.banners),
                categories = CategoryModel.convertFromNetworkResponse(response.categories),
                newProducts = NewProductModel.convertFromNetworkResponse(
                    list = response.newProducts,
                    wishList = wishList,
                    cart = response.cart ?: response.anonymousCart
                ),
                hitProducts = NewProductModel.convertFromNetworkResponse(
                    list = response.hitProducts,
                    wishList = wishList,
                    cart = response.cart ?: response.anonymousCart
                ),
                products = response.productsCategories.map { categoryItem ->
                    HomeProductsCategoriesModel(
                        title = categoryItem.title,
                        items = NewProductModel.convertFromNetworkResponse(
                            list = categoryItem.items,
                            wishList = wishList,
                            cart = response.cart ?: response.anonymousCart
                        )
                    )
                },
                blogs = response.blogPostList?.let { BlogModel.convertFromNetworkResponse(it) },
                platformsLogos = PlatformsLogosModel.convertFromNetworkResponse(response.platformsLogos)
            )
        }
    }

}
