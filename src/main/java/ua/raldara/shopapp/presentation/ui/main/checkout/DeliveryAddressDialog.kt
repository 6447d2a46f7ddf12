package ua.raldara.shopapp.presentation.ui.main.checkout

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.widget.TextView

import androidx.fragment.app.viewModels

import ua.raldara.core.extention.observe
import ua.raldara.shopapp.core.base.ui.BaseBottomDialogFragment
import ua.raldara.shopapp.core.listeners.onSingleClick
import ua.raldara.shopapp.data.network.models.search.AddressSearchResponse
import ua.raldara.shopapp.databinding.DeliveryAddressDialogLayoutBinding
import ua.raldara.shopapp.presentation.model.checkout.DeliveryAddressModel
import ua.raldara.shopapp.view.CustomShopEditText

/**
 * Bottom-sheet dialog for entering a delivery address. The street must be picked from search
 * results, and Save hands a freshly built DeliveryAddressModel to deliveryAddressCallback.
 */
class DeliveryAddressDialog(
    var deliveryAddressModel: DeliveryAddressModel = DeliveryAddressModel(),
    val deliveryAddressCallback: (DeliveryAddressModel) -> Unit = {}
) : BaseBottomDialogFragment<DeliveryAddressDialogLayoutBinding>() {

    companion object {
        fun getInstance(
            deliveryAddressModel: DeliveryAddressModel,
            deliveryAddressCallback: (DeliveryAddressModel) -> Unit
        ): DeliveryAddressDialog {
            return DeliveryAddressDialog(deliveryAddressModel, deliveryAddressCallback)
        }
    }

    // Address picked from the search popup. It is non-null only between a popup pick and the next
    // edit of the street text, and it gates the Save button.
    private var selectedAddress: AddressSearchResponse? = null
    // Kept as a field so that a popup pick can detach this watcher and attach it again.
    private var streetTextWatcher: TextWatcher? = null

    private val checkoutViewModel by viewModels<CheckoutViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered in onCreate so that results requested by searchStreet come back here; each
        // emission replaces the popup list.
        observe(checkoutViewModel.addressSearchLiveData) { result: List<AddressSearchResponse>? ->
            processSearchResult(result)
        }
    }

    // A null result is shown as an empty list, not skipped.
    private fun processSearchResult(result: List<AddressSearchResponse>?) {
        binding?.let { binding ->
            binding.streetEt.showListPopupWindow(result.orEmpty().toMutableList(), object : CustomShopEditText.PopupMenuControlInterface<AddressSearchResponse> {
                override fun onPopupItemClick(item: AddressSearchResponse?) {
                    // Swap the text without triggering a new street search
                    streetTextWatcher?.let { binding.streetEt.removeTextChangeListener(it) }
                    item?.label?.let { binding.streetEt.text = it }
                    streetTextWatcher?.let { binding.streetEt.setTextChangeListener(it) }
                    // Assigned after the text is set, so the street afterTextChanged handler,
                    // which nulls selectedAddress, cannot wipe out the pick.
                    selectedAddress = item
                    validateAddress()
                }
            })
        }

    }

    override fun initViewBinding(inflater: LayoutInflater) {
        binding = DeliveryAddressDialogLayoutBinding.inflate(inflater)
    }

    override fun DeliveryAddressDialogLayoutBinding.setupLayout() {
        binding?.let { binding ->
            binding.saveBtn.onSingleClick {
                // The model is built from the current field texts; addressId comes from the picked
                // search result.
                deliveryAddressCallback.invoke(
                    DeliveryAddressModel(
                        street = binding.streetEt.text,
                        house = binding.houseEt.text,
                        room = binding.roomEt.text,
                        comment = binding.commentEt.text,
                        addressId = selectedAddress?.id.orEmpty(),
                    )
                )
                // Called after the callback, so the caller receives the address before the dialog
                // closes.
                dismiss()
            }
            (binding.streetEt.editText as TextView).addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                // Any manual street edit drops the earlier pick, so Save stays disabled until a
                // result is chosen again.
                override fun afterTextChanged(s: Editable?) {
                    selectedAddress = null
                    validateAddress()
                }

            })

            (binding.houseEt.editText as TextView).addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                // The house field is part of the Save rule, so each edit re-checks it.
                override fun afterTextChanged(s: Editable?) {
                    validateAddress()
                }

            })

            (binding.roomEt.editText as TextView).addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    validateAddress()
                }

            })
            binding.roomEt.setOnlyNumbersInputType(true)

            // The returned watcher is stored for the detach and attach around popup picks. Each
            // change closes the stale popup, and only non-blank text starts a new search, whose
            // results reach processSearchResult through the observer.
            streetTextWatcher = binding.streetEt.doAfterTextChangedWithDelay {
                binding.streetEt.dismissPopupWindow()
                if (!it.isNullOrBlank()){
                    checkoutViewModel.searchStreet(it)
                }
            }
        }
    }

    private fun validateAddress() {
        binding?.let {
            // Save needs both a picked address and non-blank house text; room and comment are
            // optional. For example, a picked street with an empty house field leaves Save
            // disabled.
            it.saveBtn.isEnabled = selectedAddress != null && it.houseEt.text.isNotBlank()
        }
    }
}
