/*
 * Shows the online orders as a paged list, backed by a view model shared across the user_orders
 * navigation graph. After the view is created, the fragment observes ordersLiveData, and
 * handleOrders updates the screen on each emission: it hides progress, drops the footer loader,
 * toggles the empty stub and refreshes the adapter. initList must run before the first emission,
 * because handleOrders uses the lateinit ordersAdapter that initList assigns.
 */
package ua.raldara.shopapp.presentation.ui.other.orders

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import ua.raldara.core.extention.observe
import ua.raldara.shopapp.R
import ua.raldara.shopapp.core.base.ui.BaseShopAppFragment
import ua.raldara.shopapp.core.listeners.onSingleClick
import ua.raldara.shopapp.databinding.UserOrdersOnlineListLayoutBinding
import ua.raldara.shopapp.presentation.adapters.OrdersHistoryAdapter
import ua.raldara.shopapp.presentation.model.history.OrderModel

class OnlineListFragment: BaseShopAppFragment<UserOrdersOnlineListLayoutBinding>() {
	private lateinit var ordersAdapter: OrdersHistoryAdapter
	/**
	 * Scoping to the user_orders graph means every fragment in that graph gets the same instance,
	 * including its page and isLastPage state.
	 */
	private val viewModel by navGraphViewModels<UserOrdersViewModel>(R.id.user_orders)
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		observe(viewModel.ordersLiveData, ::handleOrders)
	}
	
	override fun initViewBinding(inflater: LayoutInflater) {
		binding = UserOrdersOnlineListLayoutBinding.inflate(inflater)
	}
	
	override fun UserOrdersOnlineListLayoutBinding.setupLayout() {
		// The caller of the parent activity receives RESULT_OK with "result-action" set to
		// "go-to-catalog", and then the activity finishes.
		noOnlineContentStub.toCatalog.onSingleClick {
			Intent().apply {
				putExtra("result-action", "go-to-catalog")
				parentActivity.setResult(Activity.RESULT_OK, this)
			}
			parentActivity.finish()
		}
		
		initList()
	}
	
	private fun handleOrders(list: List<OrderModel>?) {
		if (list == null) return
		
		binding?.apply {
			hideProgress()
			ordersAdapter.removeLoadingFooter()
			// The stub appears only when the first page comes back empty; an empty result on page
			// 2 keeps the list visible.
			showEmptyState(list.isEmpty() && viewModel.page == 1)
			// When an emission equals the adapter's current items, the replacement is skipped.
			if (ordersAdapter.getItemList<OrderModel>() != list) ordersAdapter.replaceItems(list)
		}
	}
	
	private fun initList() {
		ordersAdapter = OrdersHistoryAdapter { navName ->
			findNavController().navigate(UserOrdersListFragmentDirections.showDetails(null, navName))
		}
		// isLoading reads the footer flag that loadMore sets. handleOrders clears that flag when
		// results arrive, which allows the next load.
		binding?.ordersList?.setupList(
			ordersAdapter,
			loadMore = {
				viewModel.loadNextPage()
				ordersAdapter.showFooterLoader()
			},
			isLastPage = { viewModel.isLastPage },
			isLoading = { ordersAdapter.isLoadingAdded }
		)
	}
	
	private fun showEmptyState(empty: Boolean) = binding?.apply {
		ordersList.isVisible = !empty
		noOnlineContentStub.noContentStub.isVisible = empty
	}
}
