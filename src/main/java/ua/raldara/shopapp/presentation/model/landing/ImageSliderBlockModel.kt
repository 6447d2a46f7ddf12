/*
 * Turns the CMS image slider and image gallery network models into one presentation block type.
 * Each converter copies the flags and texts, turns an optional background color string into a
 * HexColor, and maps each network image to an ImageModel. A null image list stays null, and an
 * empty list gives an empty list.
 */
package ua.raldara.shopapp.presentation.model.landing

import ua.raldara.shopapp.core.base.converters.NetworkConverter
import ua.raldara.shopapp.data.network.models.cmsAdvancedLandingPage.ImageGalleryNetworkModel
import ua.raldara.shopapp.data.network.models.cmsAdvancedLandingPage.ImageSliderNetworkModel

data class ImageSliderBlockModel(
    val enabled: Boolean,
    override val position: Int,
    val title: String?,
    val backgroundColor: HexColor?,
    val images: List<ImageModel>?
) : PositionalBlock {
    /**
     * The companion object is the converter, so callers convert with
     * ImageSliderBlockModel.convertFromNetworkResponse(x) and need no instance.
     */
    companion object : NetworkConverter<ImageSliderNetworkModel, ImageSliderBlockModel> {
        /**
         * This override is the member the NetworkConverter interface requires; the gallery
         * overload below is not part of that interface.
         */
        override fun convertFromNetworkResponse(response: ImageSliderNetworkModel): ImageSliderBlockModel =
            ImageSliderBlockModel(
                enabled = response.enabled,
                position = response.position,
                title = response.title,
                backgroundColor = response.backgroundColor?.let { HexColor.Companion.from(it) },
                images = response.images?.map {
                    // Image order follows the response list, so three network images give three
                    // ImageModels in the same order.
                    ImageModel(
                        title = it.title,
                        url = it.url,
                        height = it.height,
                        width = it.width,
                        path = it.path,
                    )
                }
            )

        /**
         * This overload is chosen by argument type, so galleries share the slider model. Its body
         * matches the slider one field for field, so a mapping change must be made in both.
         */
        fun convertFromNetworkResponse(response: ImageGalleryNetworkModel): ImageSliderBlockModel =
            ImageSliderBlockModel(
                enabled = response.enabled,
                position = response.position,
                title = response.title,
                backgroundColor = response.backgroundColor?.let { HexColor.Companion.from(it) },
                images = response.images?.map {
                    ImageModel(
                        title = it.title,
                        url = it.url,
                        height = it.height,
                        width = it.width,
                        path = it.path,
                    )
                }
            )
    }
}
