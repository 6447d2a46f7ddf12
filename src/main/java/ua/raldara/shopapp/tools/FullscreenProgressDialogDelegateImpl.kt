package ua.raldara.shopapp.tools

import androidx.fragment.app.FragmentManager

/**
 * Holds at most one dialog instance at a time under a fixed tag.
 */
class FullscreenProgressDialogDelegateImpl : FullscreenProgressDialogDelegate {

    private companion object {
        private const val TAG = "FullscreenProgressDialogDelegate"
    }

    private var progressDialog: FullScreenProgressDialog? = null
    private var fragmentManager: FragmentManager? = null

    override fun showProgress(fm: FragmentManager) {
        fragmentManager = fm
        if (progressDialog == null) progressDialog = FullScreenProgressDialog()

        progressDialog?.let { dialog ->
            if (!dialog.isAdded && !dialog.isVisible && fm.findFragmentByTag(TAG) == null) {
                val ft = fm.beginTransaction()
                ft.remove(dialog)
                dialog.show(ft, TAG)
            }
        }
    }

    override fun dismissProgress() {
        // Clearing the reference lets the next showProgress create a fresh dialog. A dialog whose
        // show transaction is still pending has no manager yet: its removal is queued after it.
        progressDialog?.let { if (it.isAdded) it.dismissAllowingStateLoss() else fragmentManager?.beginTransaction()?.remove(it)?.commitAllowingStateLoss() }
        progressDialog = null
    }
}
