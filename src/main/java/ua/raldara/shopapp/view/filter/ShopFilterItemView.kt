/*
 * A checkable filter row that inflates its layout into itself and reads an indicator shape and a
 * label from XML attributes. Its checked state lives only in the indicator view's selected flag,
 * which toggle, setChecked and isChecked all read or write. Clicks go through onSingleClick and
 * flip that flag. Callers set the count, label and optional image afterwards.
 */
package ua.raldara.shopapp.view.filter

import android.content.Context
import android.util.AttributeSet
import android.widget.Checkable
import android.widget.LinearLayout
import androidx.core.view.isVisible
import ua.raldara.shopapp.R
import ua.raldara.shopapp.core.extensions.inflater
import ua.raldara.shopapp.core.listeners.onSingleClick
import ua.raldara.shopapp.databinding.ShopFilterItemBinding
import ua.raldara.shopapp.tools.loadFromUrl

class ShopFilterItemView : LinearLayout, Checkable {

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {
        // Passing this as parent attaches the inflated views as children of this LinearLayout.
        binding = ShopFilterItemBinding.inflate(context.inflater, this)

        val array =
            context.obtainStyledAttributes(attrs, R.styleable.ShopFilterItem, 0, 0)

        // Without the attribute the indicator defaults to the round radio-button style.
        val isCircle = array.getBoolean(
            R.styleable.ShopFilterItem_isCircle,
            true
        )
        val name = array.getString(
            R.styleable.ShopFilterItem_filterName
        )

        binding?.apply {
            root.onSingleClick {
                toggle()
            }
            selectionIndicator.setBackgroundResource(if (isCircle) R.drawable.round_radiobutton else R.drawable.rect_checkbox)
            this.name.text = name
        }

        // Recycled only after both values are read and applied.
        array.recycle()
    }

    private var binding: ShopFilterItemBinding? = null

    override fun toggle() {
        // Without a binding the call does nothing.
        val indicator = binding?.selectionIndicator ?: return
        indicator.isSelected = !indicator.isSelected
    }

    override fun setChecked(checked: Boolean) {
        binding?.selectionIndicator?.isSelected = checked
    }

    override fun isChecked(): Boolean = binding?.selectionIndicator?.isSelected ?: false

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding?.selectionIndicator?.isEnabled = enabled
    }

    fun setCount(count: Int) {
        binding?.count?.text = "$count"
    }

    fun setText(text: String){
        binding?.name?.text = text
    }

    fun loadImageFromUrl(url: String) {
        // An empty URL hides the image view, but loadFromUrl is still called with it.
        binding?.image?.isVisible = url.isNotEmpty()
        binding?.image?.loadFromUrl(url)
    }
}
