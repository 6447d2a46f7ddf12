/*
 * Runs the account tab of the main screen. It switches between a guest layout and a signed-in
 * layout based on the token from a view model scoped to the nav_graph_other graph, and it fills
 * the profile, bonus, contact and selected-shop blocks. Other screens are opened through
 * activity-result launchers for login, profile edit or delete, shop selection and orders. Each
 * launcher's handler either updates views directly or asks the view model to refetch, and the
 * observers registered in onViewCreated then redraw the views. All view access goes through the
 * nullable binding, so updates that arrive without a view are skipped.
 */
package ua.raldara.shopapp.presentation.ui.other

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.navigation.navGraphViewModels
import com.google.android.material.snackbar.Snackbar
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.text.DecimalFormat
import ua.raldara.core.extention.failure
import ua.raldara.core.extention.observe
import ua.raldara.shopapp.R
import ua.raldara.shopapp.core.base.ui.BaseShopAppFragment
import ua.raldara.shopapp.core.extensions.gone
import ua.raldara.shopapp.core.extensions.setSystemBarAppearance
import ua.raldara.shopapp.core.extensions.visible
import ua.raldara.shopapp.core.listeners.onSingleClick
import ua.raldara.shopapp.data.network.models.store.StoreContactInfo
import ua.raldara.shopapp.databinding.OtherUserDataScreenLayoutBinding
import ua.raldara.shopapp.presentation.model.ProfileModel
import ua.raldara.shopapp.presentation.model.shop.SelectedShopInfoModel
import ua.raldara.shopapp.presentation.ui.authorization.GuestAuthorizationDialog
import ua.raldara.shopapp.presentation.ui.authorization.UserAuthorizationActivity
import ua.raldara.shopapp.presentation.ui.main.BottomNavigational
import ua.raldara.shopapp.presentation.ui.main.MainActivity
import ua.raldara.shopapp.presentation.ui.main.favorites.ConfirmBottomSheetDialog
import ua.raldara.shopapp.presentation.ui.main.favorites.FavoritesActivity
import ua.raldara.shopapp.presentation.ui.other.language.LanguageSelectionActivity
import ua.raldara.shopapp.presentation.ui.other.loyaltyProgram.LoyaltyProgramActivity
import ua.raldara.shopapp.presentation.ui.other.myreviews.MyReviewsActivity
import ua.raldara.shopapp.presentation.ui.other.orders.UserOrdersActivity
import ua.raldara.shopapp.presentation.ui.other.problem.ReportProblemActivity
import ua.raldara.shopapp.presentation.ui.other.profile.EditUserProfileActivity
import ua.raldara.shopapp.presentation.ui.other.profile.EditUserProfileViewModel
import ua.raldara.shopapp.presentation.ui.shops_map.ShopsMapActivity
import ua.raldara.shopapp.presentation.ui.webview.WebViewActivity
import ua.raldara.shopapp.tools.BonusFormat
import ua.raldara.shopapp.tools.customSnackBar
import ua.raldara.shopapp.tools.navigationBarHeight
import ua.raldara.shopapp.tools.getFullUrlByKey
import ua.raldara.shopapp.tools.hasNavigationBar

class OtherUserDataFragment : BaseShopAppFragment<OtherUserDataScreenLayoutBinding>() {

