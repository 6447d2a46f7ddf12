/*
 * Bottom dialog that edits a recipient's details: setupLayout pre-fills the fields from
 * defaultData and watches name, surname and phone so Save is enabled only when all three pass, and
 * Save builds a ProfileModel from the current field text. The phone loses its "+38" for editing
 * and is rebuilt from the phone field's prefixText on save, so the two must match for a round
 * trip. Email is shown but never checked.
 */
package ua.raldara.shopapp.presentation.ui.main.checkout

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater

import ua.raldara.shopapp.core.base.ui.BaseBottomDialogFragment
import ua.raldara.shopapp.core.extensions.setNavigationClick
import ua.raldara.shopapp.core.extensions.visible
import ua.raldara.shopapp.databinding.UserDataInputScreenLayoutBinding
import ua.raldara.shopapp.presentation.model.ProfileModel

/**
 * Collects a recipient's name, surname, phone and optional email and hands the result to
 * onSaveListener, or, recreated by the system without it, to the checkout that holds it;
 * defaultData only pre-fills the fields.
 */
class OtherRecipientDialog(
    private val defaultData: ProfileModel? = null,
    private val onSaveListener: ((ProfileModel)-> Unit)? = null
) : BaseBottomDialogFragment<UserDataInputScreenLayoutBinding>() {

    override fun initViewBinding(inflater: LayoutInflater) {
        binding = UserDataInputScreenLayoutBinding.inflate(layoutInflater)
    }

    override fun UserDataInputScreenLayoutBinding.setupLayout() {
        // setText runs before the watchers are attached, so pre-filling does not trigger
        // checkSaveEnabled; the call at the end of setupLayout covers that.
        defaultData?.run {
            nameEt.setText(firstName)
            surnameEt.setText(lastName)
            emailEt.setText(email)
            etPhone.setText(removePrefixAndCode(phone))
        }

        nameEt.editText.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(p0: Editable?) {
                checkSaveEnabled()
            }
        })
        surnameEt.editText.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(p0: Editable?) {
                checkSaveEnabled()
            }
        })
        etPhone.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(p0: Editable?) {
                checkSaveEnabled()
            }
        })

        // Show the phone input
        tilPhone.visible()

        toolbar.setNavigationClick {
            dismiss()
        }
        saveBtn.setOnClickListener {
            // getProfileModel is read at click time, so it reflects the latest edits; the parent
            // fallback only runs when onSaveListener is null.
            onSaveListener?.invoke(getProfileModel()) ?: (parentFragment as? CheckoutFragment)?.checkoutViewModel?.setOtherRecipient(getProfileModel())
            dismiss()
        }
        checkSaveEnabled()
    }

    private fun checkSaveEnabled(){
        binding?.run {
            // Email is not part of the check, so it may be left empty.
            saveBtn.isEnabled = nameEt.isNotBlank() && surnameEt.isNotBlank() && etPhone.isValidPhone()
        }
    }

    private fun getProfileModel(): ProfileModel {
        return ProfileModel(
            firstName = binding?.nameEt?.text ?: "",
            lastName = binding?.surnameEt?.text ?: "",
            phone = binding?.tilPhone?.prefixText?.run{ "${this}${binding?.etPhone?.clearPhone}" } ?: "",
            email = binding?.emailEt?.text ?: "",
            city = null
        )
    }

    private fun removePrefixAndCode(phone: String): String{
        // Removes every "+38" in the string, e.g. "+380501234567" becomes "0501234567".
        return phone.replace("[+]38".toRegex(), "")
    }

    companion object {
        /**
         * Unlike the constructor, this requires a listener.
         */
        fun getInstance(
            defaultData: ProfileModel? = null,
            onSaveListener: (ProfileModel) -> Unit
        ) = OtherRecipientDialog(defaultData, onSaveListener)
    }
}
