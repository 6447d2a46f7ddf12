/*
 * Converts the main-screen banners payload into a BannersModel by mapping each network banner, in
 * order, to a Banner. A private extension parses the redirect type string, and width and height
 * keep their null defaults.
 */
package ua.raldara.shopapp.presentation.model.banners

import ua.raldara.shopapp.core.base.converters.NetworkConverter
import ua.raldara.shopapp.data.network.models.banners.MainScreenBannersNetworkModel

data class BannersModel(
    val banners: List<Banner>
) {
    companion object : NetworkConverter<MainScreenBannersNetworkModel, BannersModel> {
        override fun convertFromNetworkResponse(response: MainScreenBannersNetworkModel): BannersModel {
            return BannersModel(
                banners = response.banners.map {
                    Banner(
                        image = it.url,
                        type = it.type.parseEnum(),
                        bannerType = it.bannerType,
                        redirectValue = it.urlValue,
                        categoryName = it.categoryName,
                        filters = it.targetData.data
                    )
                }
            )
        }

        // Missing or unknown redirect types map to null
        private fun String?.parseEnum(): BannerRedirectType? {
            return try {
                // Case is ignored, so "product" becomes PRODUCT, while a name such as "link" makes
                // valueOf throw, which the catch below turns into null.
                this?.uppercase()?.let { BannerRedirectType.valueOf(it) }
            } catch (e: Exception) {
                null
            }
        }
    }
}
