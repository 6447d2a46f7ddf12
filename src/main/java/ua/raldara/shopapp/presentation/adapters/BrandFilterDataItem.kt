package ua.raldara.shopapp.presentation.adapters

/**
 * Holds one brand filter entry: its title, image, count and selection state.
 */
data class BrandFilterDataItem(
    val title: String,
    val image: String,
    val count: Int,
    val isSelected: Boolean
)
