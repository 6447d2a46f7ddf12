/*
 * Checks filterBy on three shops that differ only in id, online flag and brand; the helper fills
 * every other ShopModel field with fixed values.
 */
package ua.raldara.shopapp.tools

import org.junit.Assert.assertEquals
import org.junit.Test
import ua.raldara.shopapp.presentation.model.shop.SelectedShopsFilters
import ua.raldara.shopapp.presentation.model.shop.ShopBrandModel
import ua.raldara.shopapp.presentation.model.shop.ShopModel
import ua.raldara.shopapp.tools.app_extensions.filterBy

class ShopsFilterTest {

    private fun shop(id: Int, online: Boolean, brand: String) = ShopModel(
        id, true, online, ShopBrandModel("", brand, null), "", "", 0, 0f, 0f, "", "", null, "",
        emptyList(), "", ""
    )

    @Test
    fun filterByKeepsOnlineShopsOfTheChosenBrands() {
        val shops = listOf(shop(1, true, "A"), shop(2, false, "A"), shop(3, true, "B"))
        // An empty brand set keeps every brand, and a false first flag keeps offline shops; a null
        // filter gives back an equal list.
        assertEquals(listOf(1, 3), shops.filterBy(SelectedShopsFilters(true, emptySet())).map { it.id })
        assertEquals(listOf(1, 2), shops.filterBy(SelectedShopsFilters(false, setOf("A"))).map { it.id })
        assertEquals(shops, shops.filterBy(null))
    }
}
