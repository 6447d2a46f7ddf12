/*
 * Loads the catalog menu in the background as soon as the view model is created and exposes the
 * categories and the chosen category's filters through LiveData. On success, loadData hands the
 * result to handleAdvancedData. That posts the level-1 categories and selects the first one
 * through loadFilters, which records selectedCategory and posts filter groups built from that
 * category's children. Failures go to the inherited failure LiveData. parseFilter works apart from
 * this state, and refresh re-emits the current filters.
 */
package ua.raldara.shopapp.presentation.ui.main.catalog

import androidx.lifecycle.MutableLiveData
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ua.raldara.core.viewmodel.BaseViewModel
import ua.raldara.shopapp.core.extensions.launchInBackground
import ua.raldara.shopapp.core.extensions.toArrayList
import ua.raldara.shopapp.data.network.models.search_and_filter.Aggregation
import ua.raldara.shopapp.data.network.models.search_and_filter.AggregationsList
import ua.raldara.shopapp.data.network.models.search_and_filter.FilterOption
import ua.raldara.shopapp.data.network.repository.CatalogRepository
import ua.raldara.shopapp.presentation.model.catalog.CatalogCategoryModel
import ua.raldara.shopapp.presentation.model.catalog.CatalogFilterItem
import ua.raldara.shopapp.presentation.model.catalog.CatalogFilterItemGroupModel
import ua.raldara.shopapp.presentation.model.catalog.CatalogFilterItemGroupParentModel
import ua.raldara.shopapp.presentation.model.catalog.CatalogType
import ua.raldara.shopapp.presentation.model.screens.CatalogScreenModel

class CatalogViewModel : BaseViewModel(), KoinComponent {

    /**
     * Set on every loadFilters call before the id check, so it holds the last requested category
     * even when no filters are posted.
     */
    var selectedCategory: CatalogCategoryModel? = null

    private val catalogRepository: CatalogRepository by inject()

    val categoriesLiveData = MutableLiveData<List<CatalogCategoryModel>>()

    val filtersLiveData = MutableLiveData<List<CatalogFilterItemGroupModel>>()

    init {
        loadData()
    }

    /**
     * postValue delivers later on the main thread, so this can still read false just after
     * handleAdvancedData has run.
     */
    val isLoaded
        get() = categoriesLiveData.value != null

    fun loadData() {
        launchInBackground {
            catalogRepository.getAdvancedMainMenu().either(
                this@CatalogViewModel.failure::postValue,
                this@CatalogViewModel::handleAdvancedData
            )
        }
    }

    private fun handleData(catalogScreenModel: CatalogScreenModel) {
        categoriesLiveData.postValue(catalogScreenModel.categories)
        catalogScreenModel.categories.firstOrNull()?.let(::loadFilters)
    }

    fun loadFilters(category: CatalogCategoryModel) {
        selectedCategory = category
        // The converted id only acts as a gate: a null id skips building filters, and the number
        // itself is never passed on.
        category.id?.toInt()?.let {
            launchInBackground {
                handleAdvancedFilters(category)
            }
        }
    }

    private fun handleFilters(filters: CatalogFilterItemGroupParentModel) {
        filtersLiveData.postValue(filters.children)
    }

    internal fun handleAdvancedData(catalogScreenModel: CatalogScreenModel) {
        // Both the posted list and the auto-selected category come only from level-1 entries; with
        // none, nothing is selected and the filters keep their previous value.
        categoriesLiveData.postValue(catalogScreenModel.categories.filter { it.level == 1 })
        catalogScreenModel.categories.filter { it.level == 1 }.firstOrNull()?.let {
            loadFilters(it)
        }
    }

    private fun handleAdvancedFilters(category: CatalogCategoryModel) {
        // Each child of the category becomes one group, its own children are converted into items,
        // and a missing product count becomes 0; a category with null children posts null.
        filtersLiveData.postValue(
            category.children?.map {
                CatalogFilterItemGroupModel(
                    it.id?.toString().orEmpty(),
                    it.name.orEmpty(),
                    it.productCount ?: 0,
                    items = it.children?.map(CatalogFilterItem.Companion::convertFromNetworkResponse),
                    type = CatalogType.ADVANCED,
                    it.filters
                )
            }

        )
    }

    // Parses "code:option1,option2;code2:option3" into aggregations
    fun parseFilter(filter: String?): AggregationsList {
        if (filter != null) {
            val split = filter.split(";")

            val list: List<Aggregation> = split.mapNotNull {
                if (it.contains(":")) {
                    // Only the first two parts are used, so in "a:b:c" the ":c" is dropped.
                    // Example: "color: red, blue;size" gives one aggregation "color" with the values
                    // "red" and "blue" selected, and "size" is skipped because it has no colon.
                    val (key, value) = it.split(":")
                    Aggregation(
                        attribute_code = key.trim(),
                        selectedOptions = value.split(",")
                            .map { filterOption -> FilterOption(value = filterOption.trim()) },
                        options = emptyList()
                    )
                } else null
            }

            return AggregationsList(list.toArrayList())
        }

        return AggregationsList()
    }

    fun refresh() {
        // Assigning the same value makes LiveData notify its observers again; setValue has to be
        // called on the main thread.
        filtersLiveData.value = filtersLiveData.value
    }


}
