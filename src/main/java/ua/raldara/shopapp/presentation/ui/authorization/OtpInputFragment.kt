/*
 * Runs the one-time-code entry step of authorization. It shows the masked phone number and counts
 * down a minute before a resend is allowed. It submits the code to the activity-scoped
 * UserAuthorizationViewModel once four characters are typed or an SMS supplies the code. SMS User
 * Consent starts in onCreate: its receiver opens the consent prompt, and onActivityResult passes
 * the message's code through the same text watcher used for typing. Results come back through
 * LiveData observers, and because the view model outlives the fragment, stale values are cleared
 * before or after they are used.
 */
package ua.raldara.shopapp.presentation.ui.authorization

import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.text.parseAsHtml
import androidx.navigation.fragment.findNavController
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.tasks.Task
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import ua.raldara.core.exception.Failure
import ua.raldara.core.extention.failure
import ua.raldara.core.extention.observe
import ua.raldara.shopapp.R
import ua.raldara.shopapp.core.base.ui.BaseShopAppFragment
import ua.raldara.shopapp.core.extensions.gone
import ua.raldara.shopapp.core.extensions.visible
import ua.raldara.shopapp.core.listeners.onSingleClick
import ua.raldara.shopapp.databinding.OtpInputScreenLayoutBinding
import ua.raldara.shopapp.presentation.broadcast.SMSBroadcastReceiver
import ua.raldara.shopapp.presentation.model.ResendCodeModel
import ua.raldara.shopapp.presentation.model.ValidationCodeModel
import ua.raldara.shopapp.presentation.ui.main.MainActivity
import ua.raldara.shopapp.tools.MaskEditTextWatcher
import ua.raldara.shopapp.tools.formatWithMask

class OtpInputFragment : BaseShopAppFragment<OtpInputScreenLayoutBinding>() {

    override fun fragmentAnimation(): FragmentAnimation {
        return FragmentAnimation.X_TRANSLATION
    }

    /**
     * Only one countdown runs at a time, because startCountDown cancels this before replacing it.
     */
    private var timer: CountDownTimer? = null

    private val viewModel: UserAuthorizationViewModel by activityViewModel()

    /**
     * Kept so onDestroy can unregister it; stays null if the consent task never succeeds.
     */
    var broadcastReceiver: SMSBroadcastReceiver? = null
    /**
     * Updated from resend responses and read only when the countdown finishes, to decide whether
     * the resend button is enabled.
     */
    var isCanResendSms: Boolean = true
    var isTimerFinished: Boolean = false
    /**
     * Set by codeHandled so the next text change submits the code whatever its length; the watcher
     * clears it again.
     */
    private var autoCompleteOtp = false

    override fun initViewBinding(inflater: LayoutInflater) {
        binding = OtpInputScreenLayoutBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startSMSListener()
        // The view model is shared with the activity, so a result left from an earlier visit would
        // reach the new observer at once and trigger navigation; clearing it first prevents that.
        viewModel.validateCodeLiveData.value = null
        failure(viewModel.failure, ::processError)
        observe(viewModel.resendPhoneLiveData, ::resendCodeHandled)
        observe(viewModel.validateCodeLiveData, ::validationCodeResponseHandled)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering twice throws IllegalArgumentException, which happens when the receiver's
        // onFailure has already unregistered it.
        try {
            broadcastReceiver?.let {
                requireActivity().unregisterReceiver(it)
            }
        } catch (e: IllegalArgumentException) {
            // receiver was already unregistered
        }
    }

