/*
 * Forwards a nullable shop string to ListingFragment.handleShopChanged.
 */
package ua.raldara.shopapp.presentation.ui.main.listing

private class HandleShopChangedReference(
    private val fragment: ListingFragment,
) : (String?) -> Unit {
    override fun invoke(shop: String?) = fragment.handleShopChanged(shop)
}
