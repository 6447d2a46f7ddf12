/*
 * Lists a store's social links as rows, each with a name and an icon loaded from the link's image
 * URL, and passes a tapped link to the onClick callback. The same list goes to the base adapter
 * and is also kept here, because binding reads it directly by position rather than through the
 * base item lookup.
 */
package ua.raldara.shopapp.presentation.adapters

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import ua.raldara.shopapp.core.base.adapter.BaseBindingViewHolder
import ua.raldara.shopapp.core.base.adapter.BaseViewBindingAdapter
import ua.raldara.shopapp.core.extensions.inflater
import ua.raldara.shopapp.core.extensions.loadImageFromUrl
import ua.raldara.shopapp.core.listeners.onSingleClick
import ua.raldara.shopapp.data.network.models.store.StoreSocialLinkData
import ua.raldara.shopapp.databinding.CustomShopSocialLinkDataItemBinding

class ContactSocialAdapter(
    private val links: List<StoreSocialLinkData>,
    private val onClick: (StoreSocialLinkData) -> Unit,
) : BaseViewBindingAdapter(links) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SocialViewHolder {
        // The row is inflated without a parent, so layout params on the row's XML root are not
        // applied.
        val binding = CustomShopSocialLinkDataItemBinding.inflate(parent.context.inflater)
        return SocialViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BaseBindingViewHolder<out ViewBinding>, position: Int) {
        // Binding happens only when the holder casts to SocialViewHolder, and links[position]
        // throws if the position is out of range.
        getTypedHolder<SocialViewHolder>(holder)?.bind(links[position], position)
    }

    inner class SocialViewHolder(
        private val binding: CustomShopSocialLinkDataItemBinding
    ) : BaseBindingViewHolder.BaseTypedViewHolder<StoreSocialLinkData, CustomShopSocialLinkDataItemBinding>(binding) {
        override fun bind(data: StoreSocialLinkData, position: Int) {
            binding.run {
                socialText.text = data.name
                socialImageView.loadImageFromUrl(data.iconImage)
                // The listener is reset on each bind, so a recycled row reports its current link.
                root.onSingleClick {
                    onClick.invoke(data)
                }
            }
        }
    }
}
