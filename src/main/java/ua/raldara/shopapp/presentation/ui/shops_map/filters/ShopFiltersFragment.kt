/*
 * Lets the user choose shop filters (an online-only flag and a set of brand titles) and hands them
 * back to the hosting activity as its result. The view model starts loading brands and an online
 * hint in onCreate. The brand list arrives through the observed brands LiveData, which dismisses
 * the progress dialog opened during layout setup and draws the counts. Shops come from the parent
 * activity's intent, and saved filters seed the selected brands and the online checkbox. Each
 * brand click or online toggle refilters the shops and rebuilds the adapter items. Accept returns
 * RESULT_OK with SelectedShopsFilters, and navigation returns RESULT_CANCELED.
 */
package ua.raldara.shopapp.presentation.ui.shops_map.filters

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.DividerItemDecoration

import com.google.android.material.divider.MaterialDividerItemDecoration

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

import ua.raldara.core.extention.observe
import ua.raldara.shopapp.R
import ua.raldara.shopapp.core.base.ui.BaseShopAppFragment
import ua.raldara.shopapp.core.extensions.toggle
import ua.raldara.shopapp.core.listeners.onSingleClick
import ua.raldara.shopapp.databinding.ShopsFiltersScreenBinding
import ua.raldara.shopapp.interactors.LoadShopsFiltersUseCase
import ua.raldara.shopapp.presentation.adapters.BrandFilterDataItem
import ua.raldara.shopapp.presentation.adapters.ShopBrandsFilterAdapter
import ua.raldara.shopapp.presentation.model.shop.SelectedShopsFilters
import ua.raldara.shopapp.presentation.model.shop.ShopBrandModel
import ua.raldara.shopapp.presentation.model.shop.ShopModel
import ua.raldara.shopapp.tools.FullscreenProgressDialogDelegate
import ua.raldara.shopapp.tools.FullscreenProgressDialogDelegateImpl
import ua.raldara.shopapp.tools.app_extensions.filterByExpression

class ShopFiltersFragment :
    BaseShopAppFragment<ShopsFiltersScreenBinding>(),
    FullscreenProgressDialogDelegate by FullscreenProgressDialogDelegateImpl() {

    private val vm by viewModel<ShopFiltersViewModel>()
    private val loadShopsFiltersUseCase by inject<LoadShopsFiltersUseCase>()

    /**
     * Read lazily on first use, which happens once brands arrive or a filter changes, so the
     * parent activity's intent is only read after the screen is set up.
     */
    private val originalShops by lazy { getShopsFromIntent() }
    private val adapter = ShopBrandsFilterAdapter(emptyList(), ::onBrandClick)
    /**
     * Brand titles chosen by the user: seeded from saved filters, toggled by clicks, pruned in
     * applyFilters and sent out on accept.
     */
    private val selectedBrands = mutableSetOf<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requests start here, before the view exists; their results are observed from
        // onViewCreated.
        vm.fetchOnlineHint()
        vm.fetchBrands()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe(vm.brands, ::handleBrands)
    }

    override fun initViewBinding(inflater: LayoutInflater) {
        binding = ShopsFiltersScreenBinding.inflate(inflater)
    }

    override fun ShopsFiltersScreenBinding.setupLayout() {
        toolbar.setNavigationOnClickListener {
            parentActivity.setResult(Activity.RESULT_CANCELED)
            parentActivity.finish()
        }
        onlineInfo.onSingleClick {
            val hint = vm.onlineDataLiveData.value
            OnlineShoppingHintDialog
                .newInstance(hint)
                .show(childFragmentManager)
        }
        acceptFilterBtn.onSingleClick {
            val filters = SelectedShopsFilters(
                isOnline = isOnlineChecked(),
                brands = selectedBrands,
            )
            val data = ShopFiltersActivity.createResultIntent(filters)
            parentActivity.setResult(Activity.RESULT_OK, data)
            parentActivity.finish()
        }
        brandsList.addItemDecoration(MaterialDividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
        brandsList.adapter = adapter
        loadSavedFilters()
        // The dialog stays up until handleBrands receives a non-null brand list.
        showProgress(childFragmentManager)
    }

    private fun loadSavedFilters() {
        val savedFilters = loadShopsFiltersUseCase()
        savedFilters?.apply {
            savedFilters.brands?.let { selectedBrands.addAll(it) }
        }
        // With no saved filters the online checkbox is left unchecked.
        binding?.onlineFilter?.isChecked = savedFilters?.isOnline ?: false
    }

    private fun getShopsFromIntent(): List<ShopModel> =
        ShopFiltersActivity.getShops(parentActivity.intent)

    private fun showData(allShops: List<ShopModel>, shops: List<ShopModel>) {
        val countOnline = countOnline(allShops)
        binding?.apply {
            onlineFilter.setCount(countOnline)
            // A non-empty filtered list shows its own size in either of the first two branches; an
            // empty one falls back to the online count of all shops, e.g. 10 shops with 3 online
            // and no match shows 3.
            val count = when {
                isOnlineChecked() && shops.isNotEmpty() -> shops.size
                shops.isNotEmpty() -> shops.size
                else -> countOnline
            }
            totalBrandCount.text = count.toString()
            btnCounter.text = resources.getQuantityString(R.plurals.shops_count, count, count)
            // Set again on every showData call so the listener uses the latest allShops and
            // countOnline; when no shop is online the tap is ignored and the box cannot toggle.
            onlineFilter.onSingleClick {
                if (countOnline == 0) return@onSingleClick
                onlineFilter.toggle()
                applyFilters(allShops)
            }
            val brands = vm.brands.value ?: emptyList()
            adapter.replaceItems(
                groupBrands(
                    allShops,
                    shops,
                    brands
                )
            )
        }
    }

    private fun applyFilters(allShops: List<ShopModel>) {
        binding?.run {
            // The filtered list is built before pruning, so this pass still uses the brand set as
            // it was before the removal below.
            val newShops = originalShops.filterByExpression(isOnlineChecked(), selectedBrands)
            // Drop selected brands that no longer have any matching shops
            selectedBrands.removeIf { countOnlineByBrand(allShops, it) == 0 }
            showData(originalShops, newShops)
        }
    }

    private fun handleBrands(allBrands: List<ShopBrandModel>?) {
        // Null means brands are not loaded yet, so the progress dialog stays open.
        if (allBrands == null) return
        dismissProgress()
        showData(
            originalShops,
            originalShops.filterByExpression(isOnlineChecked(), selectedBrands)
        )
    }

    private fun onBrandClick(item: BrandFilterDataItem) {
        selectedBrands.toggle(item.title)
        applyFilters(originalShops)
    }

    private fun groupBrands(
        shops: List<ShopModel>,
        filteredShops: List<ShopModel>,
        allBrands: List<ShopBrandModel>
    ): List<BrandFilterDataItem> =
        allBrands.map { brand ->
            var count = countOnlineByBrand(shops, brand.title)
            BrandFilterDataItem(brand.title, brand.image,  count, selectedBrands.contains(brand.title))
        }

    private fun countOnline(shops: List<ShopModel>): Int {
        return shops.count { it.online }
    }

    private fun countOnlineByBrand(shops: List<ShopModel>, title: String): Int {
        val online = isOnlineChecked()
        // Unchecked, every shop of the brand counts; checked, only online ones, e.g. a brand with
        // one online and one offline shop gives 2 or 1.
        return shops.count { (!online || it.online == online) && it.brand.title == title }
    }

    /**
     * Reads as false when the binding is gone.
     */
    private fun isOnlineChecked() = binding?.onlineFilter?.isChecked == true
}
