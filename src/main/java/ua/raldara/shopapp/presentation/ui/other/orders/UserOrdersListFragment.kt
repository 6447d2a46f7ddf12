/*
 * Hosts a two-tab order history screen (online and offline) and swaps the matching child list
 * fragment into fragmentContainer whenever a tab is picked. It shares a UserOrdersViewModel with
 * its navigation graph and observes three streams from it: failures, online orders and offline
 * orders. The fullscreen progress stays up until a handler sees isAllDataLoaded or an error
 * arrives. A network failure resets paging and opens NoConnectionActivity, and returning from it
 * triggers a refresh. The chosen tab lives in a field that is re-applied on every onResume.
 */
package ua.raldara.shopapp.presentation.ui.other.orders

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.commit
import androidx.navigation.navGraphViewModels
import ua.raldara.core.exception.Failure
import ua.raldara.core.extention.failure
import ua.raldara.core.extention.observe
import ua.raldara.shopapp.R
import ua.raldara.shopapp.core.base.ui.BaseShopAppFragment
import ua.raldara.shopapp.databinding.UserOrdersListScreenLayoutBinding
import ua.raldara.shopapp.presentation.model.history.OfflineOrderModel
import ua.raldara.shopapp.presentation.model.history.OrderModel
import ua.raldara.shopapp.presentation.ui.no_connection.NoConnectionActivity
import ua.raldara.shopapp.tools.FullscreenProgressDialogDelegate
import ua.raldara.shopapp.tools.FullscreenProgressDialogDelegateImpl
import ua.raldara.shopapp.view.setupTabs

class UserOrdersListFragment : BaseShopAppFragment<UserOrdersListScreenLayoutBinding>(),
    FullscreenProgressDialogDelegate by FullscreenProgressDialogDelegateImpl() {

    /**
     * Scoped to the user_orders navigation graph, so any destination in that graph that requests
     * it the same way gets this same instance.
     */
    private val viewModel: UserOrdersViewModel by navGraphViewModels(R.id.user_orders)

    /**
     * Lives only as long as this fragment instance; setupLayout reads it to pick the initial tab,
     * and onResume reads it to restore the shown list.
     */
    private var tabSelected: Tabs = Tabs.Online

    /**
     * Registered as a property initializer so registration happens before the fragment reaches
     * STARTED, as the Activity Result API requires; any result code leads to a refresh.
     */
    private val noConnectionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            viewModel.refresh()
        }

    override fun onResume() {
        super.onResume()
        // Re-commits the child fragment for the remembered tab, replacing whatever the container
        // holds.
        restoreSelectedTab()
    }

    override fun initViewBinding(inflater: LayoutInflater) {
        binding = UserOrdersListScreenLayoutBinding.inflate(inflater)
    }

    override fun UserOrdersListScreenLayoutBinding.setupLayout() {
        toolbar.setNavigationOnClickListener { requireActivity().finish() }
        tabsLayout.run {
            // The last argument is the initially selected tab index: 0 for Online, 1 for Offline.
            setupTabs(
                getString(R.string.online_orders),
                getString(R.string.offline_orders),
                {
                    showOnlineHistory()
                    tabSelected = Tabs.Online
                },
                {
                    showOfflineHistory()
                    tabSelected = Tabs.Offline
                },
                if (tabSelected == Tabs.Online) 0 else 1
            )
        }
        showProgress()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        failure(viewModel.failure, ::processError)
        observe(viewModel.ordersLiveData, ::handleOrders)
        observe(viewModel.offlineOrdersLiveData, ::handleOfflineOrders)
    }

    override fun showProgress() {
        showProgress(childFragmentManager)
    }

    override fun hideProgress() {
        dismissProgress()
    }

    override fun processError(failure: Failure?) {
        hideProgress()
        when (failure) {
            is Failure.NetworkConnection -> {
                // Resetting to the first page lets the refresh after returning start over, and
                // re-arms the empty-first-page check in handleOrders.
                viewModel.page = 1
                val connectionIntent = Intent(requireContext(), NoConnectionActivity::class.java)
                noConnectionLauncher.launch(connectionIntent)
            }
            else -> {
                super.processError(failure)
            }
        }
    }

    override fun onLogoutState() = parentActivity.finish()

    private fun handleOrders(data: List<OrderModel>?) {
        // While more pages remain, the progress dialog stays visible.
        if (viewModel.isAllDataLoaded) {
            hideProgress()
        }
        // No online orders on the first page: switch to the offline tab
        if (data?.isEmpty() == true && viewModel.page == 1 && tabSelected == Tabs.Online) {
            // The click runs the offline tab callback, which swaps the child list and sets
            // tabSelected to Offline, so this check cannot fire again until Online is reselected.
            binding?.tabsLayout?.secondTab?.performClick()
        }
    }

    private fun handleOfflineOrders(data: List<OfflineOrderModel>?) {
        if (viewModel.isAllDataLoaded) {
            hideProgress()
        }
    }

    private fun showOnlineHistory() = binding?.apply {
        childFragmentManager.commit {
            // Lets the fragment manager optimise state changes within this replace transaction.
            setReorderingAllowed(true)
            replace(R.id.fragmentContainer, OnlineListFragment::class.java, null)
        }
    }

    private fun showOfflineHistory() = binding?.apply {
        childFragmentManager.commit {
            setReorderingAllowed(true)
            replace(R.id.fragmentContainer, OfflineListFragment::class.java, null)
        }
    }

    private fun restoreSelectedTab() {
        when (tabSelected) {
            Tabs.Online -> showOnlineHistory()
            Tabs.Offline -> showOfflineHistory()
        }
    }

    private enum class Tabs {
        Online, Offline
    }
}
