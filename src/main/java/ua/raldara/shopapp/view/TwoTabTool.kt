/*
 * Builds a two-tab switcher on an OrdersHistoryTabsBinding, with a slider that moves under the
 * chosen tab. Setup waits for the container's first layout, because the slider width and the
 * second tab's offset come from the measured width. Each tab click recolours both tabs, updates
 * their activated state, animates the slider and then runs the caller's callback.
 */
package ua.raldara.shopapp.view

import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.Resources
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import ua.raldara.shopapp.R
import ua.raldara.shopapp.core.listeners.onSingleClick
import ua.raldara.shopapp.databinding.OrdersHistoryTabsBinding

fun OrdersHistoryTabsBinding.setupTabs(
    firstTitle: String,
    secondTitle: String,
    onFirstClick: () -> Unit,
    onSecondClick: () -> Unit,
    initialSelection: Int = 0
) {
    val context: Context = root.context
    val res: Resources = context.resources
    val colorSelected = context.getColor(R.color.gray_900)
    val colorUnselected = context.getColor(R.color.gray_40)

    firstTab.text = firstTitle
    secondTab.text = secondTitle

    // Tab clicks are wired only in here, so taps before the first layout do nothing.
    container.viewTreeObserver.addOnGlobalLayoutListener(object :
        ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Removed at once so the setup runs a single time rather than on every later layout
            // pass.
            container.viewTreeObserver.removeOnGlobalLayoutListener(this)

            // Integer half of the width, so a 1001 px container gives a 500 px slider.
            val w = container.width / 2
            // виставляємо ширину слайдера
            selectedDeliverySlider.layoutParams = selectedDeliverySlider.layoutParams.apply {
                width = w
            }

            fun selectFirst(duration: Long = 500) {
                firstTab.setTextColor(colorSelected)
                secondTab.setTextColor(colorUnselected)
                activateTab(firstTab)
                selectedDeliverySlider.animateSlide(0f, duration)
            }

            fun selectSecond(translationX: Float, duration: Long = 500) {
                firstTab.setTextColor(colorUnselected)
                secondTab.setTextColor(colorSelected)
                activateTab(secondTab)
                selectedDeliverySlider.animateSlide(translationX, duration)
            }

            firstTab.onSingleClick {
                selectFirst()
                onFirstClick()
            }

            secondTab.onSingleClick {
                // The slider stops normal_4dp short of half the width; if that dimension is 12 px
                // and w is 500, it lands at 488.
                selectSecond(w.toFloat() - res.getDimensionPixelOffset(R.dimen.normal_4dp))
                onSecondClick()
            }

            // виставляємо початкову позицію
            if (initialSelection == 0) selectFirst()
            else selectSecond(w.toFloat() - res.getDimensionPixelOffset(R.dimen.normal_4dp), 0)
        }
    })
}

// Анімація повзунка
private fun View.animateSlide(translationX: Float, duration: Long) {
    // Animates from the current translationX to the target, so a duration of 0 jumps straight
    // there.
    ObjectAnimator.ofFloat(this, "translationX", translationX).apply {
        this.duration = duration
        start()
    }
}

private fun OrdersHistoryTabsBinding.activateTab(tab: TextView) {
    // Only the passed tab ends up activated; passing any other view clears both.
    firstTab.isActivated = tab == firstTab
    secondTab.isActivated = tab == secondTab
}
