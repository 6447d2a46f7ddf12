/*
 * Reduces OnPageChangeCallback to selection events by forwarding onPageSelected as onPageChanged.
 * Scroll callbacks keep their inherited defaults.
 */
package ua.raldara.shopapp.core.listeners

import androidx.viewpager2.widget.ViewPager2

abstract class ViewPager2PageChangeListener : ViewPager2.OnPageChangeCallback() {

    abstract fun onPageChanged(position: Int)

    override fun onPageSelected(position: Int) {
        onPageChanged(position)
    }
}
