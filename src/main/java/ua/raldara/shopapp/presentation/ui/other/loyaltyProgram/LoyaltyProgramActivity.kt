/*
 * Hosts the loyalty program screen: initViewBinding assigns the inflated layout to binding, and
 * getIntent builds the explicit intent that other screens use to start it.
 */
package ua.raldara.shopapp.presentation.ui.other.loyaltyProgram

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater

import ua.raldara.shopapp.core.base.ui.BaseShopAppActivity
import ua.raldara.shopapp.databinding.LoyaltyProgramActivityBinding

class LoyaltyProgramActivity : BaseShopAppActivity<LoyaltyProgramActivityBinding>() {

    override fun initViewBinding(inflater: LayoutInflater) {
        binding = LoyaltyProgramActivityBinding.inflate(inflater)
    }

    companion object {
        /**
         * Passes no extras, so the screen needs no input data.
         */
        fun getIntent(context: Context): Intent {
            return Intent(context, LoyaltyProgramActivity::class.java)
        }
    }
}
