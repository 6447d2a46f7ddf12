/*
 * Identity mapper: returns the given quantity unchanged, with no checks.
 */
package ua.raldara.shopapp.data.network.repository

internal object GetLocalQuantityMapper : (Int) -> Int {
    override fun invoke(quantity: Int): Int = quantity
}
