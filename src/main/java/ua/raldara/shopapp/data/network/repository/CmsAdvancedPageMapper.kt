/*
 * Converts a CMS advanced page response into the presentation page, passing only its page field to
 * the converter.
 */
package ua.raldara.shopapp.data.network.repository

import ua.raldara.shopapp.data.network.models.cmsAdvanced.CmsAdvancedPageResponseModel
import ua.raldara.shopapp.presentation.model.cms_advanced.CmsAdvancedPage

internal object CmsAdvancedPageMapper : (CmsAdvancedPageResponseModel) -> CmsAdvancedPage {
    override fun invoke(it: CmsAdvancedPageResponseModel): CmsAdvancedPage =
        CmsAdvancedPage.convertFromNetworkResponse(it.page)
}
