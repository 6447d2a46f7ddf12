/*
 * Shows a follow-up screen with two choices and returns the choice as an activity result. Select
 * shop sets RESULT_OK and skip setup sets RESULT_CANCELED, then the activity finishes. Unlike the
 * request screen, its intent has no reorder flag.
 */
package ua.raldara.shopapp.presentation.ui.main.home

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import ua.raldara.shopapp.core.base.ui.BaseShopAppActivity
import ua.raldara.shopapp.core.extensions.makeStatusBarTransparent
import ua.raldara.shopapp.core.listeners.onSingleClick
import ua.raldara.shopapp.databinding.GeoPermissionResultScreenBinding

class GeoPermissionResultActivity : BaseShopAppActivity<GeoPermissionResultScreenBinding>() {

    companion object {
        fun newIntent(context: Context): Intent {
            return Intent(context, GeoPermissionResultActivity::class.java)
        }
    }

    override fun initViewBinding(inflater: LayoutInflater) {
        binding = GeoPermissionResultScreenBinding.inflate(inflater)
    }

    override fun GeoPermissionResultScreenBinding.setupLayout() {
        makeStatusBarTransparent()
        selectShop.onSingleClick {
            setResult(RESULT_OK)
            finish()
        }
        skipSetup.onSingleClick {
            // A back press reports the same RESULT_CANCELED as skipping, so the caller cannot tell
            // the two apart.
            setResult(RESULT_CANCELED)
            finish()
        }
    }
}
