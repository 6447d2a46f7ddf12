/*
 * Shows a no-connection screen that the OK button closes only once the device reports a network
 * connection.
 */
package ua.raldara.shopapp.presentation.ui.no_connection

import android.view.LayoutInflater
import ua.raldara.core.extention.getNetworkInfo
import ua.raldara.shopapp.core.base.ui.BaseShopAppActivity
import ua.raldara.shopapp.databinding.NoInternetConnectionLayoutBinding

class NoConnectionActivity : BaseShopAppActivity<NoInternetConnectionLayoutBinding>() {

    override fun initViewBinding(inflater: LayoutInflater) {
        binding = NoInternetConnectionLayoutBinding.inflate(inflater)
    }

    override fun NoInternetConnectionLayoutBinding.setupLayout() {
        // The result is set during setup, so the caller receives RESULT_OK whichever way the
        // activity finishes.
        setResult(RESULT_OK)
        ok.setOnClickListener {
            val networkInfo = getNetworkInfo()
            // Null network info counts as offline, and the tap then does nothing.
            if (networkInfo != null && networkInfo.isConnected) {
                finish()
            }
        }
    }
}
