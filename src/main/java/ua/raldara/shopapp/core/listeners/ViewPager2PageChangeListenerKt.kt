/*
 * Passes each selected page position to the lambda. registerOnPageChangeCallback adds a callback,
 * so each call stacks another one.
 */
package ua.raldara.shopapp.core.listeners

import androidx.viewpager2.widget.ViewPager2

inline fun ViewPager2.onPageSelected(noinline onPageChanged: (position: Int) -> Unit) {
    registerOnPageChangeCallback(object : ViewPager2PageChangeListener() {
        override fun onPageChanged(position: Int) {
            onPageChanged(position)
        }
    })
}
