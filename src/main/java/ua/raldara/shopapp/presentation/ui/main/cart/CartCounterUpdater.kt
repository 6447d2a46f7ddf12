package ua.raldara.shopapp.presentation.ui.main.cart

import kotlinx.coroutines.delay

/**
 * Suspends for 250 ms without blocking, then sets the cart counter; does nothing if binding or
 * cartCounter is null.
 */
private suspend fun CartFragment.updateCartCounter(quantity: Int?) {
    delay(250)
    binding?.cartCounter?.setCount(quantity, true)
}
