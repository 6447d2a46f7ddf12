/*
 * Describes one filter facet and its options.
 */
package ua.raldara.shopapp.data.network.models.search_and_filter

import java.io.Serializable

/**
 * count defaults to -1 and type to select; count, options and selectedOptions are var, so they can
 * be replaced after construction.
 */
data class Aggregation(
    val attribute_code: String,
    var count: Int = -1,
    val label: String = "",
    val type: String? = "select",
    var options: List<FilterOption>,
    var selectedOptions: List<FilterOption>? = null
) : Serializable
