/*
 * Shows a list of strings in a bottom dialog, marks one as chosen, and hands the tapped index to a
 * callback before closing. Create it with getInstance, which fills the items, starting index and
 * listener that setupLayout reads. The starting index reaches the adapter through its selected
 * field.
 */
package ua.raldara.shopapp.core.base.ui.dialog

import android.view.LayoutInflater
import ua.raldara.shopapp.core.base.ui.BaseBottomDialogFragment
import ua.raldara.shopapp.databinding.ListDialogScreenBinding

class BottomListDialog : BaseBottomDialogFragment<ListDialogScreenBinding>() {

    private var selectedIndex: Int = 0
    /**
     * Set only by getInstance; a dialog the system recreates has none of these values and closes.
     */
    private lateinit var items: List<String>
    private lateinit var onSelectListener: (Int) -> Unit

    override fun ListDialogScreenBinding.setupLayout() {
        if (!::items.isInitialized) return dismiss()
        // The callback gets the tapped position (for example 2 for the third string), and then the
        // dialog closes.
        list.adapter = SingleSelectAdapter(items) {
            onSelectListener(it)
            dismiss()
        }.apply {
            selected = selectedIndex
        }
    }

    override fun initViewBinding(inflater: LayoutInflater) {
        binding = ListDialogScreenBinding.inflate(inflater, null, false)
    }

    companion object {
        fun getInstance(
            items: List<String>,
            selectedIndex: Int,
            onSelectListener: (Int) -> Unit
        ) = BottomListDialog().apply {
            this.items = items
            this.selectedIndex = selectedIndex
            this.onSelectListener = onSelectListener
        }
    }

}
