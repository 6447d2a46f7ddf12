/*
 * Hosts the app's tabs in one NavHostFragment. setupLayout builds a root graph from the tab
 * graphs, adds a bottom menu item per tab and routes item taps through an online check. onCreate
 * wires the view model's cart count, deep link and failure streams, and start or new intents are
 * read for a deep link URI and a start action. navigateToTab is the shared way into a tab, used by
 * deep links and by callers. The remaining public methods let fragments change tab bar visibility,
 * online state, cart refresh and window insets.
 */
package ua.raldara.shopapp.presentation.ui.main

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import androidx.core.view.WindowCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavGraphNavigator
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navOptions
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.setupWithNavController
import org.koin.androidx.viewmodel.ext.android.viewModel
import ua.raldara.core.extention.failure
import ua.raldara.core.extention.observe
import ua.raldara.shopapp.NavGraphCatalogDirections
import ua.raldara.shopapp.R
import ua.raldara.shopapp.core.base.ui.BaseShopAppActivity
import ua.raldara.shopapp.core.extensions.BadgeItem
import ua.raldara.shopapp.core.extensions.setSystemBarAppearance
import ua.raldara.shopapp.databinding.MainActivityLayoutBinding
import ua.raldara.shopapp.presentation.model.catalog.CatalogType
import ua.raldara.shopapp.presentation.model.landing.EntityLinkingModel
import ua.raldara.shopapp.presentation.ui.landing.LandingActivity
import ua.raldara.shopapp.presentation.ui.product.ProductActivity
import ua.raldara.shopapp.tools.AdvancedMenuFilterParser
import ua.raldara.shopapp.tools.getBadge

/**
 * The main screen: the tab graphs in one navigation host, a bottom navigation item for each tab
 * but search (reached from the search fields), and the cart badge.
 */
class MainActivity : BaseShopAppActivity<MainActivityLayoutBinding>(), BottomNavigational {

    /**
     * Passed in the START_ACTION extra; startAction reads it back and handleStartIntent acts on
     * it.
     */
    enum class StartAction {
        LocaleChange
    }

    private val viewModel: MainActivityViewModel by viewModel()

    /**
     * Looked up on each access; binding!! throws if the binding is not yet or no longer set.
     */
    private val navController: NavController
        get() = binding!!.fragmentContainer.getFragment<NavHostFragment>().navController

    /**
     * Starts true, so every tab opens until setShopOnline(false) is called.
     */
    private var isShopOnline = true

    /**
     * False while the selected shop doesn't sell online; the tabs that sell are then closed behind
     * the offline-shop hint.
     */
    val shopOnline: Boolean
        get() = isShopOnline

    override fun initViewBinding(inflater: LayoutInflater) {
        binding = MainActivityLayoutBinding.inflate(inflater)
    }

