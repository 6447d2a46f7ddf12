/*
 * An edit text that keeps its content in a mask's shape. The XML attributes are read once in init;
 * MaskEditTextWatcher reformats the text on each change and moves the cursor through
 * onMoveSelectionAction; onSelectionChanged pins the cursor to the end when selection changes are
 * disallowed. clearPhone strips the prefix and mask symbols to read the value back, and
 * isValidPhone compares the text's length with the mask's.
 */
package ua.raldara.shopapp.view

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import ua.raldara.shopapp.R
import ua.raldara.shopapp.tools.MaskEditTextWatcher
import ua.raldara.shopapp.tools.formatWithMask

/**
 * A field kept in the shape of the mask attribute ('#' a digit slot) by MaskEditTextWatcher, with
 * start_code as the fixed prefix and phone_regex matching the mask's own symbols. With
 * is_can_change_selection false the cursor always stays at the end.
 */
class MaskEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TextInputEditText(context, attrs) {

    /**
     * Empty when the attribute is missing; isValidPhone then passes only for empty text.
     */
    private val mask: String
    private val startCode: String

    // False while the super constructor runs, so the cursor is left alone until set up.
    private var isSelectionLocked = false

    init {
        val styledAttr = context.obtainStyledAttributes(attrs, R.styleable.MaskEditText, 0, 0)
        mask = styledAttr.getString(R.styleable.MaskEditText_mask).orEmpty()
        startCode = styledAttr.getString(R.styleable.MaskEditText_start_code).orEmpty()
        val phoneRegex = styledAttr.getString(R.styleable.MaskEditText_phone_regex)
            ?.let { Regex(it) } ?: MaskEditTextWatcher.defRegex
        // The attribute defaults to true, so without it the cursor moves freely.
        isSelectionLocked =
            !styledAttr.getBoolean(R.styleable.MaskEditText_is_can_change_selection, true)
        styledAttr.recycle()

        addTextChangedListener(MaskEditTextWatcher(startCode, mask, phoneRegex).apply {
            // With toIndex and an index, the cursor goes to that index, capped at the text length,
            // so 20 on 17 characters gives 17; otherwise it goes to the end.
            onMoveSelectionAction = { toIndex, index ->
                setSelection(if (toIndex && index != null) index.coerceAtMost(length()) else length())
            }
        })
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        // Checks both ends, so a selected range also collapses to the end. The setSelection call
        // comes back here with both ends at length and stops.
        if (isSelectionLocked && (selStart != length() || selEnd != length())) {
            setSelection(length())
        }
    }

    /**
     * The value without the prefix and without the mask's brackets, dashes and spaces.
     */
    val clearPhone: String
        get() = MaskEditTextWatcher.clearMask.replace(text.toString().removePrefix(startCode), "")

    fun setMaskedText(value: String) {
        // setText fires the watcher, which then sees text that is already masked.
        setText(value.formatWithMask(mask))
    }

    /**
     * Every slot of the mask is filled.
     */
    fun isValidPhone(): Boolean = length() == mask.length

    fun isNotBlank(): Boolean = !text.isNullOrBlank()

    /**
     * An error on this field or on the TextInputLayout around it.
     */
    fun isError(): Boolean {
        // The field's own error is checked before any layout error.
        if (!error.isNullOrEmpty()) return true
        var parent = parent
        // Climbs past any wrapper between the field and its TextInputLayout; with no such layout,
        // parent ends as null and the result is false.
        while (parent != null && parent !is TextInputLayout) parent = parent.parent
        return !(parent as? TextInputLayout)?.error.isNullOrEmpty()
    }
}
