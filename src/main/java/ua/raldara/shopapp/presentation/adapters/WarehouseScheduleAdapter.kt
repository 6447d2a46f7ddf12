/*
 * Lists warehouse opening hours with one row per ScheduleDay, showing the hours text and a day
 * label built from one or two day names.
 */
package ua.raldara.shopapp.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import ua.raldara.shopapp.core.base.adapter.BaseBindingViewHolder
import ua.raldara.shopapp.core.base.adapter.BaseViewBindingAdapter
import ua.raldara.shopapp.databinding.ScheduleItemBinding
import ua.raldara.shopapp.presentation.model.checkout.ScheduleDay

class WarehouseScheduleAdapter(
    list: List<ScheduleDay> = emptyList()
) :
    BaseViewBindingAdapter(list) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseBindingViewHolder<out ViewBinding> =
        ScheduleViewHolder(
            ScheduleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )


    override fun onBindViewHolder(
        holder: BaseBindingViewHolder<out ViewBinding>,
        position: Int
    ) {
        // If the item at this position is null or not a ScheduleDay, binding is skipped.
        getItem<ScheduleDay>(position)?.let { item ->
            getTypedHolder<ScheduleViewHolder>(holder)?.apply {
                bind(item, position)
            }
        }
    }

    inner class ScheduleViewHolder(
        private val binding: ScheduleItemBinding
    ) : BaseBindingViewHolder.BaseTypedViewHolder<ScheduleDay,
            ScheduleItemBinding>(binding) {
        override fun bind(data: ScheduleDay, position: Int) {
            binding.schedule.text = data.schedule

            // The label is day1 trimmed, with "-" and the trimmed day2 appended only when day2 has
            // non-blank text. For example, day1 " Mon " and day2 "Fri" give "Mon-Fri", while a
            // blank day2 leaves just "Mon".
            var text = data.day1?.trim()
            if (!data.day2.isNullOrBlank()) {
                text += "-${data.day2?.trim()}"
            }
            binding.day.text = text
        }

    }
}
