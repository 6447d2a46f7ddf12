/*
 * Converts a network page response into a presentation model that keeps only its name and
 * description.
 */
package ua.raldara.shopapp.presentation.model.text_page

import ua.raldara.shopapp.core.base.converters.NetworkConverter
import ua.raldara.shopapp.data.network.models.text_page.PageResponseModel

data class TextPageModel(
    val name: String,
    val description: String
) {
    /**
     * Implemented on the companion, so conversion is called on the class itself with no instance
     * needed.
     */
    companion object : NetworkConverter<PageResponseModel, TextPageModel> {
        override fun convertFromNetworkResponse(response: PageResponseModel): TextPageModel {
            return TextPageModel(
                name = response.name,
                description = response.description
            )
        }
    }
}
