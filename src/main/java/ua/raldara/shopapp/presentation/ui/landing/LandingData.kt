/*
 * Holds a landing page's background colour, optional background image and positioned blocks.
 */
package ua.raldara.shopapp.presentation.ui.landing

import ua.raldara.shopapp.presentation.model.landing.HexColor
import ua.raldara.shopapp.presentation.model.landing.PositionalBlock

data class LandingData(
    val backgroundColor: HexColor,
    val backgroundImage: String?,
    val blocks: List<PositionalBlock>
)
