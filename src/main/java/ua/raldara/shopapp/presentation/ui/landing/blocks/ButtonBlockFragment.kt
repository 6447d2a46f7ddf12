/*
 * Shows a single styled button for a landing block, using the ButtonBlockModel assigned to data;
 * tapping it turns the model's url into a Banner and passes it to handleBannerRedirect.
 */
package ua.raldara.shopapp.presentation.ui.landing.blocks

import android.content.res.ColorStateList
import android.view.Gravity
import android.view.LayoutInflater
import ua.raldara.shopapp.core.base.ui.BaseShopAppFragment
import ua.raldara.shopapp.core.listeners.onSingleClick
import ua.raldara.shopapp.databinding.ButtonBlockFragmentBinding
import ua.raldara.shopapp.presentation.model.landing.ButtonBlockModel
import ua.raldara.shopapp.tools.AdvancedMenuFilterParser
import ua.raldara.shopapp.tools.handleBannerRedirect

class ButtonBlockFragment : BaseShopAppFragment<ButtonBlockFragmentBinding>() {

    var data: ButtonBlockModel? = null

    override fun initViewBinding(inflater: LayoutInflater) {
        binding = ButtonBlockFragmentBinding.inflate(inflater)
    }

    override fun ButtonBlockFragmentBinding.setupLayout() {
        // Without data, nothing is set up and no click listener is attached, so data must be
        // assigned before setupLayout runs.
        val data = data ?: return
        button.text = data.title
        data.backgroundColor?.also { root.setBackgroundColor(it.toColor()) }
        data.buttonColor?.also { button.backgroundTintList = ColorStateList.valueOf(it.toColor()) }
        data.textColor?.also { button.setTextColor(it.toColor()) }

        // A 31-character title is aligned START or CENTER_VERTICAL, while a 30-character title
        // stays CENTER.
        val gravity = if (data.title.length > 30) Gravity.START or Gravity.CENTER_VERTICAL else Gravity.CENTER
        button.gravity = gravity
        button.onSingleClick {
            // A null url is parsed as an empty string.
            val banner = AdvancedMenuFilterParser.createBannerObject(data.url.orEmpty())
            handleBannerRedirect(banner)
        }
    }
}
