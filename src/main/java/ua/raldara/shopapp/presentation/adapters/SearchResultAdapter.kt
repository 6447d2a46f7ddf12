/*
 * Builds the rows of a paginated search-result list: product rows with name, image, prices, labels
 * and a cart button, a header showing the result count with a button for all products, and header
 * and history rows. getItemViewType picks a row type from the item's class, onCreateViewHolder
 * inflates the matching binding, and onBindViewHolder casts the holder and item to that type. Any
 * type not handled here goes to the paginated base class. Clicks are reported through three
 * nullable callback properties, and a callback left null makes its click do nothing.
 */
package ua.raldara.shopapp.presentation.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import ua.raldara.shopapp.R
import ua.raldara.shopapp.core.base.adapter.BaseBindingViewHolder
import ua.raldara.shopapp.core.base.adapter.BaseViewBindingPaginatedAdapter
import ua.raldara.shopapp.core.extensions.loadImageFromUrl
import ua.raldara.shopapp.core.extensions.setStrikeThrough
import ua.raldara.shopapp.core.listeners.onSingleClick
import ua.raldara.shopapp.databinding.SearchResultAllHeaderItemLayoutBinding
import ua.raldara.shopapp.databinding.SearchResultHeaderItemLayoutBinding
import ua.raldara.shopapp.databinding.SearchResultHistoryHeaderItemLayoutBinding
import ua.raldara.shopapp.databinding.SearchResultHistoryItemLayoutBinding
import ua.raldara.shopapp.databinding.SearchResultProductItemLayoutBinding
import ua.raldara.shopapp.presentation.model.items.NewProductModel
import ua.raldara.shopapp.presentation.model.search.AllHeaderModel
import ua.raldara.shopapp.tools.MhpPriceStyle
import ua.raldara.shopapp.tools.toPrettyPrice

class SearchResultAdapter : BaseViewBindingPaginatedAdapter() {

