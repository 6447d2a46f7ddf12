/*
 * Shows platform logos in a list whose width is set when each holder is created: just under half
 * the parent's measured width, minus itemsSpacing. Items are read by index from the constructor
 * list. Glide loads each logo image, and a tooltip appears only when the model has non-empty
 * tooltip text, capitalized by capitalizeWord.
 */
package ua.raldara.shopapp.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import ua.raldara.shopapp.core.base.adapter.BaseBindingViewHolder
import ua.raldara.shopapp.core.base.adapter.BaseViewBindingAdapter
import ua.raldara.shopapp.core.extensions.capitalizeWord
import ua.raldara.shopapp.databinding.PlatformLogoLayoutBinding
import ua.raldara.shopapp.presentation.model.screens.PlatformsLogosModel

class PlatformsLogosAdapter(
    private val items: List<PlatformsLogosModel>,
    private val itemsSpacing: Float,
) : BaseViewBindingAdapter(items) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BannerViewHolder {
        return BannerViewHolder(PlatformLogoLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            .apply {
                // Each logo takes just under half of the parent's width, minus the spacing
                logoWrapper.updateLayoutParams {
                    // Worked example: a parent measuredWidth of 1000 and itemsSpacing of 16.7f
                    // give (1000 * 0.48f).toInt() = 480, minus 16.7f.toInt() = 16, for a width of
                    // 464. The width is computed once per created holder from the parent's size at
                    // that moment.
                    width = (parent.measuredWidth * 0.48f).toInt() - this@PlatformsLogosAdapter.itemsSpacing.toInt()
                }
            })
    }

    override fun onBindViewHolder(holder: BaseBindingViewHolder<out ViewBinding>, position: Int) {
        val typedHolder = getTypedHolder<BannerViewHolder>(holder)
        // Reads from the items list kept by this class, not through getItem, so position must be
        // inside items' bounds.
        typedHolder.bind(items[position], position)
    }

    inner class BannerViewHolder(
        private val binding: PlatformLogoLayoutBinding,
    ) : BaseBindingViewHolder.BaseTypedViewHolder<PlatformsLogosModel, PlatformLogoLayoutBinding>(binding) {

        override fun bind(data: PlatformsLogosModel, position: Int) {
            with(binding) {
                // Loads data.imageUrl into the logo view. The request is tied to root, and a new
                // bind into the same view replaces any earlier load.
                Glide
                    .with(root)
                    .load(data.imageUrl)
                    .into(logo)
                // A null or empty tooltip hides the view. The text is still assigned below,
                // whatever the visibility.
                tooltip.isVisible = data.tooltip.isNullOrEmpty().not()
                tooltip.text = data.tooltip.capitalizeWord()
            }
        }
    }
}
