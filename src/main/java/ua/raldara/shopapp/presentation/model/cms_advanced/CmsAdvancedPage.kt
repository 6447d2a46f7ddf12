/*
 * Maps a CMS page from the network layer to a presentation model with its name, description and
 * URL key, copying the three fields one to one through the companion converter.
 */
package ua.raldara.shopapp.presentation.model.cms_advanced

import ua.raldara.shopapp.core.base.converters.NetworkConverter
import ua.raldara.shopapp.data.network.models.cmsAdvanced.PageNetworkModel

data class CmsAdvancedPage(
    val name: String,
    val description: String,
    val urlKey: String
) {

    companion object : NetworkConverter<PageNetworkModel, CmsAdvancedPage> {
        override fun convertFromNetworkResponse(response: PageNetworkModel): CmsAdvancedPage {
            return CmsAdvancedPage(
                response.name,
                response.description,
                response.urlKey
            )
        }
    }
}
