/*
 * Shows home-page product sections, one row per category, each with a title and its own nested
 * ProductsAdapter list. The click callbacks and display flags set on this adapter are copied into
 * a row's nested adapter only when that adapter is first created. So they must be assigned before
 * rows are bound, and later changes do not reach rows that already exist. When a recycled row is
 * bound again, only its nested items are swapped.
 */
package ua.raldara.shopapp.presentation.ui.main.home

import android.view.ViewGroup
import ua.raldara.shopapp.R
import ua.raldara.shopapp.core.base.adapter.BaseBindingViewHolder
import ua.raldara.shopapp.core.base.adapter.BaseTypedViewBindingAdapter
import ua.raldara.shopapp.core.extensions.inflater
import ua.raldara.shopapp.databinding.HomeCategoryProductsBinding
import ua.raldara.shopapp.presentation.adapters.LayoutType
import ua.raldara.shopapp.presentation.adapters.ProductsAdapter
import ua.raldara.shopapp.presentation.model.items.NewProductModel
import ua.raldara.shopapp.presentation.model.products.HomeProductsCategoriesModel
import ua.raldara.shopapp.tools.decorator.HorizontalMarginItemDecoration

class HomeProductsProxyAdapter(
    private var layoutType: LayoutType = LayoutType.VERTICAL,
    private val showRating: Boolean = false
) : BaseTypedViewBindingAdapter<HomeProductsCategoriesModel, HomeProductsProxyAdapter.HomeCategoriesViewHolder>() {
    /**
     * Copied into each nested adapter at creation and applied after its own false setting, so this
     * value is the one that takes effect.
     */
    var isFullWidth = true
    /**
     * The callbacks below are read only when a row first builds its nested adapter, so they should
     * be set before the list is shown.
     */
    var onProductClicked: ((NewProductModel) -> Unit)? = null
    var onCartClicked: ((NewProductModel) -> Unit)? = null
    var onFavoriteClicked: ((NewProductModel) -> Unit)? = null
    var onPlusClicked: ((NewProductModel) -> Unit)? = null
    var onMinusClicked: ((NewProductModel) -> Unit)? = null
    var onUnavailableCartClicked: ((NewProductModel) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeCategoriesViewHolder {
        val binding = HomeCategoryProductsBinding.inflate(parent.context.inflater, parent, false)
        return HomeCategoriesViewHolder(binding)
    }

    override fun onBindViewHolder(holder: HomeCategoriesViewHolder, position: Int) {
        // The row model comes from the base adapter's list at the same position.
        holder.bind(list[position], position)
    }

    inner class HomeCategoriesViewHolder(val binding: HomeCategoryProductsBinding) :
        BaseBindingViewHolder.BaseTypedViewHolder<HomeProductsCategoriesModel, HomeCategoryProductsBinding>(binding) {
        override fun bind(data: HomeProductsCategoriesModel, position: Int) = with(binding) {
            // getDimension returns pixels as a float, and the value is used only for the spacing
            // decoration.
            val margin = root.context.resources.getDimension(R.dimen.normal_8dp)
            title.text = data.title
            // The nested list adapter is created once and then only gets its items replaced
            if (products.adapter == null) {
                products.adapter = ProductsAdapter(data.items, layoutType, showRating).apply {
                    isFullWidth = false
                    this.isBigCells = false
                    onProductClicked = this@HomeProductsProxyAdapter.onProductClicked
                    onCartClicked = this@HomeProductsProxyAdapter.onCartClicked
                    onFavoriteClicked = this@HomeProductsProxyAdapter.onFavoriteClicked
                    onPlusClicked = this@HomeProductsProxyAdapter.onPlusClicked
                    onMinusClicked = this@HomeProductsProxyAdapter.onMinusClicked
                    onUnavailableCartClicked = this@HomeProductsProxyAdapter.onUnavailableCartClicked
                    isFullWidth = this@HomeProductsProxyAdapter.isFullWidth
                }
                // The check keeps the same row from getting a second decoration, which would
                // double the horizontal spacing.
                if (products.itemDecorationCount == 0) {
                    products.addItemDecoration(HorizontalMarginItemDecoration(margin))
                }
            } else {
                (products.adapter as ProductsAdapter).replaceItems(data.items)
            }

        }
    }
}
