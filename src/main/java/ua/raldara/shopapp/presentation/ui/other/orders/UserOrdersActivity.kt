/*
 * Hosts the user-orders navigation graph. When started through newIntent with an order id, it goes
 * straight to that order's details screen.
 */
package ua.raldara.shopapp.presentation.ui.other.orders

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.navigation.fragment.NavHostFragment
import ua.raldara.shopapp.core.base.ui.BaseShopAppActivity
import ua.raldara.shopapp.databinding.UserOrdersScreenLayoutBinding

class UserOrdersActivity : BaseShopAppActivity<UserOrdersScreenLayoutBinding>() {

    override fun initViewBinding(inflater: LayoutInflater) {
        binding = UserOrdersScreenLayoutBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs only on first creation, because after recreation the NavController restores
        // its own back stack and navigating again would push a second details screen.
        if (savedInstanceState == null) getOrderId(intent)?.let { orderId ->
            binding?.userOrdersNavigationHost?.getFragment<NavHostFragment>()?.navController
                ?.navigate(
                    UserOrdersListFragmentDirections.showDetails(index = null, incrementId = orderId)
                )
        }
    }

    companion object {

        private const val ORDER_ID = "order-id"
        const val RESULT_ACTION = "result-action"
        const val TO_CATALOG = "go-to-catalog"

        /**
         * orderId defaults to null. The extra is still put, but getOrderId then returns null, so
         * onCreate skips navigation.
         */
        fun newIntent(context: Context, orderId: String? = null) =
            Intent(context, UserOrdersActivity::class.java).apply { putExtra(ORDER_ID, orderId) }

        fun getOrderId(intent: Intent): String? = intent.getStringExtra(ORDER_ID)

        fun getResultAction(intent: Intent): String? = intent.getStringExtra(RESULT_ACTION)
    }
}
