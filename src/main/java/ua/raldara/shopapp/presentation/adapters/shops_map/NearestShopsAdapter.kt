/*
 * Shows nearby shops in a vertical paginated list, rendering ShopModel entries with their own
 * holder and passing other entries to BasePaginatedAdapter. Each row shows the brand logo, the
 * shop name, online and offline markers, a distance label, and a label for the shop whose id
 * matches selectedShopId. Tapping a row passes its ShopModel to onClick.
 */
package ua.raldara.shopapp.presentation.adapters.shops_map

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import java.text.DecimalFormat
import ua.raldara.shopapp.R
import ua.raldara.shopapp.core.base.adapter.BasePaginatedAdapter
import ua.raldara.shopapp.core.base.adapter.BaseViewHolder
import ua.raldara.shopapp.core.extensions.invisible
import ua.raldara.shopapp.core.extensions.visible
import ua.raldara.shopapp.core.listeners.onSingleClick
import ua.raldara.shopapp.databinding.NearestShopsListItemLayoutBinding
import ua.raldara.shopapp.presentation.model.shop.ShopModel
import ua.raldara.shopapp.tools.loadFromUrl

class NearestShopsAdapter(items: List<ShopModel>,
                          private val selectedShopId: String?,
                          private val onClick: (ShopModel) -> Unit
) :
    BasePaginatedAdapter(
        items,
        BasePaginatedAdapter.Companion.LayoutType.VERTICAL
    ) {

    /**
     * Keeps at most two fraction digits and drops trailing zeros, so kilometre values come out as
     * 1.23, 1.5 or 2.
     */
    private val distanceFormat = DecimalFormat("#.##")

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return if (viewType == SHOPS_TYPE) {
            NearestShopsViewHolder(
                NearestShopsListItemLayoutBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ),
                    parent,
                    false
                )
            )
        } else super.onCreateViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        if (getItemViewType(position) == SHOPS_TYPE) {
            val typedHolder = getTypedHolder(holder) as NearestShopsViewHolder
            typedHolder.bind(position)
        } else super.onBindViewHolder(holder, position)
    }

    override fun getItemViewType(position: Int): Int {
        return if (getItem<Any>(position) is ShopModel) SHOPS_TYPE
        else super.getItemViewType(position)
    }

    /**
     * A null list counts as zero rows rather than throwing.
     */
    override fun getItemCount(): Int {
        return list?.size ?: 0
    }

    inner class NearestShopsViewHolder(private val binding: NearestShopsListItemLayoutBinding) :
        BaseViewHolder.BaseNotTypedViewHolder(binding.root) {
        override fun bind(position: Int) {
            getItem<ShopModel>(position)?.let { item ->
                binding.logo.visibility = if (item.brand.image.isNotEmpty()) View.VISIBLE else View.GONE
                binding.logo.loadFromUrl(item.brand.image)
                // The id is compared as text, so a null selectedShopId never matches and no row
                // gets the your-shop label.
                val isMyShop = item.id.toString() == selectedShopId
                binding.yourShopLabel.visibility = if (isMyShop) View.VISIBLE else View.GONE

                binding.onlineShop.isActivated = item.online

                // The online marker follows item.online, but the offline marker is activated for
                // every shop.
                binding.offlineShop.isActivated = true

                binding.shopAddress.text = item.name

                // A distance of zero or below hides both the distance text and the navigation
                // button through invisible().
                if (item.distance <= 0) {
                    binding.distanceTv.invisible()
                    binding.navigationBtn.invisible()
                } else {
                    binding.distanceTv.visible()
                    binding.navigationBtn.visible()
                    // Below 1000 the raw value goes into the metres string, for example 850. From
                    // 1000 upward it is divided by 1000 and formatted, so 1234 becomes 1.23 in the
                    // kilometre string.
                    binding.distanceTv.text = if (item.distance < 1000) binding.root.resources.getString(
                        R.string.meters_with_space, item.distance.toString()
                    ) else binding.root.resources.getString(
                        R.string.km_with_space,
                        distanceFormat.format(item.distance.toFloat() / 1000)
                    )
                }

                binding.root.onSingleClick {
                    onClick.invoke(item)
                }
            }
        }
    }

    companion object {
        const val SHOPS_TYPE = 0
    }
}
