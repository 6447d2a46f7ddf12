/*
 * Holds a landing-page button block built from its network model; the companion copies each field
 * and turns color strings into HexColor values through HexColor.from, leaving null colors null.
 */
package ua.raldara.shopapp.presentation.model.landing

import ua.raldara.shopapp.core.base.converters.NetworkConverter
import ua.raldara.shopapp.data.network.models.cmsAdvancedLandingPage.ButtonBlockNetworkModel

data class ButtonBlockModel(
    val enabled: Boolean,
    override val position: Int,
    val title: String,
    val backgroundColor: HexColor?,
    val textColor: HexColor?,
    val buttonColor: HexColor?,
    val url: String?
) : PositionalBlock {
    companion object : NetworkConverter<ButtonBlockNetworkModel, ButtonBlockModel> {
        override fun convertFromNetworkResponse(response: ButtonBlockNetworkModel): ButtonBlockModel {
            return ButtonBlockModel(
                enabled = response.enabled,
                position = response.position,
                title = response.title,
                backgroundColor = response.backgroundColor?.let { HexColor.from(it) },
                textColor = response.textColor?.let { HexColor.from(it) },
                buttonColor = response.buttonColor?.let {
                    // Unlike the other two colors, an empty button color becomes null here instead
                    // of reaching HexColor.from, which would return Transparent for it.
                    it.ifEmpty { null }?.let { HexColor.from(it) }
                        },
                url = response.url
            )
        }
    }
}
