/*
 * Function object that passes the whole list of day configurations, empty or not, to the
 * fragment's handleTimeSlots.
 */
package ua.raldara.shopapp.presentation.ui.main.checkout

import ua.raldara.shopapp.presentation.model.checkout.DayConfigModel

class CheckoutTimeSlotsHandler(private val fragment: CheckoutFragment) : (List<DayConfigModel>) -> Unit {

    override fun invoke(data: List<DayConfigModel>) {
        fragment.handleTimeSlots(data)
    }
}
