/*
 * A base fragment that builds a subclass-supplied ViewBinding, sets up optional shared-axis
 * transitions and status-bar insets, and sends failures to an error dialog stored on the parent
 * activity. The order is fixed: onCreate sets the transitions and notifies the activity,
 * onCreateView calls initViewBinding and then setupLayout, onViewCreated applies insets, and
 * onDestroyView drops the binding. processError works under the activity's errorsFlowLock and
 * reads and replaces the activity's errorDialog field, so that state lives on the activity rather
 * than the fragment. The remaining helpers handle the keyboard, activity results, logout, and
 * opening web pages with a server-generated hash.
 */
package ua.raldara.shopapp.core.base.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.google.android.material.transition.MaterialSharedAxis
import dev.chrisbanes.insetter.applyInsetter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import ua.raldara.core.exception.Failure
import ua.raldara.shopapp.R
import ua.raldara.shopapp.core.base.ui.dialog.ErrorDialog
import ua.raldara.shopapp.data.network.repository.AppDataRepository
import ua.raldara.shopapp.data.storage.AppPreferences
import ua.raldara.shopapp.presentation.ui.webview.WebViewActivity
import javax.inject.Inject

abstract class BaseShopAppFragment<T : ViewBinding> : Fragment() {

    /**
     * The binding is non-null only from initViewBinding until onDestroyView, and subclasses assign
     * it inside initViewBinding. Code that runs after the view is destroyed sees null here.
     */
    var binding: T? = null
        protected set

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * This is first read in onCreate. The cast throws if the host activity is not a
     * BaseShopAppActivity, and requireActivity throws if the fragment is not attached.
     */
    val parentActivity by lazy { requireActivity() as BaseShopAppActivity<*> }
    private val logOutUtil: LogOutUtil by inject()
    private val appPreferences: AppPreferences by inject()
    private val appDataRepository: AppDataRepository by inject()

    /**
     * Subclasses override this with false to skip the status-bar top margin in onViewCreated.
     */
    open val applyTopInsets: Boolean = true

    open fun fragmentAnimation(): FragmentAnimation = FragmentAnimation.NO_ANIMATION

    abstract fun initViewBinding(inflater: LayoutInflater)

    open fun onShopInactive() {

    }

    /**
     * The -1 axis of NO_ANIMATION never reaches MaterialSharedAxis, because onCreate checks for
     * NO_ANIMATION first.
     */
    enum class FragmentAnimation(val axis: Int) {
        NO_ANIMATION(-1),
        X_TRANSLATION(MaterialSharedAxis.X),
        Y_TRANSLATION(MaterialSharedAxis.Y),
        Z_TRANSLATION(MaterialSharedAxis.Z)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Enter and exit share the forward transition, and return and reenter share the backward
        // one, so opening a screen and going back move along the axis in opposite directions.
        if (fragmentAnimation() != FragmentAnimation.NO_ANIMATION) {
            val forwardAxis = MaterialSharedAxis(fragmentAnimation().axis, true)
            val backwardAxis = MaterialSharedAxis(fragmentAnimation().axis, false)
            enterTransition = forwardAxis
            exitTransition = forwardAxis
            returnTransition = backwardAxis
            reenterTransition = backwardAxis
        }

        parentActivity.onFragmentCreate()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // initViewBinding must assign binding. If it doesn't, the binding!! below throws a
        // NullPointerException.
        initViewBinding(inflater)

        binding?.setupLayout()

        return binding!!.root
    }

