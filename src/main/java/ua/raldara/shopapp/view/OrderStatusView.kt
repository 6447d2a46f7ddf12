/*
 * Shows an order's progress as a coloured label over three bars. setStatus gets the colour from
 * getStatusColor and counts any colour other than accent_2_heavy as a finished order. Every call
 * repaints the label and all three bars, so nothing carries over from an earlier status.
 */
package ua.raldara.shopapp.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import ua.raldara.shopapp.R
import ua.raldara.shopapp.databinding.OrderStatusViewBinding
import ua.raldara.shopapp.presentation.ui.other.orders.getStatusColor

/**
 * An order's status label over three progress bars, in the status colour. An order still in
 * progress fills the first bar; a finished one (success or error colour) fills all three; the
 * others stay gray.
 */
class OrderStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent true, so the bound views are children of this FrameLayout from
     * construction on.
     */
    private val binding = OrderStatusViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * status is the status type that picks the colour; statusLabel is the text shown.
     */
    fun setStatus(status: String, statusLabel: String) {
        val color = getStatusColor(context, status)
        // The order's state is read from the colour, not from the status string: only
        // accent_2_heavy keeps bars two and three gray.
        val isFinished = color != ContextCompat.getColor(context, R.color.accent_2_heavy)
        val empty = ContextCompat.getColor(context, R.color.gray_300)
        binding.status.text = statusLabel
        binding.status.setTextColor(color)
        binding.first.backgroundTintList = ColorStateList.valueOf(color)
        binding.second.backgroundTintList = ColorStateList.valueOf(if (isFinished) color else empty)
        binding.third.backgroundTintList = ColorStateList.valueOf(if (isFinished) color else empty)
    }
}
