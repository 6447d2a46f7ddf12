/*
 * One selectable filter value with its count; value is the only mutable field.
 */
package ua.raldara.shopapp.data.network.models.search_and_filter

import java.io.Serializable

data class FilterOption(
    val count: Int = 0,
    val label: String = "",
    var value: String = "",
    val direction: String? = null
) : Serializable
