/*
 * Pairs a default sort string with the list of selectable sort options.
 */
package ua.raldara.shopapp.data.network.models.search_and_filter

data class SortFields(
    val default: String,
    val options: List<FilterOption>
)
