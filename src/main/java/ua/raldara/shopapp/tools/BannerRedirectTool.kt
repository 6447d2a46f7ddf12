/*
 * Routes a tapped banner from any shop fragment. handleBannerRedirect parses the banner's filters
 * once, with the category name, chooses a destination by banner type and then by what the filters
 * hold, and hands listings to showListing, which chooses the navigation path by the hosting
 * activity.
 */
package ua.raldara.shopapp.tools

import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import ua.raldara.shopapp.NavGraphCatalogDirections
import ua.raldara.shopapp.R
import ua.raldara.shopapp.core.base.ui.BaseShopAppFragment
import ua.raldara.shopapp.presentation.model.banners.Banner
import ua.raldara.shopapp.presentation.model.banners.BannerRedirectType
import ua.raldara.shopapp.presentation.model.catalog.CatalogType
import ua.raldara.shopapp.presentation.ui.landing.navigateToLanding
import ua.raldara.shopapp.presentation.ui.main.MainActivity
import ua.raldara.shopapp.presentation.ui.main.home.HomeFragmentDirections
import ua.raldara.shopapp.presentation.ui.product.ProductActivity

/**
 * A product banner opens the product, a category banner its listing. Any other banner is read
 * through its filters: a landing page, the promo list (of the promo category, if one is given),
 * or else a listing of the filtered products.
 */
fun BaseShopAppFragment<*>.handleBannerRedirect(banner: Banner) {
    // A missing category name becomes an empty string, both for the parser and as the listing's
    // name.
    val name = banner.categoryName.orEmpty()
    val filters = AdvancedMenuFilterParser.parseFilter(banner.filters, name)
    when (banner.type) {
        // A redirect value that is missing or not an integer opens nothing.
        BannerRedirectType.PRODUCT -> banner.redirectValue?.toIntOrNull()?.let { id ->
            startActivity(ProductActivity.getIntent(requireContext(), id))
        }

        // The raw value is passed as the category id string and again as an integer, -1 when it
        // does not parse; a missing value opens nothing.
        BannerRedirectType.CATEGORY -> banner.redirectValue?.let { id ->
            showListing(
                NavGraphCatalogDirections.catalogShowListing(
                    id, name, CatalogType.CATEGORY, id.toIntOrNull() ?: -1, null, filters
                )
            )
        }

        else -> when {
            // Landing is checked before promo; a landing without a numeric id opens nothing.
            AdvancedMenuFilterParser.isLandingRedirect(filters) ->
                AdvancedMenuFilterParser.getLandingId(filters)?.toIntOrNull()?.let { id ->
                    navigateToLanding(id, AdvancedMenuFilterParser.getLandingUrl(filters).orEmpty())
                }

            // Unlike listings, the promo list opens on the current fragment's controller; a promo
            // value that is not an integer gives -1.
            AdvancedMenuFilterParser.isPromoRedirect(filters) -> findNavController().navigate(
                HomeFragmentDirections.showPromoList(
                    AdvancedMenuFilterParser.getPromoFilterValue(filters)?.toIntOrNull() ?: -1
                )
            )

            else -> showListing(
                NavGraphCatalogDirections.catalogShowListing(
                    "", name, CatalogType.ADVANCED, -1, null, filters
                )
            )
        }
    }
}

/**
 * catalogShowListing is a global action of the catalog tab's graph, which other tabs' destinations
 * can't reach: inside MainActivity the listing opens in the catalog tab, as its deep links do; the
 * landing's own graph (LandingActivity) holds the listing too.
 */
private fun BaseShopAppFragment<*>.showListing(directions: NavDirections) {
    // Any other host activity navigates directly on this fragment's controller.
    val activity = parentActivity
    if (activity is MainActivity) {
        activity.navigateToTab(R.id.nav_graph_catalog, directions, -1)
    } else {
        findNavController().navigate(directions)
    }
}
