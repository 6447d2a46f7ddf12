/*
 * Collects a name, surname and email, and sends them through the activity-scoped authorization
 * view model. The save button is enabled only while all three fields are non-blank and none shows
 * an error. On save, the fields are validated, progress is shown and the update is requested. The
 * result arrives through an observed LiveData, which hides progress and, on success, either shows
 * an event dialog first or goes straight to the next screen. Which next screen is used depends on
 * the intent that started the activity.
 */
package ua.raldara.shopapp.presentation.ui.authorization.registration

import android.os.Bundle
import android.text.Editable
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import ua.raldara.core.extention.failure
import ua.raldara.core.extention.observe
import ua.raldara.shopapp.R
import ua.raldara.shopapp.core.base.ui.BaseShopAppFragment
import ua.raldara.shopapp.core.extensions.capitalizeWord
import ua.raldara.shopapp.core.extensions.doSilentAfterTextChanged
import ua.raldara.shopapp.core.extensions.setNavigationClick
import ua.raldara.shopapp.core.listeners.onSingleClick
import ua.raldara.shopapp.databinding.UserDataInputScreenLayoutBinding
import ua.raldara.shopapp.presentation.model.registration.crm_customer.AuthModel
import ua.raldara.shopapp.presentation.ui.authorization.UserAuthorizationActivity
import ua.raldara.shopapp.presentation.ui.authorization.UserAuthorizationViewModel
import ua.raldara.shopapp.presentation.ui.eventDialog.EventBottomDialog
import ua.raldara.shopapp.presentation.ui.main.MainActivity

class UserDataInputFragment :
    BaseShopAppFragment<UserDataInputScreenLayoutBinding>() {

    private val viewModel: UserAuthorizationViewModel by activityViewModel()

    override fun initViewBinding(inflater: LayoutInflater) {
        binding = UserDataInputScreenLayoutBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model outlives this fragment, so the LiveData may still hold an earlier result;
        // clearing it before observing stops a stale success from navigating at once.
        viewModel.userFieldUpdateSuccessfulLiveData.value = null
        failure(viewModel.failure, this::processError)
        observe(viewModel.userFieldUpdateSuccessfulLiveData, this::handleUserUpdate)
        // The callback removes itself before leaving, so it runs only once and does not catch
        // later back presses.
        requireActivity().onBackPressedDispatcher.addCallback {
            this.remove()
            startActivityClearTop(UserAuthorizationActivity::class.java)
        }
    }

    /**
     * Progress is hidden for every emission, including the cleared null value and failed updates,
     * which then return without navigating.
     */
    private fun handleUserUpdate(it: AuthModel?) {
        hideProgress()
        if (it == null) return
        if (it.data?.isSuccess != true) return
        // When the response carries message content, navigation is deferred to the dialog's
        // callback so the message is shown before the screen is left.
        if (it.eventMessage?.content != null) {
            hideKeyboard()
            val dialog = EventBottomDialog.getInstance(
                it.eventMessage.title,
                it.eventMessage.content
            ) { navigateToSuccessScreen() }
            dialog.show(childFragmentManager)
        } else {
            navigateToSuccessScreen()
        }
    }

    private fun navigateToSuccessScreen() {
        // Registration flows open the success screen with a screen-mode argument in the same
        // graph; other launches restart the main activity.
        if (UserAuthorizationActivity.isShowRegistrationSuccess(parentActivity.intent)) {
            findNavController().navigate(R.id.action_userDataInputFragment_to_registrationSuccessfulFragment,
                bundleOf("screen mode key" to "screen mode registration fragment"))
        } else {
            startActivityClearTop(MainActivity::class.java)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            toolbar.setNavigationClick { onBackPressed() }

            nameEt.setNameInputType(100)
            surnameEt.setNameInputType(100)
            emailEt.setEmailInputType(320)

            // Both name fields share this listener, so every edit recomputes whether saving is
            // allowed.
            val afterTextChangedListener: (Editable) -> Unit = {
                updateSaveBtnState()
            }

            nameEt.editText.doSilentAfterTextChanged(afterTextChangedListener)
            surnameEt.editText.doSilentAfterTextChanged(afterTextChangedListener)
            // Email input is trimmed on every change
            emailEt.editText.doSilentAfterTextChanged {
                it.replace(0, it.length, it.trim())
                updateSaveBtnState()
            }
            emailEt.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    // Posting defers the scroll until after the focus change has been handled, so
                    // the email field's current bottom is used.
                    scrollContainer.post {
                        scrollContainer.smoothScrollTo(0, emailEt.bottom)
                    }
                }
            }
            saveBtn.onSingleClick {
                // Errors from validation stay on the fields and keep the button disabled; the
                // request only goes out when every check passed.
                if (checkFieldsValidation()) {
                    showProgress()
                    viewModel.updateUserFields(emailEt.text, nameEt.text, surnameEt.text)

                }

            }
        }

    }

    private fun checkNameInput(editable: Editable?) {
        if (editable.isNullOrEmpty()) return

        val newName = editable.toString().trim().capitalizeWord()
        editable.replace(0, editable.length, newName)
    }

    /**
     * Errors are set on each failing field first, so the state recomputed afterwards already
     * reflects them.
     */
    private fun checkFieldsValidation(): Boolean {
        binding?.apply {
            if (!isEmailFieldValid()) emailEt.error = getString(R.string.not_correct_email_error_text)
            if (!isPersonFieldValid(nameEt.text)) nameEt.error = getString(R.string.not_correct_name)
            if (!isPersonFieldValid(surnameEt.text)) surnameEt.error = getString(R.string.not_correct_surname)
            val isFieldsValid = isFieldsInValidState()
            updateSaveBtnState(isFieldsValid)
            return isFieldsValid
        }
        return true
    }

    private fun updateSaveBtnState(state: Boolean? = null) {
        // An explicit state wins; with null, the fields are re-checked, e.g. an empty surname
        // disables the button.
        binding?.saveBtn?.isEnabled = state ?: isFieldsInValidState()
    }

    private fun isFieldsInValidState(): Boolean = binding?.run {
        nameEt.isNotBlank() &&
                surnameEt.isNotBlank() &&
                emailEt.isNotBlank() &&
                !nameEt.isError() &&
                !surnameEt.isError() &&
                !emailEt.isError()
    } ?: true

    private fun isEmailFieldValid(): Boolean {
        return Patterns.EMAIL_ADDRESS.matcher(binding?.emailEt?.text ?: "").matches()
    }

    /**
     * Only null or empty text is rejected.
     */
    private fun isPersonFieldValid(value: String?): Boolean {
        return !value.isNullOrEmpty()
    }
}
