/*
 * Immutable label record with a title, a hexColor string and an integer position.
 */
package ua.raldara.shopapp.presentation.model.items

data class ProductLabelModel(val title: String, val hexColor: String, val position: Int)
