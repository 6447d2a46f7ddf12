/*
 * Screen that only inflates its own layout binding and hands it to the shared base activity, which
 * supplies everything else.
 */
package ua.raldara.shopapp.presentation.ui.main.checkout

import android.view.LayoutInflater
import ua.raldara.shopapp.core.base.ui.BaseShopAppActivity
import ua.raldara.shopapp.databinding.CheckoutActivityLayoutBinding

class CheckoutActivity : BaseShopAppActivity<CheckoutActivityLayoutBinding>() {

    override fun initViewBinding(inflater: LayoutInflater) {
        binding = CheckoutActivityLayoutBinding.inflate(inflater)
    }
}
