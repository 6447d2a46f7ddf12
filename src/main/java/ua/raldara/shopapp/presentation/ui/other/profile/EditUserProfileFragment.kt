/*
 * Screen for editing the signed-in user's profile, which reports its outcome to the host activity.
 * onViewCreated registers view-model observers, wires the inputs and then calls
 * fetchUserProfileData. processUserProfileData fills the fields and installs the save handler.
 * Text watchers keep the save button in step with field validity and the isInitialDataLoaded flag.
 * validateAndSaveProfileData finishes the activity with RESULT_OK or RESULT_CANCELED and an
 * "edit_profile_result" extra, while deleting the account runs through a confirmation dialog and,
 * on success, logout.
 */
package ua.raldara.shopapp.presentation.ui.other.profile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import com.google.android.material.internal.TextWatcherAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel
import ua.raldara.core.extention.failure
import ua.raldara.core.extention.observe
import ua.raldara.shopapp.R
import ua.raldara.shopapp.core.base.ui.BaseShopAppFragment
import ua.raldara.shopapp.core.extensions.capitalizeWord
import ua.raldara.shopapp.core.extensions.doSilentAfterTextChanged
import ua.raldara.shopapp.core.extensions.setNavigationClick
import ua.raldara.shopapp.core.extensions.setupDropDown
import ua.raldara.shopapp.core.listeners.onSingleClick
import ua.raldara.shopapp.databinding.EditUserProfileScreenBinding
import ua.raldara.shopapp.presentation.model.ProfileModel
import ua.raldara.shopapp.presentation.model.registration.crm_customer.UpdateCustomerModel
import ua.raldara.shopapp.presentation.ui.eventDialog.EventBottomDialog
import ua.raldara.shopapp.presentation.ui.main.favorites.ConfirmBottomSheetDialog
import ua.raldara.shopapp.tools.FullscreenProgressDialogDelegate
import ua.raldara.shopapp.tools.FullscreenProgressDialogDelegateImpl
import ua.raldara.shopapp.tools.formatWithMask

