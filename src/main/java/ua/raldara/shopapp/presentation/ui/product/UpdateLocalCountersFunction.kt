/*
 * Passes a possibly null list of stored product entities to ProductFragment.updateLocalCounters,
 * unchanged, as a function value.
 */
package ua.raldara.shopapp.presentation.ui.product

import ua.raldara.shopapp.data.storage.database.tables.ProductEntity

class UpdateLocalCountersFunction(private val receiver: ProductFragment) : Function1<List<ProductEntity>?, Unit> {
    override fun invoke(list: List<ProductEntity>?) {
        receiver.updateLocalCounters(list)
    }
}
