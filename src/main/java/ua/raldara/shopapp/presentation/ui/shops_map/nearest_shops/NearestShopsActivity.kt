/*
 * Shows the shops passed in the launching intent, sorted by distance and narrowed by the saved
 * filters. The user can search them by address and pick one to return to the caller. setupLayout
 * shows a progress dialog, builds the adapter and reads ShopsWithCurrentCity from the intent. It
 * then fills the list and dismisses the dialog. Each search keystroke recomputes the same sorted,
 * filtered list and narrows it by the query. Picking an enabled shop sends RESULT_OK with that
 * shop and the received ShopsWithCurrentCity, then finishes.
 */
package ua.raldara.shopapp.presentation.ui.shops_map.nearest_shops

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.IntentCompat
import org.koin.android.ext.android.inject
import ua.raldara.shopapp.core.base.ui.BaseShopAppActivity
import ua.raldara.shopapp.core.extensions.gone
import ua.raldara.shopapp.databinding.NearestShopsLayoutBinding
import ua.raldara.shopapp.interactors.LoadShopsFiltersUseCase
import ua.raldara.shopapp.presentation.adapters.shops_map.NearestShopsAdapter
import ua.raldara.shopapp.presentation.model.shop.ShopModel
import ua.raldara.shopapp.presentation.model.shop.ShopsWithCurrentCity
import ua.raldara.shopapp.tools.FullScreenProgressDialog
import ua.raldara.shopapp.tools.app_extensions.filterBy

class NearestShopsActivity : BaseShopAppActivity<NearestShopsLayoutBinding>() {

    /**
     * The use case is invoked anew on every use, in setupLayout and on each keystroke, rather than
     * its result being kept.
     */
    private val loadShopsFiltersUseCase by inject<LoadShopsFiltersUseCase>()

    private var nearestShopsAdapter: NearestShopsAdapter? = null
    private var shopsWithCurrentCity: ShopsWithCurrentCity? = null
    private var fullScreenProgress: FullScreenProgressDialog? = null

    override fun initViewBinding(inflater: LayoutInflater) {
        binding = NearestShopsLayoutBinding.inflate(inflater)
    }

    override fun NearestShopsLayoutBinding.setupLayout() {
        showProgress()
        toolbar.setNavigationOnClickListener { finish() }
        setupSearch()
        val selectedShop = intent.getStringExtra("selected shop")
        // The adapter starts with an empty list and gets its items later through replaceItems.
        // Taps on disabled shops do nothing. The click lambda reads shopsWithCurrentCity only when
        // tapped, so it sees the value assigned below.
        nearestShopsAdapter = NearestShopsAdapter(mutableListOf(), selectedShop) { shop ->
            if (shop.enabled) {
                val intent = Intent().apply {
                    putExtra("selected shop", shop)
                    putExtra("shops with current city", shopsWithCurrentCity)
                }
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
        nearestShopsRV.adapter = nearestShopsAdapter
        nearestShopsAdapter?.removeLoadingFooter()
        // Must be assigned before getShopsSortedByDistance runs, since that reads this field. If
        // the extra is absent, the field stays null and the adapter receives null.
        shopsWithCurrentCity = IntentCompat.getParcelableExtra(
            intent, "shops with current city", ShopsWithCurrentCity::class.java
        )
        val shopsList = getShopsSortedByDistance()
        val filters = loadShopsFiltersUseCase()
        val filteredShops = shopsList?.filterBy(filters)
        nearestShopsAdapter?.replaceItems(filteredShops)
        hideProgress()
    }

    /**
     * Yields null when no data was passed. sortedBy is stable, so distances 3, 1, 2 become 1, 2,
     * 3, and equal distances keep their intent order.
     */
    private fun getShopsSortedByDistance(): List<ShopModel>? =
        shopsWithCurrentCity?.shops?.sortedBy { it.distance }

    override fun showProgress() {
        // The dialog is created once. The isAdded and isVisible check stops a repeated call from
        // showing the same fragment twice.
        if (fullScreenProgress == null) fullScreenProgress = FullScreenProgressDialog()
        if (fullScreenProgress?.isAdded == false && fullScreenProgress?.isVisible == false)
            fullScreenProgress?.show(supportFragmentManager, null)
    }

    override fun hideProgress() {
        fullScreenProgress?.dismiss()
    }

    private fun setupSearch() = binding?.apply {
        val cancelBtn = searchLayout.cancelBtn
        cancelBtn.gone()
        val clearBtn = searchLayout.clearBtn
        clearBtn.gone()
        searchLayout.searchEt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Search filters the distance-sorted shops from the intent after applying the same
            // saved filters as setupLayout.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val shopsList = getShopsSortedByDistance()?.filterBy(loadShopsFiltersUseCase())
                // An empty query restores the whole filtered sorted list and hides the no-results hint.
                if (s.isNullOrEmpty()) {
                    nearestShopsAdapter?.replaceItems(shopsList)
                    searchHint.visibility = View.GONE
                } else {
                    val filteredShops =
                        shopsList?.filter { it.address.contains(s, ignoreCase = true) }.orEmpty()
                    nearestShopsAdapter?.replaceItems(filteredShops)
                    searchHint.visibility = if (filteredShops.isEmpty()) View.VISIBLE else View.GONE
                }
            }
        })
    }
}
