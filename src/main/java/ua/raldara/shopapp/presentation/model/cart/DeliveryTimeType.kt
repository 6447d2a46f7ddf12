/*
 * Lists the two delivery timing choices for a cart: Now or Time.
 */
package ua.raldara.shopapp.presentation.model.cart

enum class DeliveryTimeType {
    Now,
    Time
}
