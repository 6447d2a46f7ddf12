/*
 * Renders a landing block of videos as a horizontal slider with a page indicator. setData stores
 * the model. setupLayout then turns each video into a gallery item with a watch URL built from its
 * id, attaches the adapter and the spacing, and finally links the indicator to the pager.
 * Full-screen requests from the adapter go through onFullScreenMode, which the host must assign
 * before setupLayout runs.
 */
package ua.raldara.shopapp.presentation.ui.landing.blocks

import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import ua.raldara.shopapp.R
import ua.raldara.shopapp.core.base.ui.BaseShopAppFragment
import ua.raldara.shopapp.databinding.VideosSliderBlockFragmentBinding
import ua.raldara.shopapp.presentation.model.items.MediaGalleryItem
import ua.raldara.shopapp.presentation.model.landing.VideoBlockModel
import ua.raldara.shopapp.presentation.ui.landing.adapters.VideoGalleryAdapter
import ua.raldara.shopapp.tools.decorator.HorizontalMarginItemDecoration

class VideosSliderBlockFragment : BaseShopAppFragment<VideosSliderBlockFragmentBinding>() {

    private var data: VideoBlockModel? = null

    /**
     * Defaults to a no-op. The current lambda is passed to the adapter when the adapter is built,
     * so reassigning it afterwards does not reach that adapter.
     */
    var onFullScreenMode: (fullScreen: Boolean, rotationMargin: View) -> Unit = { _, _ -> }

    override fun initViewBinding(inflater: LayoutInflater) {
        binding = VideosSliderBlockFragmentBinding.inflate(inflater)
    }

    fun setData(data: VideoBlockModel) {
        this.data = data
    }

    override fun VideosSliderBlockFragmentBinding.setupLayout() {
        val binding = this
        data?.backgroundColor?.let { binding.root.setBackgroundColor(it.toColor()) }

        // With no model the title text is null and the view is hidden.
        binding.title.text = data?.title
        binding.title.isVisible = data?.title.isNullOrEmpty().not()

        // Null data or a null video list gives an empty list. A missing id still yields a URL,
        // ending in an empty id, and a missing preview or title becomes an empty string.
        val videos = data?.videos?.map { video ->
            MediaGalleryItem.VideoWithTitle(
                url = buildYoutubeUrl(video.videoId.orEmpty()),
                previewUrl = video.preview.orEmpty(),
                title = video.title.orEmpty()
            )
        }.orEmpty()

        with(binding.videos) {
            // A fresh adapter is built on every setupLayout call, while the guard below keeps a
            // single spacing decoration.
            adapter = VideoGalleryAdapter(video = videos, onFullScreenMode)
            val sliderGap = resources.getDimension(R.dimen.strong_16dp)
            if (itemDecorationCount == 0) {
                addItemDecoration(
                    HorizontalMarginItemDecoration(
                        spacing = sliderGap,
                        isMarginBothSides = true
                    )
                )
            }
        }

        val indicatorGap = resources.getDimensionPixelSize(R.dimen.normal_8dp)
        with(binding.videosIndicator) {
            setIndicatorGap(indicatorGap)
            setIndicatorDrawable(R.drawable.slider_indicator, R.drawable.slider_indicator_selected)
            // This is called after the adapter is set, so the indicator is bound to a pager that
            // already holds its items.
            setupWithViewPager(binding.videos)
        }
    }

    private fun buildYoutubeUrl(id: String): String {
        // The id is appended as is, with no URL encoding. For example, an id of abc gives the
        // fixed watch prefix followed by abc.
        return "http://youtube.com/watch?v=$id"
    }
}
