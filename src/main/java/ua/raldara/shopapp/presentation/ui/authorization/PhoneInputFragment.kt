/*
 * Runs the phone-number step of authorization: the send button is enabled only while the entered
 * phone passes validation, two phrases of the agreement text become links to a web view, and the
 * number goes out through the view model. Results come back on two channels: failures go to
 * processError and responses go to phoneSendSuccessful, which opens the OTP screen. While a
 * request is in flight the progress overlay shows and the button stays disabled.
 */
package ua.raldara.shopapp.presentation.ui.authorization

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.widget.doAfterTextChanged
import androidx.navigation.fragment.findNavController
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import ua.raldara.core.exception.Failure
import ua.raldara.core.extention.failure
import ua.raldara.shopapp.R
import ua.raldara.shopapp.core.base.ui.BaseShopAppFragment
import ua.raldara.shopapp.core.extensions.gone
import ua.raldara.shopapp.core.extensions.visible
import ua.raldara.shopapp.core.listeners.onSingleClick
import ua.raldara.shopapp.databinding.PhoneInputScreenLayoutBinding
import ua.raldara.shopapp.presentation.model.IsNewUserWithHashModel
import ua.raldara.shopapp.tools.getFullUrlByKey

class PhoneInputFragment : BaseShopAppFragment<PhoneInputScreenLayoutBinding>() {
    override fun fragmentAnimation() = FragmentAnimation.X_TRANSLATION

    /**
     * Taken from the activity's scope, so this instance outlives the fragment and is shared with
     * other fragments of that activity.
     */
    private val viewModel: UserAuthorizationViewModel by activityViewModel()
    private var isClickEnable = true

    override fun initViewBinding(inflater: LayoutInflater) {
        binding = PhoneInputScreenLayoutBinding.inflate(inflater)
    }

    /**
     * Runs on every return to this screen, not just the first time, so the field regains focus and
     * the keyboard reopens.
     */
    override fun onResume() {
        super.onResume()
        isClickEnable = true
        binding?.etPhone?.apply {
            requestFocus()
            showKeyboard(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.clearListeners()
        failure(viewModel.failure, ::processError)
        viewModel.sendPhoneResponseLiveData.observe(viewLifecycleOwner) { response: IsNewUserWithHashModel? -> phoneSendSuccessful(response) }

        binding?.let { inputBinding ->
            inputBinding.etPhone?.doAfterTextChanged {
                // Rechecked on every edit: a valid number enables the button and hides the length
                // hint, and an invalid one does the reverse.
                inputBinding.authorizationBtn.isEnabled = inputBinding.etPhone.isValidPhone()
                inputBinding.phoneLengthHint.isInvisible = inputBinding.etPhone.isValidPhone()
            }

            // Opens the confidentiality entry's URL in the web view; if the view model has no such
            // entry, the tap does nothing.
            val privacyUrl = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    viewModel.confidentialityLiveData?.let {
                        findNavController().navigate(
                            PhoneInputFragmentDirections.showWebView(
                                title = getString(R.string.confidencial),
                                content = null,
                                url = getFullUrlByKey(it.urlKey)
                            )
                        )
                    }
                }

                // Keeps the base link styling but drops the underline.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                }
            }

            val offertUrl = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    viewModel.offerLiveData?.let {
                        findNavController().navigate(
                            PhoneInputFragmentDirections.showWebView(
                                title = getString(R.string.public_offert),
                                content = null,
                                url = getFullUrlByKey(it.urlKey)
                            )
                        )
                    }
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                }
            }

            val string = getString(R.string.rules_agreement)
            // Each phrase is found with indexOf, so its span covers only the first occurrence. For
            // example, the text "Accept the Terms" with the phrase "Terms" gives start 11 and end
            // 11 + 5 = 16, with the end exclusive.
            val privacyPolicyStart = string.indexOf(getString(R.string.rules_agreement_linkify_string))
            val offertUrlStart2 = string.indexOf(getString(R.string.rules_agreement_offert_linkify_string))
            val spannable = SpannableString(string)
            // Each phrase gets a click span and a black colour span over the same range.
            // EXCLUSIVE_EXCLUSIVE stops either span from growing when text is inserted at its
            // edges.
            spannable.setSpan(privacyUrl, privacyPolicyStart, privacyPolicyStart + getString(R.string.rules_agreement_linkify_string).length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(requireActivity(), R.color.black)),
                privacyPolicyStart,
                privacyPolicyStart + getString(R.string.rules_agreement_linkify_string).length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannable.setSpan(
                offertUrl,
                offertUrlStart2,
                offertUrlStart2 + getString(R.string.rules_agreement_offert_linkify_string).length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannable.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(requireActivity(), R.color.black)),
                offertUrlStart2,
                offertUrlStart2 + getString(R.string.rules_agreement_offert_linkify_string).length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // Without LinkMovementMethod, the TextView would not pass taps on to the
            // ClickableSpans.
            inputBinding.conditionsText.movementMethod = LinkMovementMethod()
            inputBinding.conditionsText.text = spannable

            inputBinding.authorizationBtn.onSingleClick {
                sendRequest()
            }
            inputBinding.etPhone.requestFocusFromTouch()
            showKeyboard(inputBinding.etPhone)
        }
    }

    /**
     * Progress and keyboard are hidden on every call. A null failure stops there and leaves the
     * button as it is; a real failure re-enables the button before the base handling runs.
     */
    override fun processError(failure: Failure?) {
        hideProgress()
        hideKeyboard()
        failure ?: return
        binding?.authorizationBtn?.isEnabled = true
        super.processError(failure)
    }

    override fun showProgress() {
        binding?.progress?.progressLayout?.visible()
    }

    override fun hideProgress() {
        binding?.progress?.progressLayout?.gone()
    }

    /**
     * The button is disabled right after the send, so further taps cannot start more requests.
     * Only processError re-enables it.
     */
    private fun sendRequest() = binding?.apply {
        hideKeyboard()
        showProgress()
        val phone = etPhone.clearPhone
        // The cleaned number is prefixed with "+38"; for example, a cleaned value of 501234567 is
        // sent as +38501234567.
        viewModel.sendPhone("+38" + phone)
        authorizationBtn.isEnabled = false
        // Clears the earlier failure and the field's error state so that a stale error does not
        // linger while the new request runs.
        viewModel.failure.value = null
        tilPhone.isErrorEnabled = false
    }

    /**
     * A null response is ignored and leaves the progress overlay as it was; a non-null response
     * hides it and navigates to the OTP screen.
     */
    private fun phoneSendSuccessful(response: IsNewUserWithHashModel?) {
        response ?: return
        hideProgress()
        val action = PhoneInputFragmentDirections.actionPhoneInputFragmentToOtpInputFragment()
        findNavController().navigate(action)
    }
}
