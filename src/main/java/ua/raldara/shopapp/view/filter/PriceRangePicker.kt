/*
 * Lets the user pick a minimum and maximum price with a RangeSlider and two numeric text fields
 * that mirror each other. setAggregation fixes the slider bounds, and updateAggregation loads the
 * current selection into the slider and the fields. Slider releases and text edits go through
 * acceptFilterIfChanged, which posts acceptFilterRunnable to write selectedOptions and notify
 * priceChangeListener. Every task runs on the single main-thread changesHandler, and each post
 * first clears all of its pending callbacks, so a text debounce and a filter commit cancel each
 * other.
 */
package ua.raldara.shopapp.view.filter

import android.content.Context
import android.content.res.ColorStateList
import android.os.Handler
import android.os.Looper
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.internal.TextWatcherAdapter
import com.google.android.material.slider.RangeSlider
import ua.raldara.shopapp.R
import ua.raldara.shopapp.core.extensions.gone
import ua.raldara.shopapp.core.extensions.setVisibleOrGone
import ua.raldara.shopapp.core.extensions.visible
import ua.raldara.shopapp.core.listeners.onSingleClick
import ua.raldara.shopapp.data.network.models.search_and_filter.Aggregation
import ua.raldara.shopapp.data.network.models.search_and_filter.FilterOption
import ua.raldara.shopapp.databinding.PriceRangePickerLayoutBinding

class PriceRangePicker : RelativeLayout {

