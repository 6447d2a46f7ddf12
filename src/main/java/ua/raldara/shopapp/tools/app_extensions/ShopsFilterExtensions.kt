package ua.raldara.shopapp.tools.app_extensions

import ua.raldara.shopapp.presentation.model.shop.SelectedShopsFilters
import ua.raldara.shopapp.presentation.model.shop.ShopModel

/**
 * The shops matching the saved filters; without saved filters, all of them.
 */
fun List<ShopModel>.filterBy(filters: SelectedShopsFilters?): List<ShopModel> =
    filters?.let { filterByExpression(it.isOnline, it.brands) } ?: this

/**
 * With isOnline only the online shops are kept, and with a non-empty brands set only the shops of
 * those brands (by brand title); an empty set keeps every brand.
 */
fun List<ShopModel>.filterByExpression(isOnline: Boolean, brands: Set<String>): List<ShopModel> =
    filter { (!isOnline || it.online) && (brands.isEmpty() || it.brand.title in brands) }
