/*
 * Shows a list of Banner images in a RecyclerView, one BannerLayoutBinding per row.
 * onCreateViewHolder inflates the row, and onBindViewHolder takes the Banner at the position from
 * the base adapter. It hands that Banner to the holder, which loads the image with Glide and wires
 * the tap to onClick.
 */
package ua.raldara.shopapp.presentation.ui.landing.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import ua.raldara.shopapp.R
import ua.raldara.shopapp.core.base.adapter.BaseBindingViewHolder
import ua.raldara.shopapp.core.base.adapter.BaseViewBindingAdapter
import ua.raldara.shopapp.core.listeners.onSingleClick
import ua.raldara.shopapp.databinding.BannerLayoutBinding
import ua.raldara.shopapp.presentation.model.banners.Banner
import ua.raldara.shopapp.tools.placeholder

/**
 * The images of a landing page's image slider; a tap hands its banner to onClick.
 */
class ImagesAdapter(
    items: List<Banner>,
    private val onClick: (Banner) -> Unit
) : BaseViewBindingAdapter(items) {

    /**
     * attachToParent is false because the RecyclerView adds the row itself; parent still provides
     * the row's layout params.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseBindingViewHolder<out ViewBinding> =
        ImageViewHolder(BannerLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: BaseBindingViewHolder<out ViewBinding>, position: Int) {
        // When getItem gives null for the position, the holder is not bound and keeps what it
        // showed before.
        getItem<Banner>(position)?.let { getTypedHolder<ImageViewHolder>(holder).bind(it, position) }
    }

    inner class ImageViewHolder(
        private val binding: BannerLayoutBinding
    ) : BaseBindingViewHolder.BaseTypedViewHolder<Banner, BannerLayoutBinding>(binding) {
        override fun bind(data: Banner, position: Int) {
            with(binding) {
                banner.scaleType = ImageView.ScaleType.CENTER_CROP
                Glide.with(root)
                    .load(data.image)
                    .placeholder(R.drawable.banner_placeholder, banner)
                    .into(banner)
                // The listener is set on every bind, so a recycled row reports its current banner,
                // not the one it was created for.
                banner.onSingleClick { onClick(data) }
            }
        }
    }
}
