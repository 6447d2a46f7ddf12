/*
 * Hosts the favorites screen by inflating its binding. It gives callers a single way to build the
 * intent that opens it.
 */
package ua.raldara.shopapp.presentation.ui.main.favorites

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import ua.raldara.shopapp.core.base.ui.BaseShopAppActivity
import ua.raldara.shopapp.databinding.FavoritesActivityBinding

class FavoritesActivity : BaseShopAppActivity<FavoritesActivityBinding>() {

    override fun initViewBinding(inflater: LayoutInflater) {
        binding = FavoritesActivityBinding.inflate(inflater)
    }

    companion object {
        /**
         * Plain explicit intent with no extras, so the screen takes no arguments.
         */
        fun newIntent(context: Context) =
            Intent(context, FavoritesActivity::class.java)
    }
}
