/*
 * Maps a home category network response field by field onto the CategoryModel that the
 * presentation layer uses.
 */
package ua.raldara.shopapp.presentation.model.categories

import ua.raldara.shopapp.core.base.converters.NetworkConverter
import ua.raldara.shopapp.data.network.models.categories.HomeCategoryResponseModel

data class CategoryModel (
    val id: Int,
    val key: String,
    val image: String?,
    val mobileImage: String,
    val name: String,
    val position: Int,
    val level: Int
) {
    /**
     * Because the companion is the converter, callers write
     * CategoryModel.convertFromNetworkResponse(response) without an instance.
     */
    companion object : NetworkConverter<HomeCategoryResponseModel, CategoryModel> {
        override fun convertFromNetworkResponse(response: HomeCategoryResponseModel): CategoryModel {
            // Values are copied unchanged, with urlKey renamed to key.
            return CategoryModel(
                id = response.id,
                key = response.urlKey,
                image = response.image,
                mobileImage = response.mobileImage,
                name = response.name,
                position = response.position,
                level = response.level
            )
        }
    }
}
