/*
 * Shows banner images in a RecyclerView and passes a tapped banner to the caller's onClick
 * callback. On bind, the item is read from the untyped base adapter list and the holder is cast to
 * BannerViewHolder. Glide then loads the image, showing a placeholder drawable until it arrives.
 */
package ua.raldara.shopapp.presentation.adapters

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

class BannersAdapter(
	items: List<Banner>,
	private val onClick: (Banner) -> Unit
) : BaseViewBindingAdapter(items) {
	override fun onCreateViewHolder(
		parent: ViewGroup,
		viewType: Int
	): BannerViewHolder {
		return BannerViewHolder(
			BannerLayoutBinding.inflate(
				LayoutInflater.from(parent.context),
				parent,
				false
			)
		)
	}
	
	override fun onBindViewHolder(holder: BaseBindingViewHolder<out ViewBinding>, position: Int) {
		val item = getItem<Banner>(position)
		// When getItem gives null for this position, the row is not bound, so a recycled holder
		// keeps whatever it showed before.
		if (item != null) {
			with(holder.getTypedHolder<Banner, BannerLayoutBinding, BannerViewHolder>()) {
				bind(item, position)
			}
		}
	}
	
	inner class BannerViewHolder(
		private val binding: BannerLayoutBinding
	) : BaseBindingViewHolder.BaseTypedViewHolder<Banner, BannerLayoutBinding>(binding) {
		override fun bind(data: Banner, position: Int) {
			with(binding) {
				banner.scaleType = ImageView.ScaleType.CENTER_CROP
				Glide.with(root)
					.load(data.image)
					.placeholder(R.drawable.banner_placeholder, banner)
					.into(banner)
				// The click listener is set again on every bind, so a recycled holder reports the
				// banner it now shows rather than an earlier one.
				banner onSingleClick {
					onClick(data)
				}
			}
		}
	}
}
