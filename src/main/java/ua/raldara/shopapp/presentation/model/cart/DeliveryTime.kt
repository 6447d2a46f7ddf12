/*
 * Holds a chosen delivery slot, defaulting to Now with no day or time.
 */
package ua.raldara.shopapp.presentation.model.cart

import ua.raldara.shopapp.presentation.model.checkout.DayModel

data class DeliveryTime(
   val type: DeliveryTimeType = DeliveryTimeType.Now,
   val day: DayModel? = null,
   val time: String? = null
)
