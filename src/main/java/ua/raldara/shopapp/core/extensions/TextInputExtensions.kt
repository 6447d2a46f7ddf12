/*
 * Fills the dropdown list of a Material text field with plain strings.
 */
package ua.raldara.shopapp.core.extensions

import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import com.google.android.material.textfield.TextInputLayout
import ua.raldara.shopapp.R

fun TextInputLayout.setupDropDown(items: List<String>) {
    // The adapter is attached only when the field's edit text is an AutoCompleteTextView, and
    // otherwise nothing happens.
    ArrayAdapter(context, R.layout.dropdown_list_item, items)
        .also { (editText as? AutoCompleteTextView)?.setAdapter(it) }
}
