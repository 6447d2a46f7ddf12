/*
 * The base activity shared by the app's screens. onCreate lets the subclass assign its binding and
 * sets it up. handleFailure hides progress and turns a Failure into at most one ErrorDialog under
 * errorsFlowLock. handleLogOut runs LogOutUtil, then restarts the app from its launcher activity.
 * Showing progress comes from the delegate.
 */
package ua.raldara.shopapp.core.base.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import org.koin.android.ext.android.inject
import ua.raldara.core.exception.Failure
import ua.raldara.shopapp.R
import ua.raldara.shopapp.core.base.ui.dialog.ErrorDialog
import ua.raldara.shopapp.tools.FullscreenProgressDialogDelegate
import ua.raldara.shopapp.tools.FullscreenProgressDialogDelegateImpl
import java.util.concurrent.locks.ReentrantLock

/**
 * Base of the app's activities: the subclass assigns binding in initViewBinding, which becomes the
 * content view; progress, failures and logout are shared with the fragments it hosts.
 */
abstract class BaseShopAppActivity<T : ViewBinding> : AppCompatActivity(),
    FullscreenProgressDialogDelegate by FullscreenProgressDialogDelegateImpl() {

    var binding: T? = null
        /**
         * Only this class and its subclasses assign it, which they do in initViewBinding.
         */
        protected set

    /**
     * The dialog the last failure showed, shared by the fragments so one error dialog is shown at
     * a time; errorsFlowLock serialises the handling that replaces it.
     */
    var errorDialog: ErrorDialog? = null
    val errorsFlowLock = ReentrantLock()

    private val logOutUtil: LogOutUtil by inject()

    /**
     * Must assign binding; it runs inside onCreate, before setContentView.
     */
    abstract fun initViewBinding(inflater: LayoutInflater)

    open fun T.setupLayout() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A subclass that assigns no binding (OnBoardingActivity reads its views by id) still gets
        // its content view from it, so initViewBinding must assign one.
        initViewBinding(layoutInflater)
        // With binding left null, neither setContentView nor setupLayout runs here.
        binding?.let {
            setContentView(it.root)
            it.setupLayout()
        }
    }

    /**
     * Called from every hosted BaseShopAppFragment's onCreate.
     */
    open fun onFragmentCreate() {
    }

    open fun showProgress() {
        showProgress(supportFragmentManager)
    }

    open fun hideProgress() {
        dismissProgress()
    }

    /**
     * The activity's side of BaseShopAppFragment.processError, for screens without fragments and
     * for bottom dialogs.
     */
    open fun handleFailure(failure: Failure?) {
        // Progress is hidden first, even for a failure that ends up showing no dialog.
        hideProgress()

        errorsFlowLock.lock()
        try {
            // While one dialog is on screen, a further failure is dropped rather than stacked; the
            // finally block still releases the lock on this return.
            if (errorDialog?.isVisible == true) return

            // Each branch replaces the reference, so a failure that maps to null leaves
            // errorDialog null.
            errorDialog = when (failure) {
                is Failure.ServerErrorWithDescription -> when (failure.code) {
                    // Code 503 shows only the server-unavailable text, with no title.
                    503 -> ErrorDialog.getInstance(null, getString(R.string.server_unavilable))
                    // As in the fragments, the multisession dialog can't be left without logging out.
                    505 -> ErrorDialog.getInstance(
                        getString(R.string.attention),
                        getString(R.string.multisession_error_body),
                        onOkClick = { handleLogOut() }
                    ).apply { onDismissCallback { handleLogOut() } }
                    // Code 228 gets the same no-connection dialog as NetworkConnection.
                    228 -> ErrorDialog.getInstance(
                        getString(R.string.no_connection),
                        getString(R.string.check_connection),
                        image = R.drawable.wifi_error
                    )
                    // Code 999 shows no dialog.
                    999 -> null
                    else -> ErrorDialog.getInstance(null, failure.message)
                }
                is Failure.NetworkConnection -> ErrorDialog.getInstance(
                    getString(R.string.no_connection),
                    getString(R.string.check_connection),
                    image = R.drawable.wifi_error
                )
                else -> null
            }

            // A null errorDialog gives null, which is not false, so nothing is shown; a newly
            // built dialog is not visible yet, so it is shown.
            if (errorDialog?.isVisible == false) {
                errorDialog?.show(supportFragmentManager)
            }
        } finally {
            // Releases the lock on every path, including the early return above.
            if (errorsFlowLock.isLocked) {
                errorsFlowLock.unlock()
            }
        }
    }

    /**
     * Signs the customer out and restarts the app from its launcher screen, the splash, which
     * routes a guest.
     */
    fun handleLogOut() {
        showProgress()
        // The callback comes back on the main thread after the revokes and the local clearing.
        logOutUtil.logOut {
            hideProgress()
            // This is the launcher activity's component; makeRestartActivityTask starts it as the
            // root of a fresh, cleared task. Without a launch intent, nothing is started.
            packageManager.getLaunchIntentForPackage(packageName)?.component?.let {
                startActivity(Intent.makeRestartActivityTask(it))
            }
            finish()
        }
    }

    protected fun createStartActivityFoResultLauncher(
        onResultNotOk: ((Intent?) -> Unit)? = null,
        onActivityResult: (Intent?) -> Unit
    ): ActivityResultLauncher<Intent> {
        // Like BaseShopAppFragment's: registered before the activity is started; any result other
        // than RESULT_OK, including cancel, goes to onResultNotOk.
        return registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                onActivityResult.invoke(result.data)
            } else {
                // When no onResultNotOk is given, a cancelled or failed result is ignored.
                onResultNotOk?.invoke(result.data)
            }
        }
    }

    fun startActivityClearTop(cls: Class<*>) {
        startActivity(Intent(this, cls).apply {
            // CLEAR_TASK together with NEW_TASK removes every activity of the task, so cls becomes
            // its only one.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        })
        finish()
    }
}
