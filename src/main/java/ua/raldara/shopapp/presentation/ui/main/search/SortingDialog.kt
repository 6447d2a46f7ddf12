/*
 * Shows sort options as a list in a bottom dialog and passes the chosen option to a caller's
 * callback. getInstance stores the adapter and the callback on the new instance before the layout
 * is set up, and setupLayout then attaches the adapter and wraps its click handler.
 */
package ua.raldara.shopapp.presentation.ui.main.search

import android.view.LayoutInflater
import ua.raldara.shopapp.core.base.ui.BaseBottomDialogFragment
import ua.raldara.shopapp.data.network.models.search_and_filter.FilterOption
import ua.raldara.shopapp.data.network.models.search_and_filter.SortFields
import ua.raldara.shopapp.databinding.SortingDialogLayoutBinding
import ua.raldara.shopapp.presentation.adapters.SortingDialogAdapter

class SortingDialog : BaseBottomDialogFragment<SortingDialogLayoutBinding>() {

    private var sortingDialogAdapter: SortingDialogAdapter? = null
    private var sortOptionClick: ((FilterOption) -> Unit)? = null

    override fun initViewBinding(inflater: LayoutInflater) {
        binding = SortingDialogLayoutBinding.inflate(inflater)
    }

    override fun SortingDialogLayoutBinding.setupLayout() {
        sortingRv.adapter = sortingDialogAdapter
        // This runs only when an adapter exists. The caller's callback fires first and dismiss
        // follows, so a null callback still closes the dialog.
        sortingDialogAdapter?.sortOptionClick = {
            sortOptionClick?.invoke(it)
            dismiss()
        }
    }

    companion object {

        fun getInstance(
            sortingFields: SortFields?,
            selectedOption: String? = null,
            selectedDirection: String? = null,
            sortOptionClick: ((FilterOption) -> Unit)? = null,
        ): SortingDialog =
            SortingDialog().apply {
                // Without sort fields or options the adapter stays null and the list stays empty.
                // A null selectedOption falls back to sortingFields.default.
                this.sortingDialogAdapter = if (sortingFields != null && sortingFields.options != null)
                    SortingDialogAdapter(
                        selectedOption ?: sortingFields.default,
                        selectedDirection,
                        sortingFields.options
                    )
                else
                    null
                this.sortOptionClick = sortOptionClick
            }

    }
}