    /**
     * This runs with the new binding as receiver, before the root is returned, so it comes before
     * onViewCreated.
     */
    open fun T.setupLayout() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (applyTopInsets) {
            binding?.let {
                // The insetter adds the status-bar height as a top margin on the root.
                // requestApplyInsets then asks for a new inset pass so the listener that was just
                // installed gets the current value.
                it.root.applyInsetter {
                    this@applyInsetter.type(statusBars = true) {
                        margin()
                    }
                }
                ViewCompat.requestApplyInsets(it.root)
            }
        }

    }

    override fun onDestroyView() {
        // The binding is cleared before super.onDestroyView, so no reference to the destroyed
        // views remains.
        releaseViewBinding()

        super.onDestroyView()
    }

    private fun releaseViewBinding() {
        binding = null
    }

    open fun onLogoutState() {
    }

    open fun showProgress() {
    }

    open fun hideProgress() {
    }

    /**
     * Progress is hidden before any checks, so even a null failure hides it. Every early return
     * still passes through the finally block, which releases the lock.
     */
    open fun processError(failure: Failure?) {
        hideProgress()

        parentActivity.errorsFlowLock.lock()
        try {
            if (failure == null) return

            when (failure) {
                is Failure.ServerErrorWithDescription -> {
                    // A visible dialog is only replaced by a multisession error it doesn't already show
                    val errorDialog = parentActivity.errorDialog
                    // For example, if a dialog is visible and a 503 arrives, the method returns
                    // and the visible dialog stays. If a 505 arrives and the visible dialog
                    // already shows the multisession body, it also returns. A 505 with any other
                    // visible dialog falls through and replaces it.
                    if (errorDialog != null && errorDialog.isVisible) {
                        if (failure.code == 505) {
                            if (parentActivity.errorDialog?.message?.compareTo(
                                    getString(R.string.multisession_error_body)
                                ) == 0
                            ) {
                                return
                            }
                        } else {
                            return
                        }
                    }

                    parentActivity.errorDialog = when (failure.code) {
                        503 -> {
                            ErrorDialog.getInstance(
                                null,
                                getString(R.string.server_unavilable)
                            )
                        }
                        // Both tapping OK and dismissing the dialog call handleLogOut, so this
                        // dialog cannot be closed without logging out.
                        505 -> {
                            ErrorDialog.getInstance(
                                getString(R.string.attention),
                                getString(R.string.multisession_error_body),
                                onOkClick = { handleLogOut() }
                                )
                                .apply { onDismissCallback { handleLogOut() } }
                        }
                        228 -> {
                            ErrorDialog.getInstance(
                                getString(R.string.no_connection),
                                getString(R.string.check_connection),
                                image = R.drawable.wifi_error
                            )
                        }
                        // Code 999 shows no dialog. It calls onShopInactive and leaves errorDialog
                        // null, so the show step below does nothing.
                        999 -> {
                            this.onShopInactive()
                            null
                        }
                        else -> {
                            // Any other server code shows the failure's own message with no title.
                            ErrorDialog.getInstance(
                                null,
                                failure.message
                            )
                        }
                    }
                }
                is Failure.NetworkConnection -> {
                    parentActivity.errorDialog = ErrorDialog.getInstance(
                        getString(R.string.no_connection),
                        getString(R.string.check_connection),
                        image = R.drawable.wifi_error
                    )
                }
                else -> {
                    // Other failure types clear the stored dialog and nothing is shown.
                    parentActivity.errorDialog = null
                }
            }

            // A null dialog compares as null, not false, so it is never shown. A dialog that is
            // already visible is not shown a second time.
            if (parentActivity.errorDialog?.isVisible == false) {
                parentActivity.errorDialog?.show(childFragmentManager)
            }
        } finally {
            if (parentActivity.errorsFlowLock.isLocked) {
                parentActivity.errorsFlowLock.unlock()
            }
        }
    }

    /**
     * This goes through the dispatcher, so back callbacks registered with the activity still run.
     */
    open fun onBackPressed() {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    fun hideKeyboard() {
        context?.let {
            val inputMethodManager =
                it.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager

            // When the fragment has no view, the token is null, and when there is no context,
            // nothing is called.
            inputMethodManager.hideSoftInputFromWindow(view?.windowToken, 0)
        }
    }

    fun showKeyboard(forView: View) {
        context?.let {
            val inputMethodManager =
                it.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager

            inputMethodManager.showSoftInput(forView, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    protected fun createStartActivityFoResultLauncher(
        onResultNotOk: ((Intent?) -> Unit)? = null,
        onActivityResult: (Intent?) -> Unit
    ): ActivityResultLauncher<Intent> {
        // This registers with registerForActivityResult, so it must be called while the fragment
        // is being created, before it starts. RESULT_OK passes the data to onActivityResult. Every
        // other code, including cancel, goes to onResultNotOk if one was given.
        return registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                onActivityResult.invoke(result.data)
            } else {
                onResultNotOk?.invoke(result.data)
            }
        }
    }

    protected fun handleLogOut() {
        parentActivity.handleLogOut()
    }

    protected fun startActivityClearTop(cls: Class<*>) {
        parentActivity.startActivityClearTop(cls)
    }

    fun handleOnAdventClick(url: String) {
        // A logged-in user gets a hash from the repository. A user without a token opens the plain
        // url directly, with no progress shown.
        if (appPreferences.token.isNullOrBlank().not()) {
            parentActivity.showProgress()
            lifecycleScope.launch(Dispatchers.IO) {
                appDataRepository.generateExternalAppHash("advent_calendar") { hash ->
                    lifecycleScope.launch(Dispatchers.Main) {
                        try {
                            val urlWithToken = if (hash.isNullOrBlank().not()) {
                                "$url/?token=$hash"
                            } else {
                                url
                            }

                            startActivity(
                                WebViewActivity.getIntent(
                                    parentActivity,
                                    title = "",
                                    link = urlWithToken
                                )
                            )
                            // If startActivity throws IllegalStateException because the fragment
                            // is detached, the catch below takes over and this hideProgress call
                            // is not reached.
                            parentActivity.hideProgress()
                        } catch (e: IllegalStateException) {
                            // fragment is no longer attached
                        }
                    }
                }
            }
        } else {
            startActivity(
                WebViewActivity.getIntent(
                    requireActivity(),
                    title = "",
                    link = url
                )
            )
        }
    }

    fun handleOnCashbackLubchikClick(url: String) {
        if (appPreferences.token.isNullOrBlank().not()) {
            parentActivity.showProgress()
            lifecycleScope.launch(Dispatchers.IO) {
                appDataRepository.generateExternalAppHash("cashbackolubchik") { hash ->
                    @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
                    lifecycleScope.launch(Dispatchers.Main) {
                        try {
                            val urlWithToken = if (hash.isNullOrBlank().not()) {
                                // A url that already ends in data= gets the hash appended
                                // directly, so p?data= becomes p?data=abc. Any other url gets
                                // /?data= added, so p becomes p/?data=abc.
                                if (url.endsWith("data="))
                                    "$url$hash"
                                else "$url/?data=$hash"
                            } else {
                                url
                            }

                            // Only the logged-in path asks WebViewActivity for back navigation.
                            // The no-token path below opens the plain url without it.
                            startActivity(
                                WebViewActivity.getIntent(
                                    parentActivity,
                                    title = "",
                                    link = urlWithToken,
                                    withBackNavigation = true
                                )
                            )
                            parentActivity.hideProgress()
                        } catch (e: IllegalStateException) {
                            // fragment is no longer attached
                        }
                    }
                }
            }
        } else {
            startActivity(
                WebViewActivity.getIntent(
                    requireActivity(),
                    title = "",
                    link = url
                )
            )
        }
    }
}
