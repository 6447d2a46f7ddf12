/*
 * Groups a section title with the list of product items shown under it.
 */
package ua.raldara.shopapp.presentation.model.products

import ua.raldara.shopapp.presentation.model.items.NewProductModel

data class HomeProductsCategoriesModel(
        val title: String,
        val items: List<NewProductModel>
)
