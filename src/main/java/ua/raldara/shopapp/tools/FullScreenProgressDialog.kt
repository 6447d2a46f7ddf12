/*
 * A DialogFragment that covers the screen with a progress layout in the FullScreenDialog theme.
 * Its show override guards against adding it again, so repeated calls show it only once.
 */
package ua.raldara.shopapp.tools

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import ua.raldara.shopapp.R
import ua.raldara.shopapp.core.extensions.visible

class FullScreenProgressDialog : DialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View? {

        // A transparent window background means only the inflated layout is drawn.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val view = inflater.inflate(R.layout.full_screen_progress_layout, container, false)
        view.findViewById<View>(R.id.progressLayout).visible()
        return view
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // Show only once; errors while the state is already saved are ignored
            if (!isAdded && !isVisible && manager.findFragmentByTag(tag) == null) {
                val ft = manager.beginTransaction()
                // The removal is part of the same transaction as the add, and super.show commits
                // both.
                ft.remove(this)
                super.show(ft, tag)
            }
        } catch (e: Exception) {
        }
    }

    override fun getTheme(): Int {
        return R.style.FullScreenDialog
    }
}
