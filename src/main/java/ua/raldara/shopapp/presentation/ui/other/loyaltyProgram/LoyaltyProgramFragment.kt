/*
 * Shows the signed-in user's bonus balance and points, and opens a web page about bonus
 * conversion. After the view is created, the fragment subscribes to the view model's failure and
 * profile streams, then shows a fullscreen progress dialog. The dialog is dismissed only when
 * non-null profile data arrives. Failures are passed to processError. Header navigation cancels
 * and finishes the host activity.
 */
package ua.raldara.shopapp.presentation.ui.other.loyaltyProgram

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentManager

import org.koin.androidx.viewmodel.ext.android.viewModel

import java.text.DecimalFormat

import ua.raldara.core.extention.failure
import ua.raldara.core.extention.observe
import ua.raldara.shopapp.R
import ua.raldara.shopapp.core.base.ui.BaseShopAppFragment
import ua.raldara.shopapp.core.extensions.setNavigationClick
import ua.raldara.shopapp.core.listeners.onSingleClick
import ua.raldara.shopapp.databinding.LoyaltyProgramScreenBinding
import ua.raldara.shopapp.presentation.model.ProfileModel
import ua.raldara.shopapp.presentation.ui.webview.WebViewActivity
import ua.raldara.shopapp.tools.BonusFormat
import ua.raldara.shopapp.tools.FullscreenProgressDialogDelegate
import ua.raldara.shopapp.tools.FullscreenProgressDialogDelegateImpl
import ua.raldara.shopapp.tools.getFullUrlByKey

class LoyaltyProgramFragment : BaseShopAppFragment<LoyaltyProgramScreenBinding>(),
    FullscreenProgressDialogDelegate by FullscreenProgressDialogDelegateImpl() {

    private val viewModel by viewModel<LoyaltyProgramViewModel>()
    /**
     * One formatter serves both the bonus and the points values.
     */
    private val bonusFormat: DecimalFormat = BonusFormat.defaultUnitsFormat

    override fun initViewBinding(inflater: LayoutInflater) {
        binding = LoyaltyProgramScreenBinding.inflate(inflater)
    }

    override fun LoyaltyProgramScreenBinding.setupLayout() {
        screenHeader.setNavigationClick {
            // The canceled result lets a caller that started the activity for a result tell it was
            // left without action.
            requireActivity().setResult(Activity.RESULT_CANCELED)
            requireActivity().finish()
        }

        bonusConversion.onSingleClick {
            // If bonusCalculationPage is null, the click does nothing; otherwise its urlKey
            // becomes a full URL opened with the loyalty program title.
            viewModel.bonusCalculationPage?.let {
                openWebView(getString(R.string.loyalty_program), getFullUrlByKey(it.urlKey))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewModel) {
            failure(failure, ::processError)
            observe(authProfileData, ::processUserProfileData)
        }
        // This runs after the observers are registered; a failure or null profile leaves the
        // dialog on screen.
        showProgress()
    }

    /**
     * Uses binding?.apply, so nothing is updated when binding is null.
     */
    private fun processUserProfileData(data: ProfileModel?) = binding?.apply {
        data?.let {
            hideProgress()
            // The bonus text is the formatted bonus, a space, then the currency sign resource.
            bonuses.text = "${bonusFormat.format(it.bonus)} ${getString(R.string.currency_sign_uah)}"
            points.text = bonusFormat.format(it.points)
        }
    }

    private fun openWebView(title: String, fullUrl: String) {
        startActivity(
            WebViewActivity.getIntent(
                context = requireContext(),
                title = title,
                link = fullUrl
            )
        )
    }

    // Shows the fullscreen progress dialog in this fragment's child fragment manager
    override fun showProgress() {
        showProgress(childFragmentManager)
    }

    /**
     * Maps the fragment's hide hook onto the delegate's dismissProgress.
     */
    override fun hideProgress() {
        dismissProgress()
    }
}
