/*
 * Pairs one delivery day with its list of interval strings.
 */
package ua.raldara.shopapp.presentation.model.checkout

data class DayConfigModel(
    val intervals: List<String>,
    val day: DayModel
)
