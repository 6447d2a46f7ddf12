/*
 * Builds a collapsible block from an inflated layout with a clickable label and toggle icon, a
 * content container, and an optional footer with an arrow. The init block reads XML attributes
 * into the binding and sets the starting open state. The isOpen observer shows or hides the
 * content, the container and the footer together, so the others only change the state and let it
 * redraw. Clicks on the label or the icon flip isOpen and then call the toggle listener, while
 * footer clicks go to their own listener.
 */
package ua.raldara.shopapp.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import kotlin.properties.Delegates
import ua.raldara.shopapp.R
import ua.raldara.shopapp.databinding.CollapsableBlockBinding

class CollapsableView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: CollapsableBlockBinding

    /**
     * Layout attributes can override both icons, so they are read in init before isOpen is
     * assigned.
     */
    private var toggleIconOpen: Int = R.drawable.arrow_up
    private var toggleIconClose: Int = R.drawable.arrow_down
    /**
     * The initializer does not run the setter. The footer only shows when the block is open and
     * this flag is false.
     */
    var isFooterHidden: Boolean = false
        set(value) {
            field = value
            binding.footer.isVisible = isOpen && !isFooterHidden
            binding.footerArrow.isVisible = isOpen && !isFooterHidden
        }

    /**
     * The callback runs on every assignment, even when the value does not change. It does not run
     * for the initial true, so the views keep their inflated state until init assigns isOpen.
     */
    var isOpen: Boolean by Delegates.observable(true) { _, _, _ ->
        binding.toggleIcon.setImageResource(if (isOpen) toggleIconOpen else toggleIconClose)
        contentView?.isVisible = isOpen
        binding.container.isVisible = isOpen
        binding.footer.isVisible = isOpen && !isFooterHidden
        binding.footerArrow.isVisible = isOpen && !isFooterHidden
    }

    var title: String
        get() = binding.label.text.toString()
        set(value) {
            binding.label.text = value
        }

    /**
     * Only user clicks reach this, so the listener fires after the new state is drawn and never
     * when isOpen is set from code.
     */
    private fun toggle() {
        isOpen = !isOpen
        toggleClickListener?.invoke()
    }

    private var contentView: View? = null
    var content: View?
        get() = contentView
        set(value) {
            // The new view takes the current open state, and any earlier child is removed. Setting
            // null just empties the container.
            contentView = value
            value?.isVisible = isOpen
            binding.container.removeAllViews()
            value?.let { binding.container.addView(it) }
        }

    var footerLabel: String
        get() = binding.footer.text.toString()
        set(value) {
            binding.footer.text = value
        }

    var footerClickListener: (() -> Unit)? = null
    var toggleClickListener: (() -> Unit)? = null

    init {
        // This must run first, because the isOpen observer and the attribute setters below all use
        // binding.
        binding = CollapsableBlockBinding.inflate(LayoutInflater.from(context), this@CollapsableView)

        context.obtainStyledAttributes(attrs, R.styleable.CollapsableBlock, 0, 0).apply {
            toggleIconOpen = getResourceId(R.styleable.CollapsableBlock_toggleIconOpen, toggleIconOpen)
            toggleIconClose = getResourceId(R.styleable.CollapsableBlock_toggleIconClose, toggleIconClose)
            binding.label.text = getString(R.styleable.CollapsableBlock_label)
            isOpen = getBoolean(R.styleable.CollapsableBlock_defaultOpen, isOpen)
            binding.footer.text = getString(R.styleable.CollapsableBlock_footerLabel)
            binding.footerArrow.setImageResource(
                getResourceId(
                    R.styleable.CollapsableBlock_footerIcon,
                    R.drawable.arrow_right
                )
            )
            // A resource id of 0 means the attribute is absent. A set dimension is applied in
            // pixels because getDimension has already scaled it.
            getResourceId(R.styleable.CollapsableBlock_labelSize, 0).also {
                if (it != 0) binding.label.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    context.resources.getDimension(it)
                )
            }
            // The TypedArray must be recycled after its last read.
            recycle()
        }

        binding.label.setOnClickListener { toggle() }
        binding.toggleIcon.setOnClickListener { toggle() }
        binding.footer.setOnClickListener { footerClickListener?.invoke() }
    }
}
