/*
 * Shows a list of strings as images, one row per string, with each string handed to Glide as the
 * image source. Each row sets its image view's scale type and starts a Glide load with a
 * placeholder drawable.
 */
package ua.raldara.shopapp.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import ua.raldara.shopapp.R
import ua.raldara.shopapp.core.base.adapter.BaseBindingViewHolder
import ua.raldara.shopapp.core.base.adapter.BaseViewBindingAdapter
import ua.raldara.shopapp.databinding.CheckoutProductsLayoutBinding
import ua.raldara.shopapp.tools.placeholder

/**
 * With the default empty list the adapter shows no rows.
 */
class CheckoutProductsAdapter(items: List<String> = emptyList()) : BaseViewBindingAdapter(items) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseBindingViewHolder<*> {
        val inflater = LayoutInflater.from(parent.context)
        val binding =
            CheckoutProductsLayoutBinding.inflate(inflater, parent, false)
        return BannerViewHolder(binding)
    }

    /**
     * bind runs only when the item at this position is a non-null String.
     */
    override fun onBindViewHolder(holder: BaseBindingViewHolder<*>, position: Int) {
        (getItem(position) as String?)?.let {
            getTypedHolder<BannerViewHolder>(holder).bind(it, position)
        }
    }

    inner class BannerViewHolder(private val binding: CheckoutProductsLayoutBinding) :
        BaseBindingViewHolder.BaseTypedViewHolder<String, CheckoutProductsLayoutBinding>(binding) {
        override fun bind(data: String, position: Int) {
            // The scale type is set on every bind, before the load starts.
            binding.banner.scaleType = ImageView.ScaleType.CENTER
            // Glide ties the request to the row's view. centerInside shrinks an image that is too
            // large to fit inside the view and keeps its aspect ratio.
            Glide.with(binding.root).load(data)
                .placeholder(R.drawable.product_placeholder, binding.banner)
                .centerInside()
                .into(binding.banner)
        }

    }
}