    override fun onResume() {
        super.onResume()
        binding?.etOtp?.apply {
            requestFocus()
            showKeyboard(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts the countdown on every view creation; with isCodeSent false a stored time stamp
        // is kept rather than cleared, but the timer still runs a full minute.
        startCountDown(isCodeSent = false)
        binding?.apply {
            toolbar.setNavigationOnClickListener {
                parentActivity.onBackPressed()
            }
            // The action button stays disabled while it carries the remaining-time text.
            actionBtn.isEnabled = false
        }
        // Strips mask characters from the stored phone and reformats it with the display mask, on
        // a new line under the label.
        viewModel.phone?.also {
            binding?.sentToNumberView?.let { textView ->
                textView.text = String.format(
                    "%s \n%s",
                    getString(R.string.code_sent_to_number_label),
                    MaskEditTextWatcher.clearMask.replace(it, "")
                        .formatWithMask(getString(R.string.default_phone_mask_2))
                )
            }
        }

        binding?.let {
            // Tapping the field after an error clears both the entry and the error so the user can
            // retype.
            it.etOtp.onSingleClick {
                if (it.tilOtp.isErrorEnabled) {
                    it.etOtp.setMaskedText("")
                    it.tilOtp.isErrorEnabled = false
                }
            }
        }

        binding?.apply {
            etOtp.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                    // Fires on the fourth character, so typing 1, 2, 3, 4 submits 1234, or on any
                    // length when the text came from the SMS; clearing the field to empty does not
                    // submit.
                    if (autoCompleteOtp || editable?.length == 4) {
                        autoCompleteOtp = false
                        tilOtp.isErrorEnabled = false
                        confirmCode()
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            })

            binding?.resendCodeBtn?.setOnClickListener {
                sendCode()
            }
        }
    }

    private fun confirmCode() {
        hideKeyboard()
        showProgress()
        // Sends the field's current text; progress stays visible until a validation result or a
        // failure hides it.
        viewModel.validateCode(binding?.etOtp?.text.toString())
    }

    private fun startSMSListener() {
        val client = SmsRetriever.getClient(requireActivity())
        // A null sender lets a message from any number trigger the consent prompt.
        val task: Task<Void> = client.startSmsUserConsent(null)

        task.addOnSuccessListener {
            SMSBroadcastReceiver().also {
                // Receives the consent intent and opens the system prompt; its result returns to
                // onActivityResult under request code 101.
                it.onSuccess = { intent ->
                    if (intent != null) {
                        startActivityForResult(intent, 101)
                    }
                }

                // Unregisters at once on failure, which is why onDestroy tolerates an already
                // unregistered receiver.
                it.onFailure = {
                    requireActivity().unregisterReceiver(it)
                }

                broadcastReceiver = it

                // only Play services may deliver the consent broadcast
                ContextCompat.registerReceiver(
                    requireActivity(),
                    it,
                    IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
                    SmsRetriever.SEND_PERMISSION,
                    null,
                    ContextCompat.RECEIVER_EXPORTED
                )
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            // the code is the last word of the message
            data?.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)?.let {
                // A message ending in the code 1234 yields 1234, which codeHandled writes into the
                // field.
                it.split(" ").last().also {
                    codeHandled(it)
                }
            }
        }
    }

    override fun processError(failure: Failure?) {
        hideKeyboard()
        hideProgress()
        binding?.etOtp?.isEnabled = true
        when (failure) {
            is Failure.ServerErrorWithDescription -> {
                onWrongOtp(failure.message)
                super.processError(failure)
                // Clearing the shared failure value keeps it from being delivered again to a later
                // observer.
                viewModel.failure.value = null
            }

            else -> super.processError(failure)
        }
    }

    override fun showProgress() {
        binding?.progress?.progressLayout?.visible()
    }

    override fun hideProgress() {
        binding?.progress?.progressLayout?.gone()
    }

    private fun resendCodeHandled(model: ResendCodeModel?) {
        // A null model leaves the progress view and the resend flag untouched.
        if (model == null) return
        hideProgress()
        isCanResendSms = model.canShowResend
    }

    private fun validationCodeResponseHandled(model: ValidationCodeModel?) {
        hideProgress()
        if (model != null) {
            if (model.success) {
                // isNew from the earlier phone submission chooses between the registration data
                // input screen and MainActivity, which is started through startActivityClearTop.
                if (viewModel.sendPhoneResponseLiveData.value?.isNew == true) {
                    findNavController().navigate(R.id.action_userSuggestRegistrationFragment_to_userDataInputFragment)
                } else {
                    startActivityClearTop(MainActivity::class.java)
                }
            } else {
                onWrongOtp()
            }
        }
    }

    private fun codeHandled(code: String) {
        autoCompleteOtp = true
        // Setting the text runs the watcher, which sees the flag and submits the code.
        binding?.etOtp?.setText(code)
    }

    private fun sendCode() {
        viewModel.resendCode()
        startCountDown(isCodeSent = true)
    }

    private fun onWrongOtp(text: String? = getString(R.string.wrong_code)) {
        // Re-enables the code field so another code can be entered.
        binding?.etOtp?.isEnabled = true
    }

    private fun startCountDown(isCodeSent: Boolean?) {
        timer?.cancel()
        binding?.actionBtn?.visible()
        binding?.resendCodeBtn?.gone()

        // A resend discards the stored time stamp so the countdown restarts from now.
        if (isCodeSent == true) {
            viewModel.timeStamp = null
        }

        if (viewModel.timeStamp == null) {
            viewModel.timeStamp = System.currentTimeMillis()
        }

        getTourTimeForLiveLeft()?.let {
            timer = object : CountDownTimer(it, SECOND_IN_MILLIS) {
                override fun onTick(millisUntilFinished: Long) {
                    binding?.actionBtn?.apply {
                        // Shows whole seconds left, zero-padded: 9500 ms gives 9, shown as 09, and
                        // 45000 ms gives 45.
                        text = getString(
                            R.string.resend_code_after_string,
                            checkOneSymbol(millisUntilFinished / SECOND_IN_MILLIS)
                        ).parseAsHtml()
                    }
                }

                // Swaps the countdown label for the resend button, which is enabled only if the
                // last resend response allowed it.
                override fun onFinish() {
                    isTimerFinished = true
                    viewModel.timeStamp = null
                    binding?.apply {
                        actionBtn.gone()
                        resendCodeBtn.visible()
                        resendCodeBtn.isEnabled = isCanResendSms
                    }
                }

                private fun checkOneSymbol(number: Long): String {
                    // The built string itself serves as the format pattern, so it passes through
                    // unchanged because it holds only digits.
                    return String.format(if (number < 10) "0$number" else "$number")
                }
            }
            timer?.start()
        }
    }

    // a stored time stamp is consumed and always yields a full minute
    private fun getTourTimeForLiveLeft(): Long? {
        return viewModel.timeStamp?.let {
            viewModel.timeStamp = null
            MINUTE_IN_MILLIS
        }
    }

    private fun cancelTimer() {
        timer?.cancel()
        timer = null
    }

    companion object {
        private const val MINUTE_IN_MILLIS = 60000L
        private const val SECOND_IN_MILLIS = 1000L
    }
}
