/*
 * Builds a text block presentation model from its network model via the companion
 * NetworkConverter, copying every field one to one except the background colour.
 */
package ua.raldara.shopapp.presentation.model.landing

import ua.raldara.shopapp.core.base.converters.NetworkConverter
import ua.raldara.shopapp.data.network.models.cmsAdvancedLandingPage.TextBlockNetworkModel

data class TextBlockModel(
    val enabled: Boolean,
    override val position: Int,
    val title: String?,
    val backgroundColor: HexColor?,
    val textContent: String?
) : PositionalBlock {

    companion object : NetworkConverter<TextBlockNetworkModel, TextBlockModel> {

        /**
         * HexColor.from runs only when a colour is present, so a null colour stays null; title and
         * text content pass through unchanged, null included.
         */
        override fun convertFromNetworkResponse(response: TextBlockNetworkModel): TextBlockModel {
            return TextBlockModel(
                enabled = response.enabled,
                position = response.position,
                title = response.title,
                backgroundColor = response.backgroundColor?.let { HexColor.from(it) },
                textContent = response.textContent
            )
        }

    }

}
