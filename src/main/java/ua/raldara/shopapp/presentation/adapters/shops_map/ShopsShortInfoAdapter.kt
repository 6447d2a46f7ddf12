/*
 * Shows shops as cards with a brand logo, name, a "your shop" label, an online flag and a
 * distance, and passes the tapped ShopModel to onClick. Callers set selectedShopId from outside.
 * bind compares it with each shop's id as a string, so a new value only shows on rows bound
 * afterwards. One DecimalFormat instance formats every kilometre distance. Each card's background
 * depends on whether its position is first, last or in between in the base adapter's list.
 */
package ua.raldara.shopapp.presentation.adapters.shops_map

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible

import java.text.DecimalFormat

import ua.raldara.shopapp.R
import ua.raldara.shopapp.core.base.adapter.BaseBindingViewHolder
import ua.raldara.shopapp.core.base.adapter.BaseTypedViewBindingAdapter
import ua.raldara.shopapp.core.extensions.invisible
import ua.raldara.shopapp.core.extensions.visible
import ua.raldara.shopapp.core.listeners.onSingleClick
import ua.raldara.shopapp.databinding.ShopShortInfoViewPagerItemBinding
import ua.raldara.shopapp.presentation.model.shop.ShopModel
import ua.raldara.shopapp.tools.loadFromUrl

class ShopsShortInfoAdapter(
    items: MutableList<ShopModel>,
    private val onClick: (ShopModel) -> Unit
) : BaseTypedViewBindingAdapter<ShopModel,
        ShopsShortInfoAdapter.ShopShortInfoViewHolder>(items) {

    /**
     * Matched against data.id.toString(), which is never null, so a null value marks no shop.
     */
    var selectedShopId: String? = null
    /**
     * Keeps at most two fraction digits and drops trailing zeros, so 1.5 prints as "1.5" and 2.0
     * prints as "2".
     */
    private val distanceFormat = DecimalFormat("#.##")

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ShopShortInfoViewHolder = ShopShortInfoViewHolder(
        ShopShortInfoViewPagerItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )

    override fun onBindViewHolder(holder: ShopShortInfoViewHolder, position: Int) {
        holder.bind(list[position], position)
    }

    inner class ShopShortInfoViewHolder(
        private val binding: ShopShortInfoViewPagerItemBinding
    ) : BaseBindingViewHolder.BaseTypedViewHolder<ShopModel, ShopShortInfoViewPagerItemBinding>(binding) {

        override fun bind(data: ShopModel, position: Int) {
            with(binding) {
                with(this@ShopsShortInfoAdapter) {
                    logo.isVisible = data.brand.image.isNotEmpty()
                    logo.loadFromUrl(data.brand.image)

                    // The comparison is by string, so the id type does not need to match the type
                    // of selectedShopId.
                    val isYourShop = data.id.toString() == selectedShopId
                    yourShopLabel.isVisible = isYourShop

                    onlineShop.isActivated = data.online
                    offlineShop.isActivated = true
                    shortDescription.text = data.name
                    shopAddress.text = data.name

                    // Zero or a negative distance means there is nothing to show, so the distance
                    // text and the navigation button are both hidden.
                    if (data.distance <= 0) {
                        distanceTv.invisible()
                        navigationBtn.invisible()
                    } else {
                        // Both views are made visible again on every bind with a distance, because
                        // a reused holder may have hidden them for an earlier shop.
                        distanceTv.visible()
                        navigationBtn.visible()
                        distanceTv.text =
                            if (data.distance < 1000) {
                                binding.root.resources.getString(
                                    R.string.meters_with_space,
                                    data.distance.toString()
                                )
                            } else {
                                binding.root.resources.getString(
                                    R.string.km_with_space,
                                    distanceFormat.format(data.distance / 1000f).toString()
                                )
                            }
                    }

                    root.onSingleClick {
                        onClick.invoke(data)
                    }

                    // Branches are checked in order, so with a single item position 0 gets the
                    // left shadow even though it is also the last.
                    val backgroundRes = when(position) {
                        0 -> R.drawable.shop_short_info_shadow_left
                        list.size - 1 -> R.drawable.shop_short_info_shadow_right
                        else -> R.drawable.shop_short_info_shadow
                    }

                    // The background is set on every bind so that a reused holder gets the shadow
                    // for its new position.
                    binding.root.setBackgroundResource(backgroundRes)
                }
            }
        }
    }
}
