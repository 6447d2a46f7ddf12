/*
 * Tells whether a group is a category, a filter or advanced.
 */
package ua.raldara.shopapp.presentation.model.catalog

enum class CatalogType{
    CATEGORY, FILTER, ADVANCED
}