    /**
     * Slider bounds captured by setAggregation; while null, updateAggregation falls back to the
     * aggregation's own options.
     */
    private var valueFrom: Float? = null
    private var valueTo: Float? = null
    private var aggregation: Aggregation? = null
    var priceChangeListener: PriceChangeListener? = null
    /**
     * True between ACTION_DOWN and ACTION_UP on the slider, so a commit never fires mid-drag.
     */
    private var sliderTouched = false
    /**
     * Starts true so the first setSelectedState(false) from setAggregation passes the early-return
     * check and applies the unselected look.
     */
    private var priceSelected = true
    private val changesHandler = Handler(Looper.getMainLooper())
    private val colorAccent = ContextCompat.getColor(context, R.color.white)
    private val colorAccentSelected = ContextCompat.getColor(context, R.color.background_accent_color)
    val binding = PriceRangePickerLayoutBinding.inflate(LayoutInflater.from(context))
    private val textChangedRunnable: Runnable = object : Runnable {
        override fun run() {
            handleEtValueChanged()
        }
    }
    /**
     * Each keystroke restarts a 500 ms timer, so typing "1", "12", "120" quickly runs
     * handleEtValueChanged once, with "120".
     */
    private val etWatcher: TextWatcher = object : TextWatcherAdapter() {
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            changesHandler.removeCallbacksAndMessages(null)
            changesHandler.postDelayed(textChangedRunnable, 500)
        }
    }
    /**
     * Commits only if the slider differs from the stored selection; a slider back at both bounds
     * clears the filter instead of sending a full-range selection.
     */
    private val acceptFilterRunnable: Runnable = object : Runnable {
        override fun run() {
            if (!sliderTouched) {
                val values = binding.rangeSlider.values
                if (isValuesChanged(values)) {
                    if (isValuesSetToDefault(values)) {
                        clear()
                    } else {
                        // Index 0 holds the minimum and index 1 the maximum, truncated to whole
                        // numbers, e.g. 149.7 becomes "149".
                        val addValues = listOf(FilterOption(), FilterOption())
                        addValues[0].value = values[0].toInt().toString()
                        addValues[1].value = values[1].toInt().toString()
                        aggregation?.selectedOptions = addValues
                        aggregation?.let { priceChangeListener?.onPriceChanged(it) }
                    }
                }
                changesHandler.removeCallbacksAndMessages(null)
            } else {
                // Slider is still being dragged, check again later
                changesHandler.removeCallbacksAndMessages(null)
                // Re-posts itself every second until the drag ends.
                changesHandler.postDelayed(this, 1000)
            }
        }
    }

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    private fun init() {
        addView(binding.getRoot())
        binding.clearBtn.onSingleClick { clear() }
        binding.rangeSlider.addOnChangeListener { rangeSlider: RangeSlider, _, fromUser ->
            if (fromUser) {
                setValuesToEditTexts(rangeSlider.values[0], rangeSlider.values[1])
            }
        }
        // Returning false leaves the event to the slider so dragging still works; this listener
        // only tracks the touch state.
        binding.rangeSlider.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    sliderTouched = true
                }
                MotionEvent.ACTION_UP -> {
                    sliderTouched = false
                    acceptFilterIfChanged()
                }
            }
            false
        }

        // Done applies the same correction as losing focus.
        val imeListener = TextView.OnEditorActionListener { textView, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                onEtEditingDone(textView)
            }
            false
        }
        val focusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
            if (!hasFocus) {
                onEtEditingDone(view)
            }
        }
        binding.fromEt.setOnlyNumbersInputType()
        // Only the minimum field is set to Next, moving input on to the maximum field.
        binding.fromEt.editText.imeOptions = EditorInfo.IME_ACTION_NEXT
        binding.fromEt.editText.setOnEditorActionListener(imeListener)
        binding.fromEt.editText.onFocusChangeListener = focusChangeListener
        binding.toEt.setOnlyNumbersInputType()
        binding.toEt.editText.setOnEditorActionListener(imeListener)
        binding.toEt.editText.onFocusChangeListener = focusChangeListener
    }

    fun setAggregation(
        aggregation: Aggregation,
        defaultPriceAggregation: Aggregation?
    ) {
        this.aggregation = null
        valueFrom = null
        valueTo = null
        // Bounds come from the default aggregation first, then the given one, then 0; e.g. default
        // null and options "100","500" give 100..500.
        valueFrom = getFloatFromOption(defaultPriceAggregation?.options?.get(0)) ?: getFloatFromOption(
                aggregation.options?.get(0)) ?: 0f
        valueTo = getFloatFromOption(defaultPriceAggregation?.options?.get(1)) ?: getFloatFromOption(
                aggregation.options?.get(1)) ?: 0f
        binding.title.setText(R.string.price)
        // Resets the clear button and thumb tint before updateAggregation recomputes the real
        // state.
        setSelectedState(false)
        updateAggregation(aggregation)
    }

    fun updateAggregation(aggregation: Aggregation) {
        // Keeps a copy, so changes to selectedOptions here stay on the stored copy.
        this.aggregation = aggregation.copy()
        val binding = binding
        val valueFrom = valueFrom ?: getFloatFromOption(aggregation.options?.get(0)) ?: 0f
        val valueTo = valueTo ?: getFloatFromOption(aggregation.options?.get(1)) ?: 0f
        // Equal or inverted bounds, e.g. 0..0 when no options parse, hide the whole picker.
        if (valueFrom >= valueTo) {
            binding.getRoot().gone()
        } else {
            binding.getRoot().visible()
            var newValueFrom = getFloatFromOption(aggregation.selectedOptions?.get(0)) ?: valueFrom
            var newValueTo = getFloatFromOption(aggregation.selectedOptions?.get(1)) ?: valueTo
            // Clamps the selection into the bounds, e.g. bounds 100..500 and selection 50..900
            // become 100..500.
            newValueFrom = newValueFrom.coerceIn(valueFrom, valueTo)
            newValueTo = newValueTo.coerceIn(valueFrom, valueTo)
            // Bounds are set before values so the clamped values fall inside them.
            binding.rangeSlider.valueFrom = valueFrom
            binding.rangeSlider.valueTo = valueTo
            binding.rangeSlider.values = listOf(newValueFrom, newValueTo)
            // Digits of the upper bound plus two, e.g. 9999 allows 6 characters.
            binding.fromEt.setMaxLength(valueTo.toInt().toString().length + 2)
            binding.toEt.setMaxLength(valueTo.toInt().toString().length + 2)
            setValuesToEditTexts(newValueFrom, newValueTo)
            setSelectedState(isOptionsSelected())
        }
    }

    /**
     * Empty or non-numeric text reads as 0; the slider moves and a commit is scheduled only when
     * the pair is ordered and inside the bounds, but the error state is always refreshed.
     */
    private fun handleEtValueChanged() {
        removeTextWatchers()
        val binding = binding
        val valueFrom = binding.fromEt.text?.toFloatOrNull() ?: 0f
        val valueTo = binding.toEt.text?.toFloatOrNull() ?: 0f
        if (isPricesInPermissibleRange(valueFrom, valueTo)) {
            binding.rangeSlider.setValues(valueFrom, valueTo)
            acceptFilterIfChanged()
        }
        updateEtErrorState(valueFrom, valueTo)
        setTextWatchers()
    }

    /**
     * Reverts only the field that lost focus or pressed Done when it is out of order or out of
     * bounds: to the selected value, else the aggregation option, else the slider bound. E.g.
     * bounds 100..500, to 400, from typed as 600: from reverts.
     */
    private fun onEtEditingDone(editText: View) {
        var valueFrom = binding.fromEt.text?.toFloatOrNull() ?: 0f
        var valueTo = binding.toEt.text?.toFloatOrNull() ?: 0f
        aggregation?.let {
            if (editText == binding.fromEt.editText && (valueFrom > valueTo || !isValueInRange(valueFrom))) {
                valueFrom = if (isOptionsSelected())
                    getFloatFromOption(it.selectedOptions?.get(0)) ?: binding.rangeSlider.valueFrom
                else
                    getFloatFromOption(it.options?.get(0)) ?: binding.rangeSlider.valueFrom
            } else if (editText == binding.toEt.editText && (valueTo < valueFrom || !isValueInRange(valueTo))) {
                valueTo = if (isOptionsSelected())
                    getFloatFromOption(it.selectedOptions?.get(1)) ?: binding.rangeSlider.valueTo
                else
                    getFloatFromOption(it.options?.get(1)) ?: binding.rangeSlider.valueTo
            }
        }
        setValuesToEditTexts(valueFrom, valueTo)
        // The slider is updated even when the values were not corrected, so they must already fit
        // its bounds.
        binding.rangeSlider.setValues(valueFrom, valueTo)
        updateEtErrorState(valueFrom, valueTo)
        acceptFilterIfChanged()
    }

    /**
     * Out-of-bounds values always flag their field; an inverted pair flags the focused field, or
     * both when neither has focus.
     */
    private fun updateEtErrorState(valueFrom: Float, valueTo: Float) {
        val binding = binding
        if (
                !isValueInRange(valueFrom) ||
                valueFrom > valueTo && (binding.fromEt.hasFocus() || !binding.toEt.hasFocus())
        ) {
            binding.fromEt.setErrorNoText()
        } else {
            binding.fromEt.removeError()
        }
        if (
                !isValueInRange(valueTo) ||
                valueTo < valueFrom && (binding.toEt.hasFocus() || !binding.fromEt.hasFocus())
        ) {
            binding.toEt.setErrorNoText()
        } else {
            binding.toEt.removeError()
        }
    }

    /**
     * Inclusive bounds and ordering; equal minimum and maximum pass.
     */
    private fun isPricesInPermissibleRange(valueFrom: Float, valueTo: Float): Boolean {
        val binding = binding
        return valueFrom >= binding.rangeSlider.valueFrom &&
               valueTo <= binding.rangeSlider.valueTo &&
               valueFrom <= valueTo
    }

    private fun isValueInRange(value: Float): Boolean {
        val binding = binding
        return value >= binding.rangeSlider.valueFrom && value <= binding.rangeSlider.valueTo
    }

    private fun removeTextWatchers() {
        val binding = binding
        binding.fromEt.removeTextChangeListener(etWatcher)
       binding.toEt.removeTextChangeListener(etWatcher)
    }

    private fun setTextWatchers() {
        val binding = binding
        binding.fromEt.setTextChangeListener(etWatcher)
        binding.toEt.setTextChangeListener(etWatcher)
    }

    /**
     * Watchers are detached so writing text here does not restart the 500 ms debounce.
     */
    private fun setValuesToEditTexts(valueFrom: Float?, valueTo: Float?) {
        val binding = binding
        removeTextWatchers()
        binding.fromEt.setText(valueFrom?.toInt().toString())
        binding.toEt.setText(valueTo?.toInt().toString())
        setTextWatchers()
    }

    /**
     * A change marks the picker selected and replaces any pending task with a commit one second
     * later; an unchanged slider at both bounds marks it unselected.
     */
    private fun acceptFilterIfChanged() {
        if (isValuesChanged()) {
            setSelectedState(true)
            changesHandler.removeCallbacksAndMessages(null)
            changesHandler.postDelayed(acceptFilterRunnable, 1000)
        } else if (isValuesSetToDefault()) {
            setSelectedState(false)
        }
    }

    private fun isOptionsSelected(): Boolean {
        return aggregation?.selectedOptions != null
    }

    /**
     * Exact float comparison against the slider bounds; values default to the slider's current
     * ones.
     */
    private fun isValuesSetToDefault(values: List<Float>? = null): Boolean {
        val newValues = values ?: binding.rangeSlider.values
        return newValues[0] == binding.rangeSlider.valueFrom &&
               newValues[1] == binding.rangeSlider.valueTo
    }

    /**
     * With a selection, compares whole-number parts, so selected "100","500" and slider 100.4,500
     * count as unchanged; without one, anything off the bounds counts as changed.
     */
    private fun isValuesChanged(values: List<Float>? = null): Boolean {
        val newValues = values ?: binding.rangeSlider.values
        val isOptionsSelected = isOptionsSelected()
        return if (isOptionsSelected) {
            if (!aggregation?.selectedOptions.isNullOrEmpty()) {
                aggregation!!.selectedOptions!![0]!!.value.toInt() != newValues[0].toInt() ||
                aggregation!!.selectedOptions!![1]!!.value.toInt() != newValues[1].toInt()
            } else {
                true
            }
        } else {
            !isValuesSetToDefault(newValues)
        }
    }

    /**
     * Drops the selection and notifies the listener; the slider and fields keep their values.
     */
    fun clear() {
        aggregation?.selectedOptions = null
        aggregation?.let { priceChangeListener?.onClearClicked(it) }
        setSelectedState(false)
    }

    /**
     * Skips work when the state is unchanged.
     */
    private fun setSelectedState(selected: Boolean) {
        if (priceSelected == selected) {
            return
        }
        priceSelected = selected
        val binding = binding
        binding.clearBtn.setVisibleOrGone(selected)
        binding.rangeSlider.thumbTintList =
            ColorStateList.valueOf(if (selected) colorAccentSelected else colorAccent)
    }

    // Strips "-", "*" and "_" from the option value before parsing it
    private fun getFloatFromOption(option: FilterOption?): Float? {
        // A missing option or value, or text that still fails to parse, yields null so callers
        // fall through to their next source; e.g. "1_000" parses to 1000.
        if (option == null || option.value == null) return null
        return option.value
                .replace("-", "")
                .replace("*", "")
                .replace("_", "")
                .toFloatOrNull()
    }

    /**
     * onPriceChanged receives the aggregation with the new two-element selection; onClearClicked
     * receives it with selectedOptions set to null.
     */
    interface PriceChangeListener {
        fun onPriceChanged(aggregation: Aggregation)
        fun onClearClicked(aggregation: Aggregation)
    }
}
