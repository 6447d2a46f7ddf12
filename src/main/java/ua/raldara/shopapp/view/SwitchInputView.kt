/*
 * Builds a switch row that, when turned on, reveals an input field with apply and cancel buttons,
 * styled once from the SwitchInputView attributes at construction. Callers set what is shown
 * through setState. Toggling the switch moves the view between the CheckedEmpty and Unchecked
 * states itself, then reports the new value through onSwitchChanged. Private helpers flip
 * visibility of the input, the applied summary, the hint and the buttons. Later calls inside a
 * branch override earlier ones, so their order decides the final layout.
 */
package ua.raldara.shopapp.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import ua.raldara.shopapp.R
import ua.raldara.shopapp.core.extensions.hideKeyboard
import ua.raldara.shopapp.core.extensions.inflater
import ua.raldara.shopapp.core.extensions.showKeyboard
import ua.raldara.shopapp.core.listeners.onSingleClick
import ua.raldara.shopapp.databinding.CheckoutBonusPaymentBinding

class SwitchInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The first access is in initView, called from init, so the layout is inflated and attached to
     * this view during construction.
     */
    private val binding: CheckoutBonusPaymentBinding
            by lazy { CheckoutBonusPaymentBinding.inflate(context.inflater, this, true) }

    var onSwitchChanged: ((Boolean) -> Unit)? = null
    /**
     * When true, apply stays enabled for empty input, both in CheckedEmpty and after text edits;
     * CheckedWithValue ignores it.
     */
    var allowApplyEmpty = false
    /**
     * Kept so that showError can swap the hint text between these two strings.
     */
    private var hint = ""
    private var error = ""

    init {
        initView(attrs)
    }

    private fun initView(attrs: AttributeSet?) {
        val styledAttr =
            context.obtainStyledAttributes(attrs, R.styleable.SwitchInputView, 0, 0)
        with(binding) {
            title.text = styledAttr.getString(R.styleable.SwitchInputView_title)
            styledAttr.getString(R.styleable.SwitchInputView_subtitle).also {
                // The subtitle is hidden when the attribute is missing or empty.
                bonusSubtitle.isVisible = !it.isNullOrEmpty()
                bonusSubtitle.text = it
            }
            applyBonus.text = styledAttr.getString(R.styleable.SwitchInputView_applyButtonTitle)
            cancelBonus.text = styledAttr.getString(R.styleable.SwitchInputView_cancelButtonTitle)
            hint = styledAttr.getString(R.styleable.SwitchInputView_hintTitle) ?: ""
            error = styledAttr.getString(R.styleable.SwitchInputView_errorTitle) ?: ""
            val suffix = styledAttr.getString(R.styleable.SwitchInputView_suffix) ?: ""
            bonusCurrency.text = suffix
            bonusInput.editLayout.suffixText = suffix
            // Falls back to 0 when the attribute is absent.
            bonusInput.editText.inputType = styledAttr.getInt(R.styleable.SwitchInputView_inputType, 0)
            bonusInput.editLayout.placeholderText =
                styledAttr.getString(R.styleable.SwitchInputView_inputPlaceholder) ?: ""
            appliedMessageTitle.setCompoundDrawablesWithIntrinsicBounds(
                styledAttr.getDrawable(R.styleable.SwitchInputView_appliedStartIcon), null, null, null
            )
            appliedMessageTitle.text =
                styledAttr.getString(R.styleable.SwitchInputView_appliedMessageText) ?: ""
            TextViewCompat.setTextAppearance(title, R.style.FontRegular)

            // Recycled only after every attribute has been read, since the array cannot be used
            // after recycle.
            styledAttr.recycle()

            // A checked-change listener fires on programmatic changes too, so setStateChecked from
            // setState re-enters here when the value flips, running the CheckedEmpty or Unchecked
            // setup and onSwitchChanged before the caller's branch continues.
            applyBonusSwitcher.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    setState(SwitchInputState.CheckedEmpty)
                    // Overrides the allowApplyEmpty value just set by CheckedEmpty, so a user
                    // toggle always starts with apply enabled.
                    binding.applyBonus.isEnabled = true
                    binding.bonusInput.editText.requestFocus()
                    binding.bonusInput.editText.showKeyboard()
                } else {
                    setState(SwitchInputState.Unchecked)
                    hideKeyboard()
                }
                onSwitchChanged?.invoke(isChecked)
            }

            bonusInput.editText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    val isEmpty = s.isNullOrEmpty()
                    // For example, empty text with allowApplyEmpty false disables apply, while
                    // "10" enables it.
                    binding.applyBonus.isEnabled = !isEmpty || allowApplyEmpty
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
        }
    }

    fun setOnCancelClick(callback: View.OnClickListener) {
        binding.cancelBonus.onSingleClick {
            // The callback receives the cancel button as the clicked view.
            callback.onClick(binding.cancelBonus)
        }
    }

    fun setOnApplyClick(callback: View.OnClickListener) {
        binding.applyBonus.onSingleClick {
            callback.onClick(binding.applyBonus)
        }
    }

    var checkedLabel: String
        get() = binding.availableBonusValue.text.toString()
        set(value) {
            binding.availableBonusValue.text = value
        }

    var inputValue: String
        get() = binding.bonusInput.text
        set(value) {
            binding.bonusInput.text = value
        }

    val isChecked: Boolean
        get() = binding.applyBonusSwitcher.isChecked

    fun setState(state: SwitchInputState) {
        when (state) {
            SwitchInputState.Unchecked -> {
                setStateChecked(false)
                showApplied(false)
            }

            SwitchInputState.CheckedEmpty -> {
                setStateChecked(true)
                // Restores the input and apply button and hides cancel, undoing a previous
                // CheckedApplied.
                clearApplied()
                showApplied(false)
                // The same rule as the text watcher, applied before any text is typed.
                binding.applyBonus.isEnabled = allowApplyEmpty
            }

            is SwitchInputState.CheckedWithValue -> {
                setStateChecked(true)
                clearApplied()
                // The value goes to the applied label, not the input field, and only a non-empty
                // value enables apply.
                binding.bonusApplied.text = state.value
                binding.applyBonus.isEnabled = state.value.isNotEmpty()
                showApplied(false)
            }
            is SwitchInputState.CheckedApplied -> {
                setStateChecked(true)
                // setApplied already shows the applied container, so showApplied(true) only
                // repeats it.
                setApplied(state.value)
                showApplied(true)
            }
            is SwitchInputState.Error -> {
                setStateChecked(true)
                // Only setStateChecked(false) calls showError(false), so error styling stays
                // through later checked states until the switch is turned off.
                showError(true)
                showApplied(false)
            }
        }
    }

    private fun showError(isError: Boolean) {
        // The hint label shows either the error text or the normal hint, never both.
        binding.bonusHint.text = if (isError) this.error else hint
        val color = ContextCompat.getColor(context,
            if (isError) R.color.system_alert_errors else R.color.gray_900)
        binding.bonusHint.setTextColor(color)
        // The input gets error styling without a message, because the message is shown in
        // bonusHint.
        if (isError) binding.bonusInput.setErrorNoText()
        else binding.bonusInput.setError(null)
    }

    private fun showApplied(isVisible: Boolean) {
        binding.bonusAppliedHintContainer.isVisible = isVisible
    }

    private fun setStateChecked(isChecked: Boolean) {
        binding.applyBonusSwitcher.isChecked = isChecked
        // The input layout and hint are visible exactly when checked.
        binding.bonusInputLayout.isVisible = isChecked
        binding.bonusHint.isVisible = isChecked
        if (!isChecked) {
            showError(false)
        }
    }

    private fun setApplied(value: String) {
        binding.bonusApplied.text = value
        setInputVisible(false)
        binding.cancelBonus.isVisible = true
        binding.applyBonus.isVisible = false
        binding.bonusAppliedHintContainer.isVisible = true
        // The hint is hidden while an applied value is shown.
        binding.bonusHint.isVisible = false
    }

    private fun setInputVisible(isVisible: Boolean) {
        // The applied summary and the input field are mutually exclusive, so one flag drives both.
        binding.bonusAppliedContainer.isVisible = !isVisible
        binding.bonusInput.isVisible = isVisible
    }

    private fun clearApplied() {
        binding.bonusApplied.text = ""
        binding.cancelBonus.isVisible = false
        binding.applyBonus.isVisible = true
        setInputVisible(true)
    }
}
