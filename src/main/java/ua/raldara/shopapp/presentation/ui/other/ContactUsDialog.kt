/*
 * Shows a bottom dialog with a store's social links, phone number and working hours, all read from
 * the StoreContactInfo passed to newInstance. setupLayout fills the social list and routes each
 * tap to handleSocialLink, which opens Telegram, Viber or a browser depending on the link type.
 * Tapping the phone number opens the dialer with that number. The contact info has to be set
 * before the layout is built, or the dialog closes at once.
 */
package ua.raldara.shopapp.presentation.ui.other

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import ua.raldara.shopapp.R
import ua.raldara.shopapp.core.base.ui.BaseBottomDialogFragment
import ua.raldara.shopapp.core.extensions.removeSpaces
import ua.raldara.shopapp.data.network.models.store.StoreContactInfo
import ua.raldara.shopapp.data.network.models.store.StoreSocialLinkData
import ua.raldara.shopapp.databinding.OtherContactUsDialogBinding
import ua.raldara.shopapp.presentation.adapters.ContactSocialAdapter
import ua.raldara.shopapp.tools.startBrowser
import ua.raldara.shopapp.tools.startTelegram
import ua.raldara.shopapp.tools.startViber
import ua.raldara.shopapp.tools.decorator.VerticalMarginItemDecoration

class ContactUsDialog : BaseBottomDialogFragment<OtherContactUsDialogBinding>() {

    /**
     * Set only through newInstance; a dialog built another way, as the system recreates it, closes.
     */
    private lateinit var storeContactInfo: StoreContactInfo

    override fun initViewBinding(inflater: LayoutInflater) {
        binding = OtherContactUsDialogBinding.inflate(inflater)
    }

    override fun OtherContactUsDialogBinding.setupLayout() {
        // Returning here skips every binding below, so no view is read from or filled with the
        // unset field; dismiss returns Unit, so it can serve as the return value.
        if (!::storeContactInfo.isInitialized) return dismiss()
        val socialData = storeContactInfo.contactInfoList

        // The adapter owns the list from the store info and calls back with the tapped entry.
        socialBlock.adapter = ContactSocialAdapter(socialData) {
            handleSocialLink(it)
        }

        val marginDecoration =
            VerticalMarginItemDecoration(resources.getDimension(R.dimen.normal_8dp))
        socialBlock.addItemDecoration(marginDecoration)

        contactPhone.text = storeContactInfo.workTimeData.storePhone
        contactPhone.setOnClickListener {
            val phoneIntent = Intent(Intent.ACTION_DIAL)
            // removeSpaces is applied to the shown number before it goes into the tel: URI, while
            // the label on the line above keeps the number exactly as received.
            val phoneUri = Uri.parse("tel:${storeContactInfo.workTimeData.storePhone.removeSpaces()}")
            phoneIntent.data = phoneUri
            // A device without a dialer, such as a tablet, only shows the number.
            try {
                startActivity(phoneIntent)
            } catch (e: ActivityNotFoundException) {
            }
        }
        workingHours.text = storeContactInfo.workTimeData.workHours
    }

    /**
     * The type names "telegram" and "viber" use their own helpers, and any other type opens the
     * url in a browser. If the chosen helper throws ActivityNotFoundException, for example when
     * the app is missing, the same url opens in a browser instead.
     */
    private fun handleSocialLink(socialData: StoreSocialLinkData) {
        try {
            when (socialData.typeName) {
                "telegram" -> startTelegram(requireContext(), socialData.url)
                "viber" -> startViber(requireContext(), socialData.url)
                else -> startBrowser(requireContext(), socialData.url)
            }
        } catch (e: ActivityNotFoundException) {
            startBrowser(requireContext(), socialData.url)
        }
    }

    companion object {
        /**
         * The info is stored on the new instance before the caller shows it, so setupLayout finds
         * it set.
         */
        fun newInstance(storeContactInfo: StoreContactInfo): ContactUsDialog {
            val dialog = ContactUsDialog()
            dialog.storeContactInfo = storeContactInfo
            return dialog
        }
    }

}
