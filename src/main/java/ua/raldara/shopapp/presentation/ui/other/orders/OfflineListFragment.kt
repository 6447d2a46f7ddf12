/*
 * Shows the user's offline orders as a list bound to data from a view model shared across the
 * user_orders navigation graph, or a no-content stub when the list is empty. setupLayout wires the
 * stub's load-more button and builds the adapter, and onViewCreated starts observing the view
 * model's offline orders. Each non-null emission goes to handleOfflineOrders, which clears the
 * loading footer, refreshes the period text and chooses the list or the empty stub. Both the
 * header and the stub show the period from the view model's offline start date to the current
 * date.
 */
package ua.raldara.shopapp.presentation.ui.other.orders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import org.koin.android.ext.android.inject
import java.util.Calendar
import java.util.Date
import ua.raldara.core.extention.observe
import ua.raldara.shopapp.R
import ua.raldara.shopapp.core.base.ui.BaseShopAppFragment
import ua.raldara.shopapp.core.listeners.onSingleClick
import ua.raldara.shopapp.databinding.UserOrdersOfflineListLayoutBinding
import ua.raldara.shopapp.presentation.adapters.OfflineOrdersHistoryAdapter
import ua.raldara.shopapp.presentation.model.history.OfflineOrderModel
import ua.raldara.shopapp.tools.DateTool
import ua.raldara.shopapp.tools.DateTool.DatePattern.DD_MMMM_YYYY

class OfflineListFragment :
    BaseShopAppFragment<UserOrdersOfflineListLayoutBinding>() {

    /**
     * Scoped to the user_orders graph, so every destination in that graph gets the same instance
     * and the loaded orders survive moving between them.
     */
    private val viewModel by navGraphViewModels<UserOrdersViewModel>(R.id.user_orders)

    private val dateTool: DateTool by inject()
    /**
     * Assigned only in initList; handleOfflineOrders reads it, so setupLayout must run before the
     * first emission arrives or the access throws.
     */
    private lateinit var offlineOrdersAdapter: OfflineOrdersHistoryAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe(viewModel.offlineOrdersLiveData, ::handleOfflineOrders)
    }

    override fun initViewBinding(inflater: LayoutInflater) {
        binding = UserOrdersOfflineListLayoutBinding.inflate(inflater)
    }

    override fun UserOrdersOfflineListLayoutBinding.setupLayout() {
        // The cast requires this fragment to be hosted inside UserOrdersListFragment, and it
        // throws otherwise.
        noOfflineContentStub.loadMore.onSingleClick {
            (parentFragment as UserOrdersListFragment).showProgress()
            viewModel.loadMoreOfflineOrders()
        }
        initList()
    }

    /**
     * A null list is ignored, so any progress stays visible. An empty list shows the stub. A
     * non-empty list replaces the adapter items only when it differs from what is already shown.
     */
    fun handleOfflineOrders(list: List<OfflineOrderModel>?) {
        if (list != null) {
            hideProgress()
            binding?.apply {
                offlineOrdersAdapter.removeLoadingFooter()
                period.text = getPeriodForMonths()
                if (list.isEmpty()) {
                    showEmptyState(true)
                } else if (offlineOrdersAdapter.getItemList<OfflineOrderModel>() != list && list.isNotEmpty()) {
                    showEmptyState(false)
                    offlineOrdersAdapter.replaceItems(list)
                }
            }
        }
    }

    private fun initList() {
        offlineOrdersAdapter = OfflineOrdersHistoryAdapter(
            itemClickListener = { order ->
                UserOrdersListFragmentDirections.showOfflineDetails(order).run {
                    findNavController().navigate(this)
                }
            },
            onLoadMoreListener = {
                offlineOrdersAdapter.addLoadingFooter()
                viewModel.loadMoreOfflineOrders()
            })
        binding?.offlineOrdersList?.apply {
            // isLastPage always returns true, and isLoading follows the adapter's footer flag.
            setupList(
                adapter = offlineOrdersAdapter,
                loadMore = {
                    viewModel.loadMoreOfflineOrders()
                    offlineOrdersAdapter.showFooterLoader()
                },
                isLastPage = { true },
                isLoading = { offlineOrdersAdapter.isLoadingAdded },
                2
            )
        }
    }

    /**
     * The stub's visibility is always the opposite of the period labels and the list. The stub
     * text gets the same start-to-today range, formatted by the injected DateTool.
     */
    private fun showEmptyState(visible: Boolean) = binding?.apply {
        periodLabel.visibility = if (!visible) View.VISIBLE else View.GONE
        period.visibility = if (!visible) View.VISIBLE else View.GONE
        offlineOrdersList.visibility = if (!visible) View.VISIBLE else View.GONE
        noOfflineContentStub.noContentStub.visibility = if (visible) View.VISIBLE else View.GONE

        val startDate = dateTool.convertDateToString(viewModel.getOfflineStartDate(), DD_MMMM_YYYY)
        val endDate = dateTool.convertDateToString(Date(), DD_MMMM_YYYY)
        noOfflineContentStub.periodLabel.text = getString(R.string.no_offline_orders_period, startDate, endDate)
    }

    /**
     * Builds the header text as "start - end" in the DD_MMMM_YYYY pattern, where end is the
     * current time.
     */
    private fun getPeriodForMonths(): String {
        val calendar = Calendar.getInstance()
        val startDate = viewModel.getOfflineStartDate()
        val endDate = calendar.time
        val formatter = DateTool().run {
            convertDateToString(startDate, DD_MMMM_YYYY) + " - " + convertDateToString(endDate, DD_MMMM_YYYY)
        }
        return formatter
    }

}
