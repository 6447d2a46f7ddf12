/*
 * Hosts the shops map screen: its layout is inflated through initViewBinding, and the companion
 * object builds launch intents and reads their boolean flags back. When an extra is absent, each
 * reader returns false.
 */
package ua.raldara.shopapp.presentation.ui.shops_map

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.enableEdgeToEdge
import ua.raldara.shopapp.core.base.ui.BaseShopAppActivity
import ua.raldara.shopapp.databinding.ShopsMapActivityBinding

class ShopsMapActivity : BaseShopAppActivity<ShopsMapActivityBinding>() {
	override fun initViewBinding(inflater: LayoutInflater) {
		binding = ShopsMapActivityBinding.inflate(inflater)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		// Edge-to-edge drawing is switched on before the base class onCreate runs.
		enableEdgeToEdge()
		super.onCreate(savedInstanceState)
	}

	companion object {
		const val IS_INACTIVE = "is-inactive"
		const val IS_OFFLINE = "is-offline"
		private const val SHOW_CITY_SELECTION = "show-city-selection"
		fun isShowCitySelection(intent: Intent): Boolean = intent.getBooleanExtra(SHOW_CITY_SELECTION, false)
		fun isShopInactive(intent: Intent): Boolean = intent.getBooleanExtra(IS_INACTIVE, false)
		/**
		 * Only the city-selection flag is written here; showCitySelection defaults to false.
		 */
		fun getIntent(
			context: Context,
			showCitySelection: Boolean = false,
		): Intent = Intent(context, ShopsMapActivity::class.java).apply {
			putExtra(SHOW_CITY_SELECTION, showCitySelection)
		}
	}
}
