/*
 * Builds a Material text field in code and wraps it with the helpers forms need: text access,
 * error marking, input types with their filters, text watchers and an address suggestion popup.
 * The binding is inflated first, editLayout and editText are created and placed next, and the XML
 * attributes are applied last, so they land on the finished field. Text set through text or
 * setText reaches both editText and filledContent.valueTv; typed text reaches valueTv only when
 * setEnabled runs. At most one popup is held in popupWindow.
 */
package ua.raldara.shopapp.view

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.BaseAdapter
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.ListPopupWindow
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import ua.raldara.shopapp.R
import ua.raldara.shopapp.core.extensions.afterTextChangedDelayed
import ua.raldara.shopapp.data.network.models.search.AddressSearchResponse
import ua.raldara.shopapp.databinding.CustomShopAutocompleteItemListPopupBinding
import ua.raldara.shopapp.databinding.CustomShopEditTextLayoutBinding
import ua.raldara.shopapp.tools.input_filters.EmailInputFilter
import ua.raldara.shopapp.tools.input_filters.NameInputFilter

/**
 * The shop's text field: editLayout (a TextInputLayout) holding editText, added in code in front of
 * the layout's filledContent. While disabled, the field is swapped for filledContent, which shows
 * the value as plain text. The android: attributes text, hint, maxLines, maxLength, inputType and
 * imeOptions go to editText (hint to editLayout). A change of the text drops the error.
 */
class CustomShopEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding =
        CustomShopEditTextLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Created in code rather than inflated; the hint, error, enabled state and popup anchor all go
     * through this one instance.
     */
    val editLayout = TextInputLayout(context)

    /**
     * Takes editLayout's context rather than the outer one, so both views share the same context
     * and theme.
     */
    val editText = TextInputEditText(editLayout.context)

    private var popupWindow: ListPopupWindow? = null

    init {
        // TextInputLayout is a LinearLayout, hence these params. Adding the edit text as a child
        // is what makes it the layout's EditText.
        editLayout.addView(
            editText,
            LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        )
        // Index 0 places editLayout ahead of every child already in binding.root, filledContent
        // included, so later children draw over it.
        binding.root.addView(
            editLayout,
            0,
            RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        )
        binding.filledContent.root.isVisible = false
        // Any text change, typed or set in code, clears the error, so calling setText after
        // setError wipes the error.
        editText.doAfterTextChanged { removeError() }

        // Read with no default style. The attributes below are applied only when present, so
        // editText otherwise keeps its own defaults.
        val styledAttr = context.obtainStyledAttributes(attrs, R.styleable.CustomShopEditText, 0, 0)
        editLayout.hint = styledAttr.getString(R.styleable.CustomShopEditText_android_hint)
        if (styledAttr.hasValue(R.styleable.CustomShopEditText_android_maxLines)) {
            editText.maxLines = styledAttr.getInt(R.styleable.CustomShopEditText_android_maxLines, 1)
        }
        if (styledAttr.hasValue(R.styleable.CustomShopEditText_android_maxLength)) {
            // Goes through setMaxLength, which replaces every filter on editText with a single
            // length filter.
            setMaxLength(styledAttr.getInt(R.styleable.CustomShopEditText_android_maxLength, 0))
        }
        if (styledAttr.hasValue(R.styleable.CustomShopEditText_android_inputType)) {
            editText.inputType = styledAttr.getInt(
                R.styleable.CustomShopEditText_android_inputType, InputType.TYPE_CLASS_TEXT
            )
        }
        if (styledAttr.hasValue(R.styleable.CustomShopEditText_android_imeOptions)) {
            editText.imeOptions = styledAttr.getInt(
                R.styleable.CustomShopEditText_android_imeOptions, EditorInfo.IME_NULL
            )
        }
        // Runs after inputType and maxLength are applied, so the length filter already trims the
        // initial text. A missing attribute gives empty text.
        setText(styledAttr.getString(R.styleable.CustomShopEditText_android_text))
        styledAttr.recycle()
    }

    /**
     * Returns an empty string, never null, when editText holds no text.
     */
    var text: String
        get() = editText.text?.toString().orEmpty()
        set(value) {
            // Also copied to the read-only label, so a disabled field shows the new value at once.
            editText.setText(value)
            binding.filledContent.valueTv.text = value
        }

    /**
     * A null value becomes an empty string, which also empties the read-only label.
     */
    fun setText(value: CharSequence?) {
        text = value?.toString().orEmpty()
    }

    var error: CharSequence?
        get() = editLayout.error
        set(value) {
            editLayout.error = value
        }

    fun setError(error: String?) {
        editLayout.error = error
    }

    /**
     * Marks the field as wrong without a message: a blank error keeps the error state.
     */
    fun setErrorNoText() {
        editLayout.error = " "
    }

    /**
     * Clearing the message alone leaves error mode on; turning isErrorEnabled off also removes the
     * error line from the layout.
     */
    fun removeError() {
        editLayout.error = null
        editLayout.isErrorEnabled = false
    }

    /**
     * Also true after setErrorNoText, because its blank message is not null.
     */
    fun isError(): Boolean = editLayout.error != null

    fun isNotBlank(): Boolean = text.isNotBlank()

    /**
     * Disabling hides the whole input and shows filledContent with the current text copied in;
     * enabling reverses the swap.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        editLayout.isEnabled = enabled
        editLayout.isVisible = enabled
        // Copied here because typing does not update valueTv as the text changes.
        binding.filledContent.valueTv.text = text
        binding.filledContent.root.isVisible = !enabled
    }

    /**
     * Focus belongs to editText, so its focus changes are the ones reported.
     */
    override fun setOnFocusChangeListener(listener: OnFocusChangeListener?) {
        editText.onFocusChangeListener = listener
    }

    /**
     * Adds a watcher rather than replacing one; each watcher stays until the same instance is
     * passed to removeTextChangeListener.
     */
    fun setTextChangeListener(watcher: TextWatcher) {
        editText.addTextChangedListener(watcher)
    }

    fun removeTextChangeListener(watcher: TextWatcher) {
        editText.removeTextChangedListener(watcher)
    }

    /**
     * The action gets the text once typing pauses; the returned watcher can be removed and added
     * again with removeTextChangeListener and setTextChangeListener.
     */
    fun doAfterTextChangedWithDelay(action: (String) -> Unit): TextWatcher =
        editText.afterTextChangedDelayed(afterTextChanged = action)

    /**
     * Replaces all filters, so a length set earlier by setMaxLength or android:maxLength gives way
     * to the maxLength passed here.
     */
    fun setNameInputType(maxLength: Int) {
        editText.inputType = InputType.TYPE_CLASS_TEXT or
            InputType.TYPE_TEXT_VARIATION_PERSON_NAME or InputType.TYPE_TEXT_FLAG_CAP_WORDS
        editText.filters = arrayOf(NameInputFilter(), InputFilter.LengthFilter(maxLength))
    }

    fun setEmailInputType(maxLength: Int) {
        editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        editText.filters = arrayOf(EmailInputFilter(), InputFilter.LengthFilter(maxLength))
    }

    /**
     * Digits only; with isDone the keyboard's action closes it instead of moving on.
     */
    fun setOnlyNumbersInputType(isDone: Boolean = false) {
        // When isDone is false, imeOptions stay as they were, for example from android:imeOptions.
        editText.inputType = InputType.TYPE_CLASS_NUMBER
        if (isDone) editText.imeOptions = EditorInfo.IME_ACTION_DONE
    }

    fun setDecimalNumbersInputType() {
        editText.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
    }

    fun setMaxLength(maxLength: Int) {
        // Replaces every filter, so calling it after setNameInputType or setEmailInputType drops
        // their character filter.
        editText.filters = arrayOf(InputFilter.LengthFilter(maxLength))
    }

    /**
     * Suggestions under the field; picking one closes the list and reports the item. An empty
     * list closes it.
     */
    fun showListPopupWindow(
        items: MutableList<AddressSearchResponse>,
        listener: PopupMenuControlInterface<AddressSearchResponse>
    ) {
        // Closes any open list first, so a new set of results replaces the old list instead of
        // stacking on it.
        dismissPopupWindow()
        if (items.isEmpty()) return
        popupWindow = ListPopupWindow(context).apply {
            anchorView = editLayout
            setAdapter(SuggestionsAdapter(items))
            // getOrNull reports null for a position outside items instead of throwing.
            setOnItemClickListener { _, _, position, _ ->
                listener.onPopupItemClick(items.getOrNull(position))
                dismissPopupWindow()
            }
            show()
        }
    }

    fun dismissPopupWindow() {
        popupWindow?.dismiss()
        popupWindow = null
    }

    /**
     * item is null only when the clicked position has no entry in the list.
     */
    interface PopupMenuControlInterface<T> {
        fun onPopupItemClick(item: T?)
    }

    private class SuggestionsAdapter(private val items: List<AddressSearchResponse>) : BaseAdapter() {
        override fun getCount() = items.size
        override fun getItem(position: Int) = items[position]
        override fun getItemId(position: Int) = position.toLong()

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // Binding a reused row attaches to its existing views, so a row is inflated only when
            // there is none to reuse.
            val item = CustomShopAutocompleteItemListPopupBinding.bind(
                convertView ?: LayoutInflater.from(parent.context)
                    .inflate(R.layout.custom_shop_autocomplete_item_list_popup, parent, false)
            )
            val data = items[position]
            item.text.text = data.label
            // The visibility is set on every call because rows are reused; a row that showed an
            // icon may be reused for an item without one.
            item.image.isVisible = data.imageRes != null
            data.imageRes?.let { item.image.setImageResource(it) }
            // With 3 items, rows 0 and 1 show the divider and row 2 does not.
            item.itemDivider.isVisible = position < items.lastIndex
            return item.root
        }
    }
}
