/*
 * Passes a nullable title string to ListingFragment.updateTitle.
 */
package ua.raldara.shopapp.presentation.ui.main.listing

private class UpdateTitleReference(
    private val fragment: ListingFragment,
) : (String?) -> Unit {
    override fun invoke(title: String?) = fragment.updateTitle(title)
}
