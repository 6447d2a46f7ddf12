/*
 * Shows a bottom-sheet dialog with an offline-shop message: a title, HTML-formatted content and a
 * confirm button that closes it. The message is set by newInstance and read when the layout is set
 * up.
 */
package ua.raldara.shopapp.presentation.ui.main

import android.view.LayoutInflater
import androidx.core.text.HtmlCompat
import ua.raldara.shopapp.core.base.ui.BaseBottomDialogFragment
import ua.raldara.shopapp.core.listeners.onSingleClick
import ua.raldara.shopapp.databinding.OfflineShopHintDialogBinding
import ua.raldara.shopapp.presentation.model.screens.MessageBlockModel

class OfflineShopHintDialog : BaseBottomDialogFragment<OfflineShopHintDialogBinding>() {

    companion object {
        fun newInstance(offlineMessage: MessageBlockModel?) = OfflineShopHintDialog().apply {
            this.offlineMessage = offlineMessage
        }
    }

    /**
     * When null, both title and content are set to null text and so show empty.
     */
    private var offlineMessage: MessageBlockModel? = null

    override fun initViewBinding(inflater: LayoutInflater) {
        binding = OfflineShopHintDialogBinding.inflate(inflater)
    }

    override fun OfflineShopHintDialogBinding.setupLayout() {
        title.text = offlineMessage?.title
        // Legacy mode parses the HTML; the null image getter and tag handler mean no custom
        // handling of images or unknown tags.
        content.text =
            offlineMessage?.content?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY, null, null) }

        confirm.onSingleClick { dismiss() }
    }
}
