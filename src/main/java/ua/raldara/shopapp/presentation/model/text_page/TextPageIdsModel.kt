/*
 * Converts a network page-ids response into a presentation model, copying its three nullable page
 * ids field for field.
 */
package ua.raldara.shopapp.presentation.model.text_page

import ua.raldara.shopapp.core.base.converters.NetworkConverter
import ua.raldara.shopapp.data.network.models.text_page.PageIdsDataResponseModel

data class TextPageIdsModel(
    val aboutShopPage: Int?,
    val helpPage: Int?,
    val bonusPage: Int?
) {
    /**
     * The companion itself is the converter, so callers convert through the class with no
     * instance, and null ids stay null.
     */
    companion object : NetworkConverter<PageIdsDataResponseModel, TextPageIdsModel> {
        override fun convertFromNetworkResponse(response: PageIdsDataResponseModel): TextPageIdsModel {
            return TextPageIdsModel(
                aboutShopPage = response.aboutShopPage,
                helpPage = response.helpPage,
                bonusPage = response.bonusPage
            )
        }
    }
}