    /**
     * Read when the click happens, not when the row is bound, so assigning it later still affects
     * rows already on screen. The same holds for onCartClicked.
     */
    var onProductClicked: ((NewProductModel) -> Unit)? = null
    var onCartClicked: ((NewProductModel) -> Unit)? = null
    /**
     * Unlike the two callbacks above, this one is read at bind time, so it must be set before the
     * all-header row is bound.
     */
    var onAllProductsClicked: (() -> Unit)? = null


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseBindingViewHolder<out ViewBinding> {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            HEADER_TYPE -> {
                val binding = SearchResultHeaderItemLayoutBinding.inflate(inflater, parent, false)
                HeaderViewHolder(binding)
            }
            PRODUCT_ITEM_TYPE -> {
                val binding =
                    SearchResultProductItemLayoutBinding.inflate(inflater, parent, false)
                ProductItemViewHolder(binding)
            }
            HISTORY_HEADER_TYPE -> {
                val binding =
                    SearchResultHistoryHeaderItemLayoutBinding.inflate(
                        inflater,
                        parent,
                        false
                    )
                HistoryHeaderViewHolder(binding)
            }
            HISTORY_ITEM_TYPE -> {
                val binding =
                    SearchResultHistoryItemLayoutBinding.inflate(inflater, parent, false)
                HistoryItemViewHolder(binding)
            }
            ALL_HEADER_TYPE -> {
                val binding =
                    SearchResultAllHeaderItemLayoutBinding.inflate(inflater, parent, false)
                AllHeaderViewHolder(binding)
            }
            else -> {
                // Unknown view types are delegated so the base paginated adapter can create its
                // own rows.
                super.onCreateViewHolder(parent, viewType)
            }
        }

    }

    override fun onBindViewHolder(holder: BaseBindingViewHolder<out ViewBinding>, position: Int) {
        // The base class binds first, and the when below has no else branch, so types not listed
        // get only the base binding.
        super.onBindViewHolder(holder, position)
        when (getItemViewType(position)) {
            HEADER_TYPE -> (getTypedHolder(holder) as HeaderViewHolder).bind(getItem(position), position)
            // Product and all-header items are cast to their model types, matching the class
            // checks in getItemViewType that chose these types.
            PRODUCT_ITEM_TYPE -> (getTypedHolder(holder) as ProductItemViewHolder).bind(
                getItem<Any>(position) as NewProductModel,
                position
            )
            HISTORY_HEADER_TYPE -> (getTypedHolder(holder) as HistoryHeaderViewHolder).bind(
                getItem(position),
                position
            )
            HISTORY_ITEM_TYPE -> (getTypedHolder(holder) as HistoryItemViewHolder).bind(
                getItem(position),
                position
            )
            ALL_HEADER_TYPE -> (getTypedHolder(holder) as AllHeaderViewHolder).bind(
                getItem<Any>(position) as AllHeaderModel,
                position
            )
        }
    }


    /**
     * The item's class is checked in order. For example, a NewProductModel gives
     * PRODUCT_ITEM_TYPE, and an item matching no check falls back to the base class's type.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem<Any>(position)
        return when {
            item is NewProductModel -> PRODUCT_ITEM_TYPE
            item is AllHeaderModel -> ALL_HEADER_TYPE
            item is HeaderViewHolder -> HEADER_TYPE
            else -> super.getItemViewType(position)
        }
    }

    private inner class HeaderViewHolder(private val binding: SearchResultHeaderItemLayoutBinding) :
        BaseBindingViewHolder.BaseTypedViewHolder<Any?, SearchResultHeaderItemLayoutBinding>(binding) {

        override fun bind(data: Any?, position: Int) {
        }
    }

    private inner class HistoryHeaderViewHolder(private val binding: SearchResultHistoryHeaderItemLayoutBinding) :
        BaseBindingViewHolder.BaseTypedViewHolder<Any?, SearchResultHistoryHeaderItemLayoutBinding>(binding) {

        override fun bind(data: Any?, position: Int) {
        }
    }

    private inner class HistoryItemViewHolder(private val binding: SearchResultHistoryItemLayoutBinding) :
        BaseBindingViewHolder.BaseTypedViewHolder<Any?, SearchResultHistoryItemLayoutBinding>(binding) {

        override fun bind(data: Any?, position: Int) {
        }
    }

    inner class ProductItemViewHolder(private val binding: SearchResultProductItemLayoutBinding) :
        BaseBindingViewHolder.BaseTypedViewHolder<NewProductModel?, SearchResultProductItemLayoutBinding>(binding) {

        /**
         * The currency sign and price style are resolved once per holder and reused on every bind
         * of a recycled row.
         */
        private val currency = binding.root.context.getString(R.string.currency_sign_uah)
        private val priceStyling = MhpPriceStyle(
            binding.root.context.resources.getDimensionPixelSize(R.dimen.normal_11sp),
            currency
        )

        override fun bind(data: NewProductModel?, position: Int) {
            // Null data leaves the row's views unchanged.
            data?.let {
                binding.productName.text = it.name
                // The placeholder is set first so a recycled row never keeps the previous
                // product's image while loading, or when listingImage is null.
                binding.image.setImageResource(R.drawable.product_placeholder)
                it.listingImage?.let { binding.image.loadImageFromUrl(it, R.drawable.product_placeholder) }
                binding.apply { bindPrices(it) }

                // A null adapter clears any labels left from the product this recycled row showed
                // before.
                binding.labels.adapter = if (data.labels != null) {
                    ProductLabelsAdapter(data.labels)
                } else {
                    null
                }

                // The activated state is set on every bind so a recycled row always shows the cart
                // button that way.
                binding.cartBtn.isActivated = true
                binding.cartBtn.onSingleClick {
                    onCartClicked?.invoke(data)
                }

                binding.root.onSingleClick {
                    onProductClicked?.invoke(data)
                }
            }
        }

        /**
         * With specialPrice 80 and price 100, mainPrice is 80 and oldPrice is 100, so the
         * struck-through old price shows and the main price turns red. With specialPrice null,
         * oldPrice is null, so it is hidden and the price is black. With specialPrice equal to
         * price, the old price is also hidden.
         */
        private fun bindPrices(data: NewProductModel) = binding.apply {
            val mainPrice = data.specialPrice ?: data.price
            val oldPrice = if (data.specialPrice != null) data.price else null

            this.oldPrice.visibility = if (oldPrice != null && oldPrice != mainPrice)
                View.VISIBLE
            else View.GONE

            this.oldPrice.text = oldPrice?.toPrettyPrice(currency, style = priceStyling)
            this.oldPrice.setStrikeThrough(true)

            price.text = mainPrice?.toPrettyPrice(currency, unit = data.unit, style = priceStyling)

            // The colour depends on the visibility set above, so this check must stay after that
            // assignment.
            if (this.oldPrice.visibility == View.VISIBLE)
                price.setTextColor(ContextCompat.getColor(price.context, R.color.price_red_text_color))
            else
                price.setTextColor(ContextCompat.getColor(price.context, R.color.black))
        }
    }

    private inner class AllHeaderViewHolder(private val binding: SearchResultAllHeaderItemLayoutBinding) :
        BaseBindingViewHolder.BaseTypedViewHolder<AllHeaderModel?, SearchResultAllHeaderItemLayoutBinding>(binding) {

        override fun bind(data: AllHeaderModel?, position: Int) {
            with (binding) {
                // A null model counts as 0, which picks both the plural form and the number shown.
                counterTv.text = counterTv.resources.getQuantityString(
                    R.plurals.int_results_count_plural, data?.count ?: 0, data?.count ?: 0
                )
                // If the callback is null at bind time, no click handler is attached to allBtn
                // here.
                onAllProductsClicked?.let { binding.allBtn.onSingleClick(it) }
            }
        }
    }

    /**
     * These view type ids must stay distinct, since getItemViewType, onCreateViewHolder and
     * onBindViewHolder all dispatch on them.
     */
    companion object {
        const val HEADER_TYPE = 0
        const val PRODUCT_ITEM_TYPE = 1
        const val HISTORY_HEADER_TYPE = 2
        const val HISTORY_ITEM_TYPE = 3
        const val ALL_HEADER_TYPE = 4
    }
}
