package ua.raldara.shopapp.tools

import androidx.navigation.fragment.findNavController
import ua.raldara.shopapp.NavGraphCatalogDirections
import ua.raldara.shopapp.core.base.ui.BaseShopAppFragment
import ua.raldara.shopapp.presentation.model.banners.Banner
import ua.raldara.shopapp.presentation.model.banners.BannerRedirectType
import ua.raldara.shopapp.presentation.model.catalog.CatalogType
import ua.raldara.shopapp.presentation.ui.landing.navigateToLanding
import ua.raldara.shopapp.presentation.ui.main.home.HomeFragmentDirections
import ua.raldara.shopapp.presentation.ui.product.ProductActivity

/**
 * A product banner opens the product, a category banner its listing. Any other banner is read
 * through its filters: a landing page, the promo list (of the promo category, if one is given),
 * or else a listing of the filtered products.
 */
fun BaseShopAppFragment<*>.handleBannerRedirect(banner: Banner) {
    val name = banner.categoryName.orEmpty()
    val filters = AdvancedMenuFilterParser.parseFilter(banner.filters, name)
    when (banner.type) {
        BannerRedirectType.PRODUCT -> banner.redirectValue?.toIntOrNull()?.let { id ->
            startActivity(ProductActivity.getIntent(requireContext(), id))
        }

        BannerRedirectType.CATEGORY -> banner.redirectValue?.let { id ->
            findNavController().navigate(
                NavGraphCatalogDirections.catalogShowListing(
                    id, name, CatalogType.CATEGORY, id.toIntOrNull() ?: -1, null, filters
                )
            )
        }

        else -> when {
            AdvancedMenuFilterParser.isLandingRedirect(filters) ->
                AdvancedMenuFilterParser.getLandingId(filters)?.toIntOrNull()?.let { id ->
                    navigateToLanding(id, AdvancedMenuFilterParser.getLandingUrl(filters).orEmpty())
                }

            AdvancedMenuFilterParser.isPromoRedirect(filters) -> findNavController().navigate(
                HomeFragmentDirections.showPromoList(
                    AdvancedMenuFilterParser.getPromoFilterValue(filters)?.toIntOrNull() ?: -1
                )
            )

            else -> findNavController().navigate(
                NavGraphCatalogDirections.catalogShowListing(
                    "", name, CatalogType.ADVANCED, -1, null, filters
                )
            )
        }
    }
}
