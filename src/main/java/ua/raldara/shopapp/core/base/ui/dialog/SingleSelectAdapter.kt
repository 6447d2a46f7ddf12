/*
 * Binds a list of strings to radio-style rows, where one position is shown as chosen and a tap
 * reports its position. During bind, each row compares its position with the adapter's selected
 * field. A tap stores the new position before calling onClickListener.
 */
package ua.raldara.shopapp.core.base.ui.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import ua.raldara.shopapp.core.base.adapter.BaseBindingViewHolder
import ua.raldara.shopapp.core.base.adapter.BaseViewBindingAdapter
import ua.raldara.shopapp.core.listeners.onSingleClick
import ua.raldara.shopapp.databinding.RadioItemBinding

class SingleSelectAdapter(
    data: List<String>,
    private val onClickListener: (position: Int) -> Unit
) : BaseViewBindingAdapter(data) {


    /**
     * Defaults to 0, so the first row is marked unless the caller sets another value. It has no
     * range check, so a value such as -1 or one past the end marks no row.
     */
    var selected: Int = 0

    inner class SelectViewHolder(private val binding: RadioItemBinding) :
        BaseBindingViewHolder.BaseTypedViewHolder<String, RadioItemBinding>(binding) {

        override fun bind(
            data: String,
            position: Int
        ) {
            binding.radioButton.isSelected = position == selected
            binding.radioButton.text = data
            binding.radioButton.onSingleClick {
                // Rows bound after this tap compare against the new position.
                selected = position
                onClickListener(position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = SelectViewHolder(
        RadioItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: BaseBindingViewHolder<out ViewBinding>, position: Int) {
        getTypedHolder<SelectViewHolder>(holder).bind(
            data = getItem(position) ?: "",
            position = position
        )
    }
}
