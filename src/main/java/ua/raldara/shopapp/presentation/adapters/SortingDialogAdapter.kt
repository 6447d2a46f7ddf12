/*
 * Shows sort options in a dialog list, marks one row with a check icon and reports taps through
 * sortOptionClick. The holders share adapter-level state: selectedIcon points at the currently
 * visible check icon so that a tap can hide it. Once the user has tapped a row, selectedOption
 * replaces defaultValue and selectedDirection as the target that rows are matched against.
 */
package ua.raldara.shopapp.presentation.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import ua.raldara.shopapp.core.base.adapter.BaseBindingViewHolder
import ua.raldara.shopapp.core.base.adapter.BaseViewBindingAdapter
import ua.raldara.shopapp.core.listeners.onSingleClick
import ua.raldara.shopapp.data.network.models.search_and_filter.FilterOption
import ua.raldara.shopapp.databinding.SortingDialogItemLayoutBinding

class SortingDialogAdapter(
    private val defaultValue: String,
    private var selectedDirection: String?,
    options: List<FilterOption>
) :
    BaseViewBindingAdapter(options) {

    private var selectedIcon: ImageView? = null
    private var selectedOption: FilterOption? = null


    var sortOptionClick: ((FilterOption) -> Unit)? = null


    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): BaseBindingViewHolder<out ViewBinding> {
        return SortTypeViewHolder(
            SortingDialogItemLayoutBinding.inflate
                (LayoutInflater.from(parent.context), parent, false)
        )
    }


    override fun onBindViewHolder(holder: BaseBindingViewHolder<out ViewBinding>, position: Int) {
        super.onBindViewHolder(holder, position)
        getTypedHolder<SortTypeViewHolder>(holder)?.bind(getItem(position), position)
    }


    private inner class SortTypeViewHolder(private val binding: SortingDialogItemLayoutBinding) :
        BaseBindingViewHolder.BaseTypedViewHolder<FilterOption?, SortingDialogItemLayoutBinding>
            (binding) {

        override fun bind(data: FilterOption?, position: Int) {
            binding.title.text = data?.label ?: ""

            // A row is checked when its value equals the tapped option's value (or defaultValue
            // before any tap) and its direction equals the tapped option's direction (or
            // selectedDirection), and a null selectedDirection checks no row. With defaultValue
            // "price" and selectedDirection "asc", the "price"/"asc" row is checked and the
            // "price"/"desc" row is not.
            if (
                data?.value == (
                        selectedOption?.value ?: defaultValue
                        ) &&
                        data?.direction == (selectedOption?.direction ?: selectedDirection) &&
                        selectedDirection != null
            ) {
                selectedDirection = data?.direction
                selectedIcon = binding.checkIcon
                selectedIcon?.visibility = View.VISIBLE
            } else {
                binding.checkIcon.visibility = View.GONE
            }

            binding.root.onSingleClick {
                selectedIcon?.visibility = View.GONE
                selectedIcon = binding.checkIcon
                selectedIcon?.visibility = View.VISIBLE
                selectedOption = data
                // The callback gets the item re-read by position and cast to FilterOption, so a
                // null item at that position throws.
                sortOptionClick?.invoke(getItem<Any>(position) as FilterOption)
            }

            // Only the first row hides its divider.
            if (position == 0) binding.divider.visibility = View.GONE
            else binding.divider.visibility = View.VISIBLE
        }

    }
}
