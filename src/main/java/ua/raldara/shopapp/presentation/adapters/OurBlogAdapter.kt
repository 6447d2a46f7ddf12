/*
 * Shows blog posts as rows with a rounded preview image and a title, and reports a tapped post to
 * the listener. onBindViewHolder casts the item at the position to BlogModel and skips the bind
 * when it is null. The holder loads the preview with Glide and attaches the click handler.
 */
package ua.raldara.shopapp.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewbinding.ViewBinding

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

import ua.raldara.shopapp.R
import ua.raldara.shopapp.core.base.adapter.BaseBindingViewHolder
import ua.raldara.shopapp.core.base.adapter.BaseViewBindingAdapter
import ua.raldara.shopapp.core.listeners.onSingleClick
import ua.raldara.shopapp.databinding.BlogItemBinding
import ua.raldara.shopapp.presentation.model.blog.BlogModel
import ua.raldara.shopapp.tools.placeholder

class OurBlogAdapter(
    items: List<BlogModel> = emptyList(),
    private val onClickListener: (BlogModel) -> Unit,
) : BaseViewBindingAdapter(items) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseBindingViewHolder<out ViewBinding> {
        val binding = BlogItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BannerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BaseBindingViewHolder<out ViewBinding>, position: Int) {
        (getItem(position) as BlogModel?)?.let { item ->
            val typedHolder = getTypedHolder<BannerViewHolder>(holder)
            typedHolder.bind(item, position)
        }
    }

    inner class BannerViewHolder(private val binding: BlogItemBinding) :
        BaseBindingViewHolder.BaseTypedViewHolder<BlogModel, BlogItemBinding>(binding) {
        override fun bind(data: BlogModel, position: Int) {
            val vr = binding.root.resources
            // The corner radius is the 8dp dimension converted to pixels, so the rounding scales
            // with screen density.
            val rounding = vr.getDimensionPixelSize(R.dimen.normal_8dp)
            // Sets FIT_CENTER on the view, while Glide center-crops the loaded image and then
            // rounds its corners, in that order.
            binding.banner.scaleType = ImageView.ScaleType.FIT_CENTER

            Glide.with(binding.root)
                .load(data.previewImage)
                .placeholder(R.drawable.banner_placeholder, binding.banner)
                .transform(CenterCrop(), RoundedCorners(rounding))
                .into(binding.banner)

            binding.title.text = data.title

            // Reattaches the handler on each bind, so a recycled row reports the post it now
            // shows.
            binding.root.onSingleClick {
                onClickListener(data)
            }
        }
    }
}