class EditUserProfileFragment : BaseShopAppFragment<EditUserProfileScreenBinding>(),
    FullscreenProgressDialogDelegate by FullscreenProgressDialogDelegateImpl() {

    private val viewModel by viewModel<EditUserProfileViewModel>()
    /**
     * Gates the save button until the profile has been shown. It becomes true only at the end of
     * processUserProfileData.
     */
    private var isInitialDataLoaded: Boolean = false

    companion object {
        /**
         * Maximum input lengths passed to the name and email input setup in
         * processUserProfileData.
         */
        const val NAME_MAX_LENGTH = 100
        const val EMAIL_MAX_LENGTH = 320
    }

    override fun initViewBinding(inflater: LayoutInflater) {
        binding = EditUserProfileScreenBinding.inflate(inflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Observers are registered before the fetch at the end of this method.
        failure(viewModel.failure, ::processError)
        observe(viewModel.authProfileData, ::processUserProfileData)
        observe(viewModel.updateProfileStatusData, ::validateAndSaveProfileData)
        viewModel.userAccountDelete.observe(viewLifecycleOwner, ::processAccountDeleted)

        binding?.run {

            screenHeader.setNavigationClick {
                // Back navigation cancels without the "edit_profile_result" extra that
                // validateAndSaveProfileData adds.
                requireActivity().setResult(Activity.RESULT_CANCELED)
                requireActivity().finish()
            }

            // Shared by name, surname and gender, so every edit to them re-evaluates whether save
            // can be enabled.
            val modifiableInputChangesListener: (Editable) -> Unit = {
                updateSaveBtnState()
            }

            nameEt.editText.doSilentAfterTextChanged(modifiableInputChangesListener)
            surnameEt.editText.doSilentAfterTextChanged(modifiableInputChangesListener)
            // Trims the email input in place without re-triggering this watcher
            emailEt.editText.addTextChangedListener(object : TextWatcherAdapter() {
                override fun afterTextChanged(editable: Editable) {
                    // Keeps a reference to this watcher so it can be detached while the text is
                    // rewritten, because replace would otherwise call afterTextChanged again.
                    val listener = this
                    emailEt.editText.run {
                        removeTextChangedListener(listener)
                        editable.replace(0, editable.length, editable.trim())
                        updateSaveBtnState()
                        addTextChangedListener(listener)
                    }
                }
            })

            birthDate.setBirthdayCallback { updateSaveBtnState() }

            // The order of R.array.genders defines the gender ids used by getGenderId and
            // getGenderById.
            genderEt.setupDropDown(getGenders())
            genderEt.editText?.doSilentAfterTextChanged(modifiableInputChangesListener)

            deleteAccount.onSingleClick {
                onDeleteAccount()
            }
        }

        viewModel.fetchUserProfileData()
    }

    private fun getGenders(): List<String> {
        return resources.getStringArray(R.array.genders).toList()
    }

    private fun getGenderId(gender: String): Int {
        // Converts the shown gender text to a 1-based id, so the first array entry maps to 1. Text
        // not in the list, including empty text, yields -1.
        val index = getGenders().indexOf(gender)
        return if (index != -1) index + 1 else index
    }

    /**
     * Inverse of getGenderId: id 1 gives the first entry. An id above the array size, or below 1,
     * throws.
     */
    private fun getGenderById(id: Int) = getGenders()[id - 1]

    override fun showProgress() {
        showProgress(childFragmentManager)
    }

    override fun hideProgress() {
        dismissProgress()
    }

    private fun processUserProfileData(data: ProfileModel?) {
        data?.run {
            // Adds a leading plus when it is missing, so "123" becomes "+123" while "+123" is kept
            // as is.
            val profilePhone = phone.run { if (this.startsWith("+")) this else "+$this" }

            binding?.run {
                nameEt.setNameInputType(NAME_MAX_LENGTH)
                surnameEt.setNameInputType(NAME_MAX_LENGTH)
                emailEt.setEmailInputType(EMAIL_MAX_LENGTH)

                userPhoneValue.text =
                    profilePhone.formatWithMask(getString(R.string.default_phone_mask))
                // Only non-empty values overwrite the inputs, and a gender of 0 is treated as
                // unset.
                if (firstName.isNotEmpty()) nameEt.setText(firstName)
                if (lastName.isNotEmpty()) surnameEt.setText(lastName)
                emailEt.setText(email)
                if (dateOfBirth.isNotBlank()) birthDate.setUserBirthdayUnmodified(dateOfBirth)
                if (gender != 0) genderValue.setText(getGenderById(gender), false)

                // Replaces any earlier listener each time profile data arrives. Save is disabled
                // before the request so it cannot be resent while the response is pending.
                saveBtn.setOnClickListener {
                    if (checkFieldsValidation()) {
                        val genderId = getGenderId(genderEt.editText?.text?.toString().orEmpty())
                        saveBtn.isEnabled = false
                        viewModel.updateProfileData(
                            email = emailEt.text,
                            firstName = nameEt.text,
                            lastName = surnameEt.text,
                            dob = birthDate.getDob().orEmpty(),
                            genderId = genderId,
                        )
                    }
                }
                // Set after the fields are filled, so watchers fired by the setText calls above
                // still see false and keep save disabled.
                isInitialDataLoaded = true
            }
        }
    }

    private fun onDeleteAccount() {
        val confirmDialog = ConfirmBottomSheetDialog(
            titleValue = getString(R.string.delete_account_confirmation_title),
            okTitle = getString(R.string.delete_account_confirmation_button),
        ) {
            deleteAccount()
        }
        confirmDialog.show(childFragmentManager)
    }

    private fun deleteAccount() {
        showProgress()
        viewModel.deleteUserAccount()
    }

    private fun processAccountDeleted(result: Boolean?) {
        // Only a true result logs out; null or false does nothing here.
        result?.takeIf { it }?.run {
            logout()
        }
    }

    private fun logout() {
        handleLogOut()
    }

    /**
     * Handles three outcomes. A null result cancels with false. A result with an eventMessage
     * shows a dialog and cancels with false from its callback. Any other result finishes with
     * RESULT_OK and true.
     */
    private fun validateAndSaveProfileData(
        updateResultData: UpdateCustomerModel?
    ) {
        val resultIntent = Intent()

        updateResultData?.run {
            eventMessage?.run {
                EventBottomDialog.getInstance(title, content) {
                    resultIntent.putExtra("edit_profile_result", false)
                    requireActivity().run {
                        setResult(Activity.RESULT_CANCELED, resultIntent)
                        finish()
                    }
                }.show(childFragmentManager)
            } ?: run {
                resultIntent.putExtra("edit_profile_result", true)
                requireActivity().run {
                    setResult(Activity.RESULT_OK, resultIntent)
                    finish()
                }
            }
        } ?: run {
            resultIntent.putExtra("edit_profile_result", false)
            requireActivity().run {
                setResult(Activity.RESULT_CANCELED, resultIntent)
                finish()
            }
        }
    }

    /**
     * Marks each invalid field with an error, then derives overall validity from blankness and
     * error state and pushes it to the save button.
     */
    private fun checkFieldsValidation(): Boolean {
        binding?.run {
            if (!isEmailFieldValid()) {
                emailEt.setError(getString(R.string.not_correct_email_error_text))
            }
            if (!isPersonFieldValid(nameEt.text)) {
                nameEt.setError(getString(R.string.not_correct_name))
            }
            if (!isPersonFieldValid(surnameEt.text)) {
                surnameEt.setError(getString(R.string.not_correct_surname))
            }
        }

        return isFieldsInValidState().also {
            updateSaveBtnState(it)
        }
    }

    /**
     * Rewrites non-empty text in place as trimmed and passed through capitalizeWord. Empty input
     * is left untouched.
     */
    private fun checkNameInput(editable: Editable) {
        if (editable.isNotEmpty()) {
            val personNameString: String =
                editable.toString().trim().capitalizeWord()
            editable.replace(0, editable.length, personNameString)
        }
    }

    private fun updateSaveBtnState(
        isFieldsValid: Boolean? = null
    ) {
        // The elvis operator binds tighter than &&, so this reads (isFieldsValid ?:
        // isFieldsInValidState()) && isInitialDataLoaded. An explicit true still leaves save
        // disabled before the data loads.
        binding?.saveBtn?.isEnabled =
            isFieldsValid ?: isFieldsInValidState() && isInitialDataLoaded
    }

    private fun isFieldsInValidState(): Boolean {
        // Valid only when all three fields are non-blank and none shows an error.
        return binding?.run {
            nameEt.isNotBlank() && surnameEt.isNotBlank() && emailEt.isNotBlank() && !nameEt.isError() && !surnameEt.isError() && !emailEt.isError()
        } ?: true
    }

    /**
     * Matches the whole email text against the platform email pattern. A missing binding gives
     * empty text, which fails.
     */
    private fun isEmailFieldValid() = Patterns.EMAIL_ADDRESS.matcher(binding?.emailEt?.text.orEmpty()).matches()

    /**
     * Only checks for non-empty text, so a value made of spaces passes.
     */
    private fun isPersonFieldValid(value: String?) = value.isNullOrEmpty().not()
}
