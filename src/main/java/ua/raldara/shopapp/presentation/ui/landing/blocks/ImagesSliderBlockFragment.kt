/*
 * Shows an optionally titled image slider with a page indicator for a landing block. setData
 * stores the model, and setupLayout maps each image to a Banner and loads the adapter. A tapped
 * banner goes through handleBannerRedirect to the host-supplied redirectHandler.
 */
package ua.raldara.shopapp.presentation.ui.landing.blocks

import android.view.LayoutInflater
import androidx.core.view.isVisible
import ua.raldara.shopapp.R
import ua.raldara.shopapp.core.base.ui.BaseShopAppFragment
import ua.raldara.shopapp.databinding.ImagesSliderBlockFragmentBinding
import ua.raldara.shopapp.presentation.model.banners.Banner
import ua.raldara.shopapp.presentation.model.landing.ImageSliderBlockModel
import ua.raldara.shopapp.presentation.ui.landing.adapters.ImagesAdapter
import ua.raldara.shopapp.tools.AdvancedMenuFilterParser
import ua.raldara.shopapp.tools.decorator.HorizontalMarginItemDecoration

class ImagesSliderBlockFragment : BaseShopAppFragment<ImagesSliderBlockFragmentBinding>() {
    private var data: ImageSliderBlockModel? = null

    /**
     * This defaults to a no-op, so taps do nothing until a handler is assigned; it is read on
     * every tap, so later reassignment takes effect.
     */
    var redirectHandler: (banner: Banner) -> Unit = {}

    private val bannersTopAdapter = ImagesAdapter(items = emptyList(), this::handleBannerRedirect)

    override fun initViewBinding(inflater: LayoutInflater) {
        binding = ImagesSliderBlockFragmentBinding.inflate(inflater)
    }

    fun setData(data: ImageSliderBlockModel) {
        this.data = data
    }

    override fun ImagesSliderBlockFragmentBinding.setupLayout() {
        data?.backgroundColor?.let { root.setBackgroundColor(it.toColor()) }
        title.text = data?.title
        // The title is hidden when it is null or empty, which includes when no data was set.
        title.isVisible = !data?.title.isNullOrEmpty()
        // This guard stops repeated setupLayout calls from stacking extra margin decorations on
        // the list.
        if (banners.itemDecorationCount == 0) {
            val spacing = resources.getDimension(R.dimen.strong_16dp)
            banners.addItemDecoration(HorizontalMarginItemDecoration(spacing, true))
        }
        // Each image's url becomes the banner filter and its path the image; with no data or no
        // images, the list is empty.
        val banners = data?.images?.map {
            AdvancedMenuFilterParser.createBannerObject(
                filter = it.url,
                image = it.path,
                width = it.width,
                height = it.height,
            )
        }
            .orEmpty()
        this.banners.adapter = bannersTopAdapter
        bannersTopAdapter.replaceItems(banners)

        bannersIndicator.setIndicatorGap(resources.getDimensionPixelSize(R.dimen.normal_8dp))
        bannersIndicator.setIndicatorDrawable(R.drawable.slider_indicator, R.drawable.slider_indicator_selected)
        bannersIndicator.setupWithViewPager(this.banners)
    }

    private fun handleBannerRedirect(banner: Banner) {
        redirectHandler(banner)
    }
}
