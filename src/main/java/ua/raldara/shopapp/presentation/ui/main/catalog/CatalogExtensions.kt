/*
 * Marks a category special when its filters contain the special-price marker; null filters give
 * false.
 */
package ua.raldara.shopapp.presentation.ui.main.catalog

import ua.raldara.shopapp.presentation.model.catalog.CatalogCategoryModel

val CatalogCategoryModel.isSpecial: Boolean
	get() = filters?.contains("has_special_price") == true
