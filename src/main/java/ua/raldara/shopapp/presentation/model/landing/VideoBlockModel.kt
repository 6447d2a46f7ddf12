/*
 * Builds a video block presentation model from its network model via the companion
 * NetworkConverter, copying fields one to one and wrapping a present background colour with
 * HexColor.from.
 */
package ua.raldara.shopapp.presentation.model.landing

import ua.raldara.shopapp.core.base.converters.NetworkConverter
import ua.raldara.shopapp.data.network.models.cmsAdvancedLandingPage.VideoBlockNetworkModel
import ua.raldara.shopapp.data.network.models.cmsAdvancedLandingPage.VideoNetworkModel

data class VideoBlockModel(
    val enabled: Boolean,
    override val position: Int,
    val title: String?,
    val backgroundColor: HexColor?,
    val videos: List<VideoNetworkModel>?
) : PositionalBlock {

    companion object : NetworkConverter<VideoBlockNetworkModel, VideoBlockModel> {

        /**
         * Unlike the product block, the videos list is not mapped: it keeps the network
         * VideoNetworkModel type, and a null list stays null.
         */
        override fun convertFromNetworkResponse(response: VideoBlockNetworkModel): VideoBlockModel {
            return VideoBlockModel(
                enabled = response.enabled,
                position = response.position,
                title = response.title,
                backgroundColor = response.backgroundColor?.let { HexColor.from(it) },
                videos = response.videos
            )
        }

    }

}
