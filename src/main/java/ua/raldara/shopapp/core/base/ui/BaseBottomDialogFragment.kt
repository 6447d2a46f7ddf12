/*
 * Hosts a subclass's view binding inside a shared bottom-sheet container layout. onCreate saves
 * the activity's navigation bar colour and sets it to white. onCreateView inflates the container
 * and calls initViewBinding so the subclass can fill binding. onViewCreated then adds that root to
 * the container, expands the sheet once it is shown, and calls setupLayout. On dismiss, the
 * registered callback runs and the saved colour is restored.
 */
package ua.raldara.shopapp.core.base.ui

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ua.raldara.core.exception.Failure
import ua.raldara.shopapp.R
import ua.raldara.shopapp.databinding.DialogBottomSheetDialogBaseBinding

abstract class BaseBottomDialogFragment<T : ViewBinding> : BottomSheetDialogFragment() {

    private lateinit var baseBinding: DialogBottomSheetDialogBaseBinding
    /**
     * Set by subclasses in initViewBinding and reset to null in onDestroyView, so it is null
     * outside the view lifecycle.
     */
    var binding: T? = null

    private var navBarColor: Int? = null
    private var onDismissCallback: () -> Unit = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onDismiss restores this saved value, and its !! relies on onCreate having run first.
        navBarColor = requireActivity().window.navigationBarColor
        requireActivity().window.navigationBarColor = Color.WHITE
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        baseBinding = DialogBottomSheetDialogBaseBinding.inflate(inflater)
        // Subclasses must assign binding here, before onViewCreated adds its root to the
        // container.
        initViewBinding(inflater)
        return baseBinding.root
    }

    open fun handleFailure(failure: Failure?) {
        (requireActivity() as? BaseShopAppActivity<*>)?.handleFailure(failure)
    }

    abstract fun initViewBinding(inflater: LayoutInflater)

    fun updateLayoutHeight() {
        getBehavior().state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Called in onViewCreated with binding as receiver, after its root has been placed in the
     * container.
     */
    open fun T.setupLayout() {}

    protected fun setTopMargin(topMargin: Int) {
        // Before onCreateView the container is not inflated, so an early call changes nothing.
        if (::baseBinding.isInitialized) {
            baseBinding.root.let {
                (it.layoutParams as FrameLayout.LayoutParams).apply {
                    this.topMargin = topMargin
                    // Reassigning the edited params makes the view apply the new margin.
                    it.layoutParams = this
                }
            }
        }
    }

    override fun onDestroyView() {
        // The subclass binding is dropped before the fragment's view is torn down, so it does not
        // outlive the view.
        releaseViewBinding()
        super.onDestroyView()
    }

    override fun getTheme(): Int = R.style.TransparentBottomSheetDialogTheme

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissCallback()
        requireActivity().window.navigationBarColor = navBarColor!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        baseBinding.flDialogContainer.addView(binding?.root)
        // The sheet view exists only once the dialog is shown, so the full-height setup waits for
        // the show event.
        dialog?.setOnShowListener {
            setupFullHeight(it as BottomSheetDialog)
        }
        binding?.let { it.setupLayout() }
    }

    /**
     * Registration goes through registerForActivityResult, so call this during initialization,
     * such as in a property initializer or onCreate, not in response to a click.
     */
    protected fun createStartActivityForResultLauncher(
        onResultNotOk: ((Intent?) -> Unit)? = null,
        onActivityResult: (Intent?) -> Unit
    ): ActivityResultLauncher<Intent> {
        val startForResult =
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { result: ActivityResult ->
                if (result.resultCode == Activity.RESULT_OK) {
                    onActivityResult(result.data)
                } else {
                    onResultNotOk?.invoke(result.data)
                }
            }
        return startForResult
    }

    private fun releaseViewBinding() {
        binding = null
    }

    fun onDismissCallback(callback: () -> Unit) {
        onDismissCallback = callback
    }

    private fun getBehavior(): BottomSheetBehavior<View> {
        // The fragment's root is placed inside the sheet view, so its parent is the view that
        // carries the behavior.
        return BottomSheetBehavior.from(requireView().parent as View)
    }

    open fun show(fragmentManager: FragmentManager) {
        super.show(fragmentManager, "BaseBottomDialogFragment")
    }

    private fun setupFullHeight(bottomSheetDialog: BottomSheetDialog) {
        val bottomSheet =
            bottomSheetDialog.findViewById<FrameLayout>(
                com.google.android.material.R.id.design_bottom_sheet
            )!!
        val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(bottomSheet)
        // With fit-to-contents, the expanded sheet is as tall as its content, not the full screen.
        behavior.isFitToContents = true
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        /** skip the collapsed state when the sheet is hidden */
        behavior.skipCollapsed = true
    }
}
