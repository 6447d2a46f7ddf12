/*
 * Builds the landing page presentation model from the CMS response. It reads the nested
 * landingPage object and passes each block list to that block type's companion converter. Each
 * list keeps the order it had in the response, and a null list stays null rather than turning
 * empty.
 */
package ua.raldara.shopapp.presentation.model.landing

import ua.raldara.shopapp.core.base.converters.NetworkConverter
import ua.raldara.shopapp.data.network.models.cmsAdvancedLandingPage.CmsAdvancedLandingPageNetworkResponse

/**
 * Sliders and galleries share ImageSliderBlockModel, and product sliders and galleries share
 * ProductBlockModel, so only the field a block is stored in tells the two kinds apart.
 */
data class LandingPageModel(
    val id: Int,
    val urlKey: String,
    val backgroundColor: HexColor,
    val backgroundImage: String?,
    val textBlocks: List<TextBlockModel>?,
    val imageSliders: List<ImageSliderBlockModel>?,
    val buttonsBlocks: List<ButtonBlockModel>?,
    val imageGalleryBlocks: List<ImageSliderBlockModel>?,
    val videoSlidersBlocks: List<VideoBlockModel>?,
    val productsSlidersBlock: List<ProductBlockModel>?,
    val productsGalleryBlock: List<ProductBlockModel>?,
    ) {
    companion object : NetworkConverter<CmsAdvancedLandingPageNetworkResponse, LandingPageModel> {
        /**
         * Unlike the block converters, the page background color is converted without a null
         * check, because the result field is a non-null HexColor.
         */
        override fun convertFromNetworkResponse(response: CmsAdvancedLandingPageNetworkResponse): LandingPageModel =
            LandingPageModel(
                id = response.landingPage.entityId,
                urlKey = response.landingPage.urlKey,
                backgroundColor = HexColor.Companion.from(response.landingPage.backgroundColor),
                backgroundImage = response.landingPage.backgroundImage,
                textBlocks = response.landingPage.textBlocks?.map {
                    TextBlockModel.Companion.convertFromNetworkResponse(it)
                },
                imageSliders = response.landingPage.imageSliders?.map {
                    ImageSliderBlockModel.convertFromNetworkResponse(it)
                },
                buttonsBlocks = response.landingPage.buttonBlocks?.map {
                    ButtonBlockModel.convertFromNetworkResponse(it)
                },
                imageGalleryBlocks = response.landingPage.imageGalleries?.map {
                    // Galleries pass an ImageGalleryNetworkModel, so overload resolution picks the
                    // gallery converter, not the interface override used for sliders.
                    ImageSliderBlockModel.convertFromNetworkResponse(it)
                },
                videoSlidersBlocks = response.landingPage.videoBlocks?.map {
                    VideoBlockModel.Companion.convertFromNetworkResponse(it)
                },
                productsSlidersBlock = response.landingPage.productSliders?.map {
                    // Product sliders and product galleries both go through the same
                    // ProductBlockModel converter.
                    ProductBlockModel.Companion.convertFromNetworkResponse(it)
                },
                productsGalleryBlock = response.landingPage.productGalleries?.map {
                    ProductBlockModel.Companion.convertFromNetworkResponse(it)
                },
            )
    }
}
