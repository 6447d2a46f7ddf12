/*
 * Shows a bottom dialog with a support title, working schedule and phone number. newInstance
 * stores the three strings in the fragment arguments, and setupLayout reads them back. Tapping the
 * number starts a dial to it.
 */
package ua.raldara.shopapp.presentation.ui.promoList

import android.view.LayoutInflater
import androidx.core.os.bundleOf
import ua.raldara.shopapp.core.base.ui.BaseBottomDialogFragment
import ua.raldara.shopapp.core.extensions.setTextViewHTML
import ua.raldara.shopapp.core.listeners.onSingleClick
import ua.raldara.shopapp.databinding.SupportBottomDialogBinding
import ua.raldara.shopapp.tools.startDial

class SupportBottomDialog: BaseBottomDialogFragment<SupportBottomDialogBinding>() {

    companion object{

        private const val SCHEDULE = "schedule"
        private const val PHONE = "phone"
        private const val TITLE = "title"

        /**
         * The values travel in the arguments bundle rather than in fields, so they are still there
         * when the system recreates the fragment.
         */
        fun newInstance(title: String, schedule: String, phone: String) = SupportBottomDialog().apply{
            arguments = bundleOf(
                SCHEDULE to schedule,
                PHONE to phone,
                TITLE to title
            )
        }
    }

    override fun initViewBinding(inflater: LayoutInflater) {
        binding = SupportBottomDialogBinding.inflate(inflater)
    }


    override fun SupportBottomDialogBinding.setupLayout() {
        val schedule = arguments?.getString(SCHEDULE)
        val phone = arguments?.getString(PHONE)
        // A missing title falls back to an empty string, and a missing phone is dialled as an
        // empty string.
        val title = arguments?.getString(TITLE)?: ""

        this.title.setTextViewHTML(title){  }

        this.schedule.setText(schedule)
        phoneNumber.setText(phone)

        phoneNumber.onSingleClick {
            requireContext().startDial(phone?: "")
        }

    }

}
