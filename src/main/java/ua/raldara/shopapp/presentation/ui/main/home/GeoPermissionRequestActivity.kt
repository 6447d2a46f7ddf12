/*
 * Shows a full-screen prompt about location permission and returns the user's choice to the caller
 * as an activity result. Confirm sets RESULT_OK and close sets RESULT_CANCELED. Both then finish
 * the activity. The caller decides what happens next.
 */
package ua.raldara.shopapp.presentation.ui.main.home

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import dev.chrisbanes.insetter.applyInsetter
import ua.raldara.shopapp.core.base.ui.BaseShopAppActivity
import ua.raldara.shopapp.core.extensions.makeStatusBarTransparent
import ua.raldara.shopapp.core.listeners.onSingleClick
import ua.raldara.shopapp.databinding.GeoPermissionRequestScreenBinding

class GeoPermissionRequestActivity : BaseShopAppActivity<GeoPermissionRequestScreenBinding>() {

    companion object {
        fun newIntent(context: Context): Intent {
            return Intent(context, GeoPermissionRequestActivity::class.java).apply {
                // If this activity is already in the task, that instance is brought to the front
                // instead of a second copy being stacked.
                flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            }
        }
    }

    override fun initViewBinding(inflater: LayoutInflater) {
        binding = GeoPermissionRequestScreenBinding.inflate(inflater)
    }

    override fun GeoPermissionRequestScreenBinding.setupLayout() {
        // The content draws under a transparent status bar. The close button therefore takes
        // margins equal to the status and navigation bar insets so it stays visible and tappable.
        makeStatusBarTransparent()
        close.run {
            applyInsetter {
                type(statusBars = true, navigationBars = true) {
                    margin()
                }
            }
            onSingleClick {
                // Leaving with the system back button also gives RESULT_CANCELED, since that is
                // the default activity result.
                setResult(RESULT_CANCELED)
                finish()
            }
        }
        confirm.onSingleClick {
            setResult(RESULT_OK)
            finish()
        }
    }
}