    /**
     * navGraphViewModels shares this instance with every destination of nav_graph_other while that
     * graph is on the back stack, so cached shop and page data outlive this fragment's view.
     */
    private val viewModel: OtherUserDataViewModel by navGraphViewModels(R.id.nav_graph_other)
    private val editUserProfileViewModel: EditUserProfileViewModel by viewModel()
    /**
     * Assigned in onAttach; launching it before attach would throw
     * UninitializedPropertyAccessException.
     */
    lateinit var loginLauncher: ActivityResultLauncher<Intent>
    /**
     * Only a RESULT_OK result triggers a refresh; backing out of the map leaves the shown shop
     * unchanged.
     */
    private val selectShopLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == RESULT_OK) {
            handleShopSelected(it.data)
        }
    }
    /**
     * Assigned in onAttach like loginLauncher; editProfile must not run before that.
     */
    private lateinit var editProfileLauncher: ActivityResultLauncher<Intent>
    private val userOrdersLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { this.handleUserOrdersResult(it) }

    /**
     * One shared formatter keeps the bonus amount and the points count rendered the same way.
     */
    private val bonusFormat: DecimalFormat = BonusFormat.defaultUnitsFormat

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fetching in onCreate rather than onViewCreated runs once per fragment instance, not
        // again each time the view is rebuilt from the back stack.
        viewModel.fetchUserProfileData()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // registerForActivityResult must be called before the fragment is created, which onAttach
        // satisfies.
        loginLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result != null && result.resultCode == RESULT_OK) {
                // Views switch to the signed-in state at once; checkUserAuthState then re-emits
                // the token so processAuthData wires the signed-in listeners.
                binding?.guestLayout?.root?.gone()
                binding?.userProfileInfoBlock?.visible()
                viewModel.checkUserAuthState()
                (parentActivity as MainActivity).refreshCart()
            }
        }
        editProfileLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result != null && result.resultCode == RESULT_OK) {
                // Both flags default to false, so an OK result carrying neither does nothing. The
                // edit flag is checked first, so if both are true only the edit is handled.
                val editResult = result.data?.getBooleanExtra("edit_profile_result", false)
                val deleteResult = result.data?.getBooleanExtra("delete_profile_result", false)
                if (editResult == true) {
                    processProfileEditResult(withSuccess = true)
                } else if (deleteResult == true) {
                    processProfileDeleteResult(withSuccess = true)
                }
            } else {
                // Any non-OK result, such as the user backing out, goes here and shows nothing,
                // because processProfileEditResult ignores false.
                processProfileEditResult(withSuccess = false)
            }
        }
    }

    override fun initViewBinding(inflater: LayoutInflater) {
        binding = OtherUserDataScreenLayoutBinding.inflate(inflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Errors and every data stream are connected on each view creation, so a rebuilt view is
        // redrawn from the view model's latest values.
        failure(viewModel.failure, ::processError)
        observe(viewModel.authData, ::processAuthData)
        observe(viewModel.authProfileData, ::processUserProfileData)
        observe(viewModel.storeContactInfoData, ::processStoreContactData)
        viewModel.userAccountDelete.observe(viewLifecycleOwner, ::processAccountDeleted)
        // Insets are only delivered once the view is attached, so the listener is set up here
        // rather than sized directly.
        applyStatusBarHack(view)
    }

    override fun OtherUserDataScreenLayoutBinding.setupLayout() {
        myOrdersRow.setOnClickListener {
            // Orders open through a launcher so the orders screen can send back an action that
            // switches tabs.
            userOrdersLauncher.launch(Intent(context, UserOrdersActivity::class.java))
        }
        // Rows that depend on an online shop are hidden before the listeners matter, based on
        // isOfflineShop.
        showOnlineOfflineElements()
        myReviewsRow.setOnClickListener {
            startActivity(MyReviewsActivity.getIntent(requireContext()))
        }
        favoritesRow.onSingleClick {
            startActivity(FavoritesActivity.newIntent(requireContext()))
        }
        aboutUsRow.setOnClickListener {
            // Until the page data has loaded, the tap does nothing.
            val page = viewModel.aboutUsPage ?: return@setOnClickListener
            val title = getString(R.string.about_us)
            // About-us blocks external links; about-app and contacts keep the default of true.
            openWebView(title, getFullUrlByKey(page.urlKey), allowExternalLinks = false)
        }
        aboutAppRow.setOnClickListener {
            val page = viewModel.aboutAppPage ?: return@setOnClickListener
            val title = getString(R.string.about_app_text_label)
            openWebView(title, getFullUrlByKey(page.urlKey))
        }
        languageRow.setOnClickListener {
            startActivity(Intent(requireActivity(), LanguageSelectionActivity::class.java))
        }
        // The header and the our-shops row both open the shop map, and both results land in
        // handleShopSelected.
        userLayout.header.onSingleClick(::onAddressClick)
        ourShopsRow.onSingleClick(::onAddressClick)
        contactsRow.onSingleClick(::onContactsClick)
        showSelectedShop()
    }

    override fun onStart() {
        super.onStart()
        // Runs every time the screen becomes visible, including on return from another activity,
        // so the bonus balance is refreshed.
        viewModel.syncBonuses()
    }

    override fun onResume() {
        super.onResume()
        // Content draws edge to edge; the hack view sized in applyStatusBarHack takes the status
        // bar's place.
        WindowCompat.setDecorFitsSystemWindows(parentActivity.window, false)
        // Rechecked on every resume so a sign-in or sign-out made on another screen is reflected
        // here.
        viewModel.checkUserAuthState()
        (parentActivity as? BottomNavigational)?.showBottomNavigation(true)
    }

    override fun onStop() {
        super.onStop()
        (parentActivity as MainActivity).restoreFlags()
    }

    private fun handleUserOrdersResult(result: ActivityResult?) {
        // Returns early when the result has no data or no action. Only RESULT_OK together with the
        // "go-to-catalog" action switches the main activity to the catalog tab; any other action
        // is ignored.
        val intent = result?.data ?: return
        val action = UserOrdersActivity.getResultAction(intent) ?: return
        if (result.resultCode == RESULT_OK && action == "go-to-catalog") {
            (parentActivity as MainActivity).navigateToTab(R.id.nav_graph_catalog)
        }
    }

    internal fun processAuthData(tokenData: String?) {
        // A null token and an empty token both count as a guest, so the hack view and the bar
        // appearance only change for a non-empty token.
        parentActivity.setSystemBarAppearance(!tokenData.isNullOrEmpty())
        binding?.hack?.isVisible = !tokenData.isNullOrEmpty()

        if (!tokenData.isNullOrEmpty()) {
            binding?.let {
                it.guestLayout.root.gone()
                it.userProfileInfoBlock.visible()
                // The listeners are reassigned on every token emission, replacing earlier ones.
                // The menu dialog receives three callbacks, for edit, logout and delete.
                it.myProfileRow?.setOnClickListener {
                    OtherMenuDialog.getInstance(
                        ::editProfile,
                        ::onLogout,
                        ::onDeleteAccount
                    ).show(childFragmentManager)
                }
                it.provideProblemRow?.setOnClickListener {
                    startActivity(Intent(requireContext(), ReportProblemActivity::class.java))
                }
            }
        } else {
            binding?.let {
                it.guestLayout.root.visible()
                it.userProfileInfoBlock.gone()
                // Guest sign-in starts authorization directly through loginLauncher, so success
                // runs the handler registered in onAttach.
                it.guestLayout.login.setOnClickListener {
                    loginLauncher.launch(
                        Intent(
                            requireActivity(),
                            UserAuthorizationActivity::class.java
                        )
                    )
                }
                it.provideProblemRow.setOnClickListener {
                    // A guest reporting a problem sees a dialog first; its callback starts
                    // authorization with the false flag, again through loginLauncher.
                    GuestAuthorizationDialog.getInstance {
                        loginLauncher.launch(
                            UserAuthorizationActivity.getIntent(
                                requireContext(),
                                false
                            )
                        )
                    }.show(childFragmentManager)
                }
            }
        }
    }

    private fun handleShopSelected(intent: Intent?) {
        // The address is refetched and the main activity's online state is set from isOfflineShop.
        // showSelectedShop then shows whatever the cache holds at the moment it is called.
        viewModel.fetchSelectedShopAddress()
        (parentActivity as MainActivity).setShopOnline(!viewModel.isOfflineShop())
        showOnlineOfflineElements()
        showSelectedShop()
    }

    internal fun onLogout() {
        // Logout runs only after the user confirms in the sheet.
        val dialog = ConfirmBottomSheetDialog(
            titleValue = getString(R.string.logout_confirmation_title),
            okTitle = getString(R.string.logout),
            cancelTitle = getString(R.string.cancel2)
        ) { logout() }
        dialog.show(childFragmentManager)
    }

    internal fun onDeleteAccount() {
        // No cancel title is passed, so the sheet uses its own default for that button.
        val dialog = ConfirmBottomSheetDialog(
            titleValue = getString(R.string.delete_account_confirmation_title),
            okTitle = getString(R.string.delete_account_confirmation_button)
        ) { deleteAccount() }
        dialog.show(childFragmentManager)
    }

    private fun deleteAccount() {
        // The deletion result comes back through userAccountDelete, where processAccountDeleted
        // logs out when the result is true.
        showProgress()
        viewModel.deleteUserAccount()
    }

    // Sizes the placeholder view to the status bar height.
    private fun applyStatusBarHack(view: View) {
        ViewCompat.setOnApplyWindowInsetsListener(view) { _, windowInsets ->
            val statusBarHeight = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars())
            // The top status-bar inset becomes the height of the hack view. The insets are
            // returned unconsumed, so child views still receive them.
            binding?.hack?.layoutParams?.height = statusBarHeight.top
            windowInsets
        }
    }

    internal fun onAddressClick() {
        selectShopLauncher.launch(ShopsMapActivity.getIntent(requireContext()))
    }

    internal fun onContactsClick() {
        // Does nothing until the contacts page has loaded.
        val page = viewModel.contactsPage ?: return
        val title = getString(R.string.contacts)
        openWebView(title, getFullUrlByKey(page.urlKey))
    }

    private fun setupContentPadding(showBottomNavigation: Boolean) {
        // Devices without a navigation bar get no extra bottom inset; otherwise the inset is the
        // bar height when the bottom navigation is shown, or 0.
        if (!requireContext().hasNavigationBar()) return
        val navigationHeight = if (showBottomNavigation)
            requireContext().navigationBarHeight else 0
        (parentActivity as MainActivity).addBottomInsets(navigationHeight)
    }

    internal fun editProfile() {
        editProfileLauncher.launch(Intent(requireActivity(), EditUserProfileActivity::class.java))
    }

    internal fun processUserProfileData(profileData: ProfileModel?) = binding?.apply {
        // A null profile leaves the views as they were, rather than clearing them.
        if (profileData != null) {
            userLayout.root.visible()
            // An empty first name falls back to the name-not-provided label.
            if (profileData.firstName.isNotEmpty()) {
                userLayout.name.text =
                    getString(R.string.other_username, profileData.firstName)
            } else {
                userLayout.name.text = getString(R.string.name_not_provided_text_label)
            }
            val bonus = bonusFormat.format(profileData.bonus)
            // The formatted bonus is followed by a space and the currency sign.
            userLayout.bonuses.text =
                "$bonus ${getString(R.string.currency_sign_uah)}"
            userLayout.bonusesContainer.apply {
                visible()
                val points = bonusFormat.format(profileData.points)
                userLayout.points.text = points
                onSingleClick {
                    startActivity(LoyaltyProgramActivity.getIntent(requireContext()))
                }
            }
            // The bonuses container and the points layout both open the loyalty program.
            userLayout.pointsLayout.onSingleClick {
                startActivity(LoyaltyProgramActivity.getIntent(requireContext()))
            }
        }
    }

    private fun showSelectedShop() = binding?.apply {
        // With an empty cached address the header is left untouched, so a shop that was already
        // shown stays on screen.
        if (viewModel.getCachedShopAddress().isNotEmpty()) {
            userLayout.header.setAddress(viewModel.getCachedShopAddress())
            userLayout.header.setCityWithShopsCount(
                viewModel.getCachedCity(),
                viewModel.getCachedShopsQuantity()
            )
        }
    }

    private fun showOnlineOfflineElements() = binding?.apply {
        // An offline shop hides reviews, their divider and favorites; an online shop shows all
        // three.
        myReviewsRow.isVisible = !viewModel.isOfflineShop()
        myReviewsDivier.isVisible = !viewModel.isOfflineShop()
        favoritesRow.isVisible = !viewModel.isOfflineShop()
    }

    private fun processShopAddress(selectedShopInfo: SelectedShopInfoModel?) {
        // A null selection is ignored; otherwise the header takes the address, the city and the
        // shop count.
        selectedShopInfo?.also { address ->
            binding?.userLayout?.header?.setAddress(address.address)
            binding?.userLayout?.header?.setCityWithShopsCount(
                address.city,
                address.shopsQuantity
            )
        }
    }

    internal fun processStoreContactData(storeContactInfo: StoreContactInfo?) = binding?.apply {
        // Null contact info hides the block. Otherwise the block shows the work hours, and a tap
        // opens the contact dialog with the same data.
        if (storeContactInfo != null) {
            contactsBlock.visible()
            contactTime.text = storeContactInfo.workTimeData.workHours
            contactsBlock.onSingleClick {
                val dialog = ContactUsDialog.newInstance(storeContactInfo)
                dialog.show(childFragmentManager)
            }
        } else {
            contactsBlock.gone()
        }
    }

    private fun processProfileEditResult(withSuccess: Boolean) {
        // Failure shows nothing. Success refetches the profile, whose observer redraws the user
        // block, and shows a snackbar anchored to toastAnchor.
        if (withSuccess) {
            binding?.let {
                viewModel.fetchUpdatedUserProfileData()
                customSnackBar(
                    it.root,
                    R.string.profile_data_updated_text_label,
                    Snackbar.LENGTH_SHORT,
                    it.toastAnchor
                ).show()
            }
        }
    }

    private fun processProfileDeleteResult(withSuccess: Boolean) {
        // Rechecking the auth state lets authData switch the screen to the guest layout once the
        // account is gone.
        viewModel.checkUserAuthState()
    }

    /**
     * External links are allowed unless the caller passes false.
     */
    private fun openWebView(pageTitle: String, pageUrl: String, allowExternalLinks: Boolean = true) {
        startActivity(
            WebViewActivity.getIntent(
                context = requireContext(),
                title = pageTitle,
                link = pageUrl,
                allowLinks = allowExternalLinks
            )
        )
    }

    internal fun processAccountDeleted(result: Boolean?) {
        // Only true logs out; null and false leave the session as it is.
        if (result == true) logout()
    }

    private fun logout() {
        // Delegates to the base fragment's handleLogOut.
        handleLogOut()
    }

}
