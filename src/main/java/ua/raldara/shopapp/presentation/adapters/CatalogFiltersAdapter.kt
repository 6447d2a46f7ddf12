/*
 * Shows catalog filter groups as collapsible rows and reports taps on filters and group footers
 * through two callbacks. Every row is built and bound by CatalogBranchHeaderViewHolder. Whether a
 * row is expanded is stored in groupState, keyed by adapter position. Tapping a header flips that
 * entry and calls notifyItemChanged, so the row is bound again with its new state. An expanded
 * group gets a nested CatalogFilterItemsAdapter over its items, and a group with no items acts as
 * one selectable filter.
 */
package ua.raldara.shopapp.presentation.adapters

import android.annotation.SuppressLint
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import java.util.Locale
import ua.raldara.shopapp.R
import ua.raldara.shopapp.core.base.adapter.BaseBindingViewHolder
import ua.raldara.shopapp.core.base.adapter.BaseViewBindingAdapter
import ua.raldara.shopapp.core.listeners.onSingleClick
import ua.raldara.shopapp.databinding.ItemFilterGroupLayoutBinding
import ua.raldara.shopapp.presentation.model.catalog.CatalogFilterItem
import ua.raldara.shopapp.presentation.model.catalog.CatalogFilterItemGroupModel

/**
 * filtersLimit caps how many items an expanded group lists, and 0 or less means no cap.
 * openItemsCount is how many leading groups start expanded.
 */
class CatalogFiltersAdapter(
    private val data: List<CatalogFilterItemGroupModel>,
    private val filtersLimit: Int = 0,
    private val openItemsCount: Int = 1,
) :
    BaseViewBindingAdapter(data) {

    /**
     * Receives filters picked in any nested list, and childless groups when their header is
     * tapped.
     */
    var onItemClicked: ((CatalogFilterItem) -> Unit)? = null
    /**
     * Receives the whole group when its footer is tapped.
     */
    var onFooterClicked: ((CatalogFilterItemGroupModel) -> Unit)? = null

    // Expanded state per group position; the first openItemsCount groups start expanded
    private val groupState = SparseBooleanArray(data.size).apply {
        // Math.min keeps the keys inside the list. For example, openItemsCount 3 with 2 groups
        // seeds only positions 0 and 1.
        for (i in 0 until Math.min(openItemsCount, data.size)) put(i, true)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseBindingViewHolder<*> {
        val inflater = LayoutInflater.from(parent.context)
        val binding =
            ItemFilterGroupLayoutBinding.inflate(inflater, parent, false)
        // Every view type gets the same holder, so all rows share one layout and one binding
        // logic.
        return CatalogBranchHeaderViewHolder(binding)

    }

    override fun onBindViewHolder(holder: BaseBindingViewHolder<*>, position: Int) {
        // The position is passed along because expansion state is looked up by position, not by
        // group.
        getTypedHolder<CatalogBranchHeaderViewHolder>(holder).bind((data[position]), position)
    }

    private fun isOpen(index: Int): Boolean {
        // A position with no stored entry reads as false, so every group past the seeded ones
        // starts collapsed.
        return groupState[index, false]
    }

    inner class CatalogFilterHeaderViewHolder(private val binding: ItemFilterGroupLayoutBinding) :
        BaseBindingViewHolder.BaseTypedViewHolder<CatalogFilterItemGroupModel, ItemFilterGroupLayoutBinding>(
            binding
        ) {

        @SuppressLint("UseCompatLoadingForDrawables")
        override fun bind(data: CatalogFilterItemGroupModel, position: Int) {
            with(binding) {
                filterName.text = data.title
                count.text = data.count.toString()
                footerTitle.text = root.context.getString(
                    R.string.all_filters,
                    data.title.lowercase(Locale.getDefault())
                )
                filterItems.isVisible = isOpen(position)
                footerLayout.isVisible = isOpen(position)
                val items = data.items
                if (isOpen(position)) {
                    if (items != null) {
                        filterItems.adapter = CatalogFilterItemsAdapter(
                            if (filtersLimit > 0) items.take(Math.min(filtersLimit, items.size)) else items,
                            onItemClick = { onItemClicked?.invoke(it) }
                        )

                    }
                }
                filterToggle.setImageResource(
                    if (isOpen(position)) R.drawable.arrow_up else R.drawable.arrow_down
                )
                headerLayout.setOnClickListener {
                    groupState.put(position, !isOpen(position))
                    notifyItemChanged(position)
                }
                footerLayout.onSingleClick { onFooterClicked?.invoke(data) }
            }
        }
    }

    inner class CatalogBranchHeaderViewHolder(private val binding: ItemFilterGroupLayoutBinding) :
        BaseBindingViewHolder.BaseTypedViewHolder<CatalogFilterItemGroupModel, ItemFilterGroupLayoutBinding>(
            binding
        ) {

        @SuppressLint("UseCompatLoadingForDrawables")
        override fun bind(data: CatalogFilterItemGroupModel, position: Int) {
            with(binding) {
                val items = data.items
                // False when items is null or empty. Both cases are treated as a group with no
                // children.
                val withChildren = items?.isNotEmpty() == true
                filterName.text = data.title
                footerTitle.setText(R.string.view_all)
                // The nested list and footer show only when the group is expanded and has
                // children.
                filterItems.isVisible = isOpen(position) && withChildren
                footerLayout.isVisible = isOpen(position) && withChildren
                // A new nested adapter is built on each bind of an open group. With filtersLimit 5
                // and 12 items it shows the first 5, and with filtersLimit 0 it shows all 12.
                if (isOpen(position) && items != null) {
                    filterItems.adapter = CatalogFilterItemsAdapter(
                        if (filtersLimit > 0) items.take(Math.min(filtersLimit, items.size)) else items,
                        onItemClick = { onItemClicked?.invoke(it) }
                    )
                }
                if (withChildren) {
                    count.text = data.count.toString()
                    filterToggle.setImageResource(
                        if (isOpen(position)) R.drawable.arrow_up else R.drawable.arrow_down
                    )
                    // The header toggles the stored flag and rebinds this row, which updates the
                    // arrow and the visibility of the nested list and footer.
                    headerLayout.setOnClickListener {
                        groupState.put(position, !isOpen(position))
                        notifyItemChanged(position)
                    }
                    footerLayout.onSingleClick { onFooterClicked?.invoke(data) }
                } else {
                    // A childless group shows no count and a side arrow instead of an up or down
                    // arrow.
                    filterToggle.setImageResource(R.drawable.arrow_right2)
                    count.text = ""
                    // A childless group is reported as one CatalogFilterItem built from the group,
                    // with the group title as its title.
                    headerLayout.onSingleClick {
                        onItemClicked?.invoke(
                            CatalogFilterItem(
                                id = data.id,
                                title = data.title,
                                type = data.type,
                                filters = data.filters
                            )
                        )
                    }
                }
            }
        }
    }
}
