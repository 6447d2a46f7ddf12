/*
 * Lets the user type a problem description and send it through ReportProblemViewModel, then reacts
 * to the outcome. onCreate wires the input listeners and the send click, then observes the view
 * model's failure and result streams. A true result shows a toast and closes the screen. A false
 * result opens an error dialog, and a failure hides the keyboard before the base handling runs.
 */
package ua.raldara.shopapp.presentation.ui.other.problem

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import ua.raldara.core.exception.Failure
import ua.raldara.core.extention.failure
import ua.raldara.core.extention.observe
import ua.raldara.shopapp.R
import ua.raldara.shopapp.core.base.ui.BaseShopAppActivity
import ua.raldara.shopapp.core.base.ui.dialog.ErrorDialog
import ua.raldara.shopapp.core.extensions.hideKeyboard
import ua.raldara.shopapp.core.listeners.onSingleClick
import ua.raldara.shopapp.databinding.ReportProblemScreenBinding
import ua.raldara.shopapp.tools.customToast

class ReportProblemActivity : BaseShopAppActivity<ReportProblemScreenBinding>() {

	private val viewModel: ReportProblemViewModel by viewModels()

	override fun initViewBinding(inflater: LayoutInflater) {
		binding = ReportProblemScreenBinding.inflate(inflater)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		binding?.let { binding ->
			binding.toolbar.setNavigationOnClickListener { finish() }
			// The box outline switches between gray_212_color while the field has focus and
			// gray_e5e_color when it loses it.
			binding.inputField.setOnFocusChangeListener { _, hasFocus ->
				binding.problem.setBoxStrokeColor(
						ContextCompat.getColor(
								this,
								if (hasFocus) R.color.gray_212_color else R.color.gray_e5e_color
						)
				)
			}
			// Focus is requested after the focus listener is attached, so the focused outline
			// colour is applied when the screen opens.
			binding.inputField.requestFocus()
			binding.inputField.addTextChangedListener(object : TextWatcher {
				override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

				}

				override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

				override fun afterTextChanged(s: Editable) {
					// Sending is enabled only when the text has a non-whitespace character, so
					// input like "   " keeps the button disabled.
					binding.sendButton.isEnabled = !binding.inputField.text.isNullOrBlank()
				}
			})
			binding.sendButton.onSingleClick {
				viewModel.sendReport(binding.inputField.text.toString())
			}
		}

		failure(viewModel.failure, ::handleFailure)
		observe(viewModel.result, ::handleResult)
	}

	/**
	 * Hides the keyboard first so it does not stay over whatever the base handling shows.
	 */
	override fun handleFailure(failure: Failure?) {
		binding?.problem?.hideKeyboard()
		super.handleFailure(failure)
	}

	private fun handleResult(isSuccess: Boolean?) {
		// A null value carries no outcome, so it is ignored.
		if (isSuccess == null) return

		if (isSuccess) {
			binding?.root?.customToast(R.string.report_message_sent)?.show()
			finish()
		} else {
			val dialog = ErrorDialog.getInstance()
			dialog.show(supportFragmentManager)
		}
	}
}
