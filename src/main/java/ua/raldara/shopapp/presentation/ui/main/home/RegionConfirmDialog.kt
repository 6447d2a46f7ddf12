/*
 * Shows a bottom sheet asking the user to confirm a region and address from the fragment
 * arguments, optionally with a title and HTML text from a MessageBlockModel. newInstance stores
 * the values in the arguments bundle, and setupLayout reads them back under the same keys. Tapping
 * the address block opens the shops map, and returning from it closes the dialog; the confirm
 * button closes it directly.
 */
package ua.raldara.shopapp.presentation.ui.main.home

import android.os.Build
import android.view.LayoutInflater
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import ua.raldara.shopapp.core.base.ui.BaseBottomDialogFragment
import ua.raldara.shopapp.core.extensions.setTextViewHTML
import ua.raldara.shopapp.core.listeners.onSingleClick
import ua.raldara.shopapp.databinding.RegionConfirmDialogBinding
import ua.raldara.shopapp.presentation.model.screens.MessageBlockModel
import ua.raldara.shopapp.presentation.ui.shops_map.ShopsMapActivity

class RegionConfirmDialog : BaseBottomDialogFragment<RegionConfirmDialogBinding>() {


    override fun initViewBinding(inflater: LayoutInflater) {
        binding = RegionConfirmDialogBinding.inflate(inflater)
    }

    // Closes the dialog once the user returns from the shop selection screen
    private val selectShopLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // The result is ignored, so cancelling the map also dismisses the dialog.
            dismiss()
        }

    override fun RegionConfirmDialogBinding.setupLayout() {
        // Missing keys or absent arguments show as empty text rather than failing.
        val region = arguments?.getString(REGION).orEmpty()
        val address = arguments?.getString(ADDRESS).orEmpty()
        val message = arguments?.let {
            // API 33 added the class-typed getParcelable; older versions need the deprecated
            // untyped call.
            if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelable(MESSAGE_DATA, MessageBlockModel::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<MessageBlockModel>(MESSAGE_DATA)
            }
        }
        // With no message stored, the title and content keep their layout text.
        message?.let {
            title.text = message.title
            content.setTextViewHTML(message.content) {}
        }
        city.text = region
        addressTv.text = address
        confirm.onSingleClick {
            dismiss()
        }
        addressBlock.onSingleClick {
            selectShopLauncher.launch(ShopsMapActivity.getIntent(requireContext()))
        }
    }

    companion object {
        private const val REGION = "region"
        private const val ADDRESS = "address"
        private const val MESSAGE_DATA = "message-data"

        fun newInstance(
            regionName: String,
            address: String,
            messageData: MessageBlockModel?
        ): RegionConfirmDialog {
            val dialog = RegionConfirmDialog()
            dialog.arguments = bundleOf(
                REGION to regionName,
                ADDRESS to address
            )
            // A null messageData is stored as null, which setupLayout treats as no message.
            dialog.arguments?.putParcelable(
                MESSAGE_DATA,
                messageData
            )
            return dialog
        }
    }
}
