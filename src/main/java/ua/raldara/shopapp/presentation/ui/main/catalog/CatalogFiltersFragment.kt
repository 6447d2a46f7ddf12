/*
 * Shows the options of one catalog filter group, picked by the "id" navigation argument, and
 * narrows them by the text in a search box. Filter groups come from the catalog view model's
 * filtersLiveData, observed from onCreate, and every emission rebuilds the list through
 * showFilters. Editing or clearing the search box only calls refresh on the view model, so the
 * list changes when filtersLiveData emits again. Tapping an option opens the listing screen with
 * no sorting and empty aggregations.
 */
package ua.raldara.shopapp.presentation.ui.main.catalog

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.DividerItemDecoration
import ua.raldara.core.extention.observe
import ua.raldara.shopapp.R
import ua.raldara.shopapp.core.base.ui.BaseShopAppFragment
import ua.raldara.shopapp.core.listeners.onSingleClick
import ua.raldara.shopapp.data.network.models.search_and_filter.AggregationsList
import ua.raldara.shopapp.databinding.CatalogFilterListFragmentBinding
import ua.raldara.shopapp.presentation.adapters.CatalogFilterItemsAdapter
import ua.raldara.shopapp.presentation.model.catalog.CatalogFilterItem
import ua.raldara.shopapp.presentation.model.catalog.CatalogFilterItemGroupModel
import ua.raldara.shopapp.presentation.model.catalog.CatalogType

class CatalogFiltersFragment :
	BaseShopAppFragment<CatalogFilterListFragmentBinding>() {
	
	override fun initViewBinding(inflater: LayoutInflater) {
		binding = CatalogFilterListFragmentBinding.inflate(inflater)
	}

	/**
	 * Scoped to the catalog nav graph, so this screen shares one instance, including
	 * selectedCategory and filtersLiveData, with the graph's other destinations.
	 */
	private val viewModel: CatalogViewModel by navGraphViewModels(R.id.nav_graph_catalog)
	
	override fun CatalogFilterListFragmentBinding.setupLayout() {
		binding?.apply {
			back.onSingleClick {
				findNavController().popBackStack()
			}
			list.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
			search.searchEt.addTextChangedListener(object : TextWatcher {
				override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
				override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
				// Every edit triggers a refresh; the typed text is applied later in showFilters,
				// which reads the box's current content.
				override fun afterTextChanged(s: Editable?) {
					viewModel.refresh()
				}
			})
			// Clearing the text already fires afterTextChanged, so refresh can run twice here.
			search.clearBtn.onSingleClick {
				search.searchEt.text.clear()
				viewModel.refresh()
			}
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Each emission of filter groups redraws the list through showFilters.
		observe(viewModel.filtersLiveData, ::showFilters)
	}

	private fun showFilters(list: List<CatalogFilterItemGroupModel>?) {
		// Null emissions are ignored, and the current list stays on screen.
		list ?: return
        // The group cannot be chosen without an id argument, so that case throws instead of
        // showing an empty screen.
        if(arguments?.get("id") != null) {
            // If no group id equals the argument, group is null, the title is cleared and the list
            // is empty.
            val group: CatalogFilterItemGroupModel? = list.find { it.id == arguments?.get("id") }
            // Case-insensitive prefix match, so empty text keeps every item, and "sh" keeps
            // "Shoes" but drops "Bags".
            val data = group?.items?.filter { item ->
                item.title.startsWith(binding?.search?.searchEt?.text.toString(), true)
            } ?: emptyList()

            // Uppercases only the first character, so "size" is shown as "Size".
            binding?.title?.text = group?.title?.capitalize()
            binding?.list?.adapter =
                CatalogFilterItemsAdapter(data) { option: CatalogFilterItem ->
                    findNavController().navigate(
                        CatalogFiltersFragmentDirections.catalogShowListing(
                            id = option.id,
                            name = option.title,
                            type = option.type,
                            categoryId = if (option.type == CatalogType.FILTER) {
                                // FILTER options use the selected category's id, or -1 when no
                                // category is selected. Every other type uses the option id as the
                                // category id, so that id must parse as an Int or parseInt throws
                                // NumberFormatException.
                                viewModel.selectedCategory?.id ?: -1
                            } else Integer.parseInt(option.id),
                            sortingOption = null,
                            selectedAggregations = AggregationsList(),
                        )
                    )
                }
        }else throw Exception("Id required")
	}
}
