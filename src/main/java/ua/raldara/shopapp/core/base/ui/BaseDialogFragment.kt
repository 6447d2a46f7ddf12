/*
 * Inflates a subclass binding through setBinding and uses its root as the dialog view, with a
 * transparent dialog theme. The binding is cleared in onDestroyView.
 */
package ua.raldara.shopapp.core.base.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import ua.raldara.shopapp.R

abstract class BaseDialogFragment<T : ViewBinding> : DialogFragment() {

    private var _binding: T? = null

    val binding: T
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = setBinding(inflater, container)
        return binding.root
    }

    override fun getTheme(): Int = R.style.TransparentDialogTheme

    open fun show(fragmentManager: FragmentManager) {
        super.show(fragmentManager, "BaseDialogFragment")
    }

    abstract fun setBinding(inflater: LayoutInflater, container: ViewGroup?): T

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }
}
