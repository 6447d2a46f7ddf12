/*
 * Bundles an address, a city and an integer shopsQuantity into one immutable value.
 */
package ua.raldara.shopapp.presentation.model.shop

data class SelectedShopInfoModel (
    val address: String,
    val city: String,
    val shopsQuantity: Int
)
