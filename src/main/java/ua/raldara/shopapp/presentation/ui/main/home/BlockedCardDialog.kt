/*
 * Shows a bottom-sheet dialog that tells the user a card is blocked, with a title and a support
 * phone number passed in through the arguments bundle. Inflating the binding fills in the texts
 * and wires two buttons. Each button closes the dialog first. One then opens the phone dialer with
 * that number, and the other opens the problem-report screen.
 */
package ua.raldara.shopapp.presentation.ui.main.home

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import androidx.core.os.bundleOf
import ua.raldara.shopapp.R
import ua.raldara.shopapp.core.base.ui.BaseBottomDialogFragment
import ua.raldara.shopapp.core.extensions.removeSpaces
import ua.raldara.shopapp.core.listeners.onSingleClick
import ua.raldara.shopapp.databinding.BlockedCardDialogBinding
import ua.raldara.shopapp.presentation.ui.other.problem.ReportProblemActivity

class BlockedCardDialog : BaseBottomDialogFragment<BlockedCardDialogBinding>() {

    companion object {
        private const val TITLE = "title"
        private const val PHONE = "phone"

        /**
         * The title and phone go into the arguments bundle so they survive fragment recreation.
         */
        fun newInstance(title: String, phone: String) = BlockedCardDialog().apply {
            arguments = bundleOf(
                TITLE to title,
                PHONE to phone,
            )
        }
    }

    /**
     * The binding is filled in by watchForBlocks, which stores it in the binding property only as
     * its last step.
     */
    override fun initViewBinding(inflater: LayoutInflater) {
        BlockedCardDialogBinding.inflate(inflater)
            .also { watchForBlocks(it) }
    }

    private fun watchForBlocks(binding: BlockedCardDialogBinding) {
        // Support line shown in the message and dialed by the call button
        val phoneNumber = requireArguments().getString(PHONE).takeUnless { it.isNullOrBlank() } ?: "0800 000 000"
        binding.title.text = requireArguments().getString(TITLE)
        binding.content.text = getString(R.string.blocked_card_message, phoneNumber)
        with(binding.call) {
            onSingleClick {
                // Each handler closes the dialog before it leaves for another screen, so the
                // dialog is not left open behind it.
                dismiss()
                // ACTION_DIAL only opens the dialer with the number filled in. The user still has
                // to place the call.
                startActivity(
                    Intent(Intent.ACTION_DIAL).apply {
                        // The number passes through removeSpaces before it is put into the tel:
                        // URI.
                        data = Uri.parse("tel:${phoneNumber.removeSpaces()}")
                    }
                )
            }
        }
        with(binding.message) {
            onSingleClick {
                dismiss()
                startActivity(Intent(requireContext(), ReportProblemActivity::class.java))
            }
        }
        this.binding = binding
    }
}
