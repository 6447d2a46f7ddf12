package ua.raldara.shopapp.presentation.model.checkout

/**
 * A delivery day: the label shown and the value sent back with the chosen time.
 */
data class DayModel(
    val label: String,
    val value: String
)