    override fun MainActivityLayoutBinding.setupLayout() {
        // The item id is the graph id, which is how the navigation helpers map a tap to its graph;
        // the list index sets the order.
        MENU_TABS.forEachIndexed { order, (graphId, title) ->
            bottomNavigation.menu.add(Menu.NONE, graphId, order, title)
        }

        // Each tab graph is a nested graph of one root, so every tab keeps its own back stack.
        val controller = navController
        val root = controller.navigatorProvider.getNavigator(NavGraphNavigator::class.java)
            .createDestination()
        // Search is added to the graph so navigateToTab can reach it even without a menu item.
        TAB_GRAPHS.forEach { root.addDestination(controller.navInflater.inflate(it)) }
        root.setStartDestination(R.id.nav_graph_main)
        // Setting the graph navigates to the start destination, nav_graph_main.
        controller.graph = root

        bottomNavigation.setupWithNavController(controller)
        // Replaces the item listener that setupWithNavController installed, so this must come
        // after it. Returning false leaves the selection unchanged.
        bottomNavigation.setOnItemSelectedListener { item ->
            if (!isShopOnline && item.itemId in ONLINE_TABS) {
                OfflineShopHintDialog.newInstance(viewModel.offlineMessage).show(supportFragmentManager)
                false
            } else {
                NavigationUI.onNavDestinationSelected(item, controller)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        observe(viewModel.cartCountLiveData, ::showCartBadge)
        observe(viewModel.deepLinkInfo, ::openDeepLink)
        failure(viewModel.failure, ::handleFailure)
        // Requests the count once at start; the badge then follows cartCountLiveData.
        viewModel.refreshCartData()

        // On recreation the saved state is restored instead, so the same link is not opened twice.
        if (savedInstanceState == null) handleStartIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleStartIntent(intent)
    }

    private fun handleStartIntent(intent: Intent) {
        // The URI string goes to the view model; the result comes back through deepLinkInfo to
        // openDeepLink.
        intent.data?.toString()?.let(viewModel::resolveDeepLink)
        // The language is chosen in the Other tab, which the restarted screen opens again.
        if (startAction(intent) == StartAction.LocaleChange) {
            navigateToTab(R.id.nav_graph_other)
        }
    }

    private fun startAction(intent: Intent): StartAction? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // API 33 adds the typed overload. Older versions use the deprecated one with a safe
            // cast, so a value of another type reads as null.
            intent.getSerializableExtra(START_ACTION, StartAction::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra(START_ACTION) as? StartAction
        }

    private fun showCartBadge(count: Int?) {
        val bottomNavigation = binding?.bottomNavigation ?: return
        when (val badge = getBadge(count)) {
            BadgeItem.None -> bottomNavigation.removeBadge(R.id.nav_graph_cart)
            // Dot keeps a badge but clears its number, so only the dot shows.
            BadgeItem.Dot -> bottomNavigation.getOrCreateBadge(R.id.nav_graph_cart).clearNumber()
            is BadgeItem.Number -> bottomNavigation.getOrCreateBadge(R.id.nav_graph_cart).number = badge.quantity
        }
    }

    /**
     * A product opens its page, a category its listing in the catalog tab, a landing its page;
     * other links are left alone.
     */
    private fun openDeepLink(link: EntityLinkingModel?) {
        val id = link?.entityId ?: return
        // Lower-cased, so "Product" and "PRODUCT" both open a product.
        when (link.entityType.lowercase()) {
            "product" -> startActivity(ProductActivity.getIntent(this, id))
            "category" -> {
                // A null name becomes empty and serves as both the title and the filter input.
                val name = link.name.orEmpty()
                // -1 is no resource id, so the listing is pushed even if the catalog tab already
                // shows a listing.
                navigateToTab(
                    R.id.nav_graph_catalog,
                    NavGraphCatalogDirections.catalogShowListing(
                        id.toString(), name, CatalogType.CATEGORY, id, null,
                        AdvancedMenuFilterParser.parseFilter(null, name)
                    ),
                    -1
                )
            }
            "landing" -> startActivity(LandingActivity.newIntent(this, id))
        }
    }

    override fun showBottomNavigation(isVisible: Boolean) {
        binding?.apply {
            bottomNavigation.isVisible = isVisible
            divider.isVisible = isVisible
        }
    }

    /**
     * Opens the tab of graphId with its saved back stack, as its bottom navigation item does; the
     * search tab has no item and opens fresh from a search field, since its saved stack would come
     * back as new fragments on the kept view model, whose kept clearing event empties the list
     * its kept results had just refilled.
     */
    fun navigateToTab(graphId: Int) {
        val controller = navController
        // Drops the saved search stack, so restoreState below finds nothing and the tab starts at
        // its start destination.
        if (graphId == R.id.nav_graph_search) controller.clearBackStack(graphId)
        // Example: from a catalog listing, opening the cart pops to the main start while saving
        // the catalog stack, then pushes cart. Opening catalog again restores the listing.
        controller.navigate(graphId, null, navOptions {
            // Keeps a second copy of a tab graph off the stack when it is already on top.
            launchSingleTop = true
            restoreState = true
            popUpTo(controller.graph.findStartDestination().id) { saveState = true }
        })
    }

    /**
     * Opens the tab, then follows directions unless the tab already shows destinationId.
     */
    fun navigateToTab(graphId: Int, directions: NavDirections, destinationId: Int) {
        // Runs first so the directions are followed on top of the tab's restored stack.
        navigateToTab(graphId)
        if (navController.currentDestination?.id != destinationId) {
            navController.navigate(directions)
        }
    }

    fun setShopOnline(online: Boolean) {
        isShopOnline = online
        // Only going offline asks for the message the offline dialog shows.
        if (!online) viewModel.getOfflineShopMessage()
    }

    fun refreshCart() {
        viewModel.refreshCartData()
    }

    /**
     * Undoes what the Other tab sets on the shared window: content behind the system bars, their
     * appearance and the bottom inset.
     */
    fun restoreFlags() {
        WindowCompat.setDecorFitsSystemWindows(window, true)
        setSystemBarAppearance(false)
        // Zero bottom padding for content, matching restoreFlags' undo of the inset.
        addBottomInsets(0)
    }

    /**
     * Keeps the bottom navigation above a navigation bar the content is drawn behind.
     */
    fun addBottomInsets(bottom: Int) {
        binding?.content?.updatePadding(bottom = bottom)
    }

    companion object {
        private const val START_ACTION = "start_action"

        private val TAB_GRAPHS = listOf(
            R.navigation.nav_graph_main,
            R.navigation.nav_graph_catalog,
            R.navigation.nav_graph_search,
            R.navigation.nav_graph_cart,
            R.navigation.nav_graph_favorites,
            R.navigation.nav_graph_other
        )

        /**
         * Lacks nav_graph_search, which TAB_GRAPHS has, so search is in the graph but not in the
         * menu.
         */
        private val MENU_TABS = listOf(
            R.id.nav_graph_main to R.string.navigation_main,
            R.id.nav_graph_catalog to R.string.navigation_catalog,
            R.id.nav_graph_cart to R.string.navigation_cart,
            R.id.nav_graph_favorites to R.string.navigation_favorites,
            R.id.nav_graph_other to R.string.navigation_other
        )

        /**
         * Tabs held back by the offline hint while isShopOnline is false; main and other stay
         * open.
         */
        private val ONLINE_TABS = setOf(
            R.id.nav_graph_catalog,
            R.id.nav_graph_search,
            R.id.nav_graph_cart,
            R.id.nav_graph_favorites
        )

        /**
         * Carries no start action or data, so handleStartIntent does nothing for it.
         */
        fun getIntent(context: Context) = Intent(context, MainActivity::class.java)
    }
}
