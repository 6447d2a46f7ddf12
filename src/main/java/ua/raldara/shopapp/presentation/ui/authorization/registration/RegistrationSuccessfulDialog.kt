/*
 * Bottom dialog that places RegistrationSuccessfulFragment into its registrationFragment container
 * and hands it the dialog's own arguments, so the screen mode chosen by whoever opens the dialog
 * decides which buttons the embedded screen shows.
 */
package ua.raldara.shopapp.presentation.ui.authorization.registration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import ua.raldara.shopapp.R
import ua.raldara.shopapp.core.base.ui.BaseBottomDialogFragment
import ua.raldara.shopapp.databinding.RegistrationSuccessfulDialogLayoutBinding

class RegistrationSuccessfulDialog : BaseBottomDialogFragment<RegistrationSuccessfulDialogLayoutBinding>() {

    override fun initViewBinding(inflater: LayoutInflater) {
        binding = RegistrationSuccessfulDialogLayoutBinding.inflate(inflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A dialog opened without arguments gives the child a null mode, so every button stays
        // hidden.
        childFragmentManager.beginTransaction()
            .add(R.id.registrationFragment, RegistrationSuccessfulFragment().apply { arguments = this@RegistrationSuccessfulDialog.arguments })
            .commit()
    }
}
