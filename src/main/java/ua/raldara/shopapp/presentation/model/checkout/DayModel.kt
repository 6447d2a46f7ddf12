package ua.raldara.shopapp.presentation.model.checkout

/**
 * label is shown to the user; value is what is sent to the server for the chosen day.
 */
data class DayModel(
    val label: String,
    val value: String
)
