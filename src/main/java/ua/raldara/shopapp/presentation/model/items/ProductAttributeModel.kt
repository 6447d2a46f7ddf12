/*
 * Immutable data class holding a single title and value pair.
 */
package ua.raldara.shopapp.presentation.model.items

data class ProductAttributeModel(
    val title: String,
    val value: String
)
