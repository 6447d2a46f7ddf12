/*
 * One address suggestion; only label is required, while value and id default to empty strings.
 */
package ua.raldara.shopapp.data.network.models.search

data class AddressSearchResponse(
    val label: String,
    val value: String = "",
    val id: String = "",
    val imageRes: Int? = null
)
