/*
 * Shows a bottom sheet with a warehouse's label and opening hours, and passes the warehouse back
 * when the user confirms. jsonToScheduleList parses the schedule string in one of two JSON shapes,
 * chosen by the delivery method. The rows fill a WarehouseScheduleAdapter created in onCreate. A
 * parse failure hides the schedule views but keeps the dialog open. Arguments travel only through
 * the constructor, and getInstance just calls it.
 */
package ua.raldara.shopapp.presentation.ui.main.checkout.delivery.map

import android.os.Bundle
import android.view.LayoutInflater

import ua.raldara.shopapp.R
import ua.raldara.shopapp.core.base.ui.BaseBottomDialogFragment
import ua.raldara.shopapp.core.extensions.gone
import ua.raldara.shopapp.core.listeners.onSingleClick
import ua.raldara.shopapp.databinding.SelectWarehouseDialogLayoutBinding
import ua.raldara.shopapp.presentation.adapters.WarehouseScheduleAdapter
import ua.raldara.shopapp.presentation.model.checkout.ScheduleDay
import ua.raldara.shopapp.presentation.model.checkout.WarehouseModel

import org.json.JSONArray
import org.json.JSONObject

/**
 * The defaults allow a no-argument constructor; a dialog built that way has no warehouse and
 * dismisses itself in setupLayout.
 */
class SelectWarehouseOnMapDialog(
    private val warehouseModel: WarehouseModel? = null,
    private val deliveryMethod: String = "",
    private val onClickListener: (WarehouseModel) -> Unit = {}
) : BaseBottomDialogFragment<SelectWarehouseDialogLayoutBinding>() {

    private lateinit var adapter: WarehouseScheduleAdapter

    companion object {
        fun getInstance(
            warehouseModel: WarehouseModel,
            deliveryMethod: String,
            onClickListener: (WarehouseModel) -> Unit
        ): SelectWarehouseOnMapDialog {
            return SelectWarehouseOnMapDialog(warehouseModel, deliveryMethod, onClickListener)
        }
    }

    override fun initViewBinding(inflater: LayoutInflater) {
        binding = SelectWarehouseDialogLayoutBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        adapter = WarehouseScheduleAdapter()
    }

    override fun SelectWarehouseDialogLayoutBinding.setupLayout() {
        // Recreated by the system, the dialog has no warehouse and closes.
        val warehouseModel = warehouseModel ?: return dismiss()
        binding?.apply {
            closeBtn.onSingleClick {
                dismiss()
            }

            selectBtn.onSingleClick {
                // The listener receives the non-null local copy before the dialog closes.
                onClickListener.invoke(warehouseModel)
                dismiss()
            }

            title.text = warehouseModel.label
            // A null schedule throws at the !! and, like malformed JSON or an unknown day key,
            // lands in the catch that hides both schedule views.
            try {
                val scheduleList = jsonToScheduleList(warehouseModel.schedule!!)
                schedule.adapter = adapter
                adapter.replaceItems(scheduleList)
            } catch (e: Exception) {
                schedule.gone()
                scheduleTitle.gone()
            }
        }
    }

    // For npwarehouse, the input is an object keyed by day numbers, read in the order
    // JSONObject.keys() yields them. Consecutive days with equal hours merge into one row by
    // overwriting day2 on the last row. For example,
    // {"1":"9-18","2":"9-18","3":"9-18","4":"10-16"} gives two rows: days 1 to 3 with "9-18", then
    // day 4 with "10-16". Any other method expects an array of objects with title and description,
    // giving one row per object.
    private fun jsonToScheduleList(jsonString: String): ArrayList<ScheduleDay> {
        val result = arrayListOf<ScheduleDay>()

        if (deliveryMethod == "npwarehouse") {
            val allObjects = JSONObject(jsonString)
            val keys = allObjects.keys()
            val dayArray = resources.getStringArray(R.array.schedule_days)
            while (keys.hasNext()) {
                val day = keys.next()
                // Keys must be numeric strings from 1 up to the size of schedule_days; any other
                // key throws.
                val dayString = dayArray[day.toInt() - 1]

                val scheduleTime = allObjects.getString(day)

                val last = result.lastOrNull()
                if (last == null) {
                    result.add(ScheduleDay(dayString, schedule = scheduleTime))
                    continue
                }
                if (last.schedule == scheduleTime) {
                    last.day2 = dayString
                } else {
                    result.add(ScheduleDay(dayString.trim(), schedule = scheduleTime))
                }
            }
        } else {
            val jsonArray = JSONArray(jsonString)

            for (i in 0 until jsonArray.length()) {
                val jsonObj = jsonArray.getJSONObject(i)
                result.add(
                    ScheduleDay(
                        jsonObj.getString("title"),
                        schedule = jsonObj.getString("description")
                    )
                )
            }
        }


        return result
    }


}
