/*
 * Shows a bottom dialog for picking a delivery day and a time interval from estimates held by the
 * parent fragment's checkout view model. onCreate observes the estimates and requests them. Each
 * update, and each pick in a child list dialog, refills the date and time fields from two selected
 * indices. Save looks up the day and interval at those indices and passes them to the callback, or
 * to the view model when no callback was set.
 */
package ua.raldara.shopapp.presentation.ui.main.checkout

import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.viewModels
import ua.raldara.core.extention.observe
import ua.raldara.shopapp.core.base.ui.BaseBottomDialogFragment
import ua.raldara.shopapp.core.base.ui.dialog.BottomListDialog
import ua.raldara.shopapp.core.listeners.onSingleClick
import ua.raldara.shopapp.databinding.TimePickerDialogBinding
import ua.raldara.shopapp.presentation.model.cart.DeliveryTimeType
import ua.raldara.shopapp.presentation.model.checkout.DayConfigModel

class TimePickerDialog : BaseBottomDialogFragment<TimePickerDialogBinding>() {

    /**
     * Shares checkout state with the parent fragment; requireParentFragment throws if this dialog
     * is not a child fragment.
     */
    private val checkoutViewModel by viewModels<CheckoutViewModel>(
        ownerProducer = { requireParentFragment() })

    /**
     * Indices into the estimate list and into the chosen day's intervals; both start at the first
     * entry.
     */
    private var selectedDayIndex = 0
    private var selectedTimeIndex = 0
    /**
     * Set only through getInstance; a dialog recreated by the system has it unset and a save click
     * then sets the time on the shared checkout view model.
     */
    private lateinit var onSaveClick: (DayConfigModel, String) -> Unit


    companion object {
        fun getInstance(
            onSaveClick: (DayConfigModel, String) -> Unit
        ): TimePickerDialog {
            return TimePickerDialog().apply {
                this.onSaveClick = onSaveClick
            }
        }
    }

    override fun initViewBinding(inflater: LayoutInflater) {
        binding = TimePickerDialogBinding.inflate(inflater)
    }

    override fun TimePickerDialogBinding.setupLayout() {
        save.onSingleClick {
            // If estimates are missing or an index is out of range, nothing is saved, but the
            // dialog still closes.
            getEstimateDays().getOrNull(selectedDayIndex)?.let { day ->
                day.intervals?.getOrNull(selectedTimeIndex)?.let { interval ->
                    if (::onSaveClick.isInitialized) onSaveClick(day, interval)
                    else checkoutViewModel.setDeliveryTime(DeliveryTimeType.Time, day.day, interval)
                }
            }
            dismiss()
        }
        binding?.date?.onSingleClick {
            val menu = getEstimateDays().map { it.day.label }
            BottomListDialog.getInstance(
                menu,
                selectedIndex = selectedDayIndex
            ) { index ->
                selectedDayIndex = index
                // The new day may have fewer intervals; without this reset, picking interval 2 and
                // then a one-interval day would find nothing at index 2 and keep the old time
                // text.
                selectedTimeIndex = 0
                handleEstimateDeliveryTime(checkoutViewModel.estimateDeliveryTimeLiveData.value)
            }.show(childFragmentManager)
        }
        time.onSingleClick {
            // Estimates may not be loaded yet
            val day = getEstimateDays().getOrNull(selectedDayIndex) ?: return@onSingleClick
            BottomListDialog.getInstance(
                items = day.intervals,
                selectedIndex = 0
            ) { index ->
                selectedTimeIndex = index
                handleEstimateDeliveryTime(checkoutViewModel.estimateDeliveryTimeLiveData.value)

            }.show(childFragmentManager)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observe(checkoutViewModel.estimateDeliveryTimeLiveData, ::handleEstimateDeliveryTime)
        // Requests fresh estimates on each creation; the observer above fills the fields when they
        // arrive.
        checkoutViewModel.getEstimateDeliveryTime()
    }

    /**
     * Empty until estimates load, so the getOrNull lookups yield null instead of throwing.
     */
    private fun getEstimateDays() = checkoutViewModel.estimateDeliveryTimeLiveData.value.orEmpty()

    private fun handleEstimateDeliveryTime(estimate: List<DayConfigModel>?) {
        // The argument only gates on null; the day is reread from the live data's current value.
        if (estimate == null) return
        getEstimateDays().getOrNull(selectedDayIndex)?.let { day ->
            binding?.date?.setText(day.day.label)
            day.intervals.getOrNull(selectedTimeIndex)?.let { interval ->
                binding?.time?.setText(interval)
            }
        }
    }
}
