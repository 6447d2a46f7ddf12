/*
 * Shows a paginated, category-filtered list of promotions that are fed by PromoViewModel streams
 * observed in onViewCreated. Tapping a promo opens its landing page, a web view or a support
 * bottom sheet. The filter button registers a result listener for the categories screen and then
 * navigates there. A chosen category resets the view model's page and reloads the list. A scroll
 * listener asks the view model for further pages until isLastPage, and the adapter's loading
 * footer serves as the in-flight flag.
 */
package ua.raldara.shopapp.presentation.ui.promoList

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ua.raldara.core.extention.failure
import ua.raldara.core.extention.observe
import ua.raldara.shopapp.NavGraphMainDirections
import ua.raldara.shopapp.R
import ua.raldara.shopapp.core.base.ui.BaseShopAppFragment
import ua.raldara.shopapp.core.listeners.onSingleClick
import ua.raldara.shopapp.databinding.PromoListScreenBinding
import ua.raldara.shopapp.presentation.model.promotion.CrmPromotionCategoryModel
import ua.raldara.shopapp.presentation.model.promotion.CrmPromotionListModel
import ua.raldara.shopapp.presentation.ui.webview.WebViewActivity
import ua.raldara.shopapp.tools.DateTool
import ua.raldara.shopapp.tools.PaginationScrollListener
import ua.raldara.shopapp.tools.getMobileUrl
import ua.raldara.shopapp.tools.decorator.VerticalMarginItemDecoration

class PromoListFragment : BaseShopAppFragment<PromoListScreenBinding>() {

    /**
     * The args delegate is read lazily on first access to vm, so declaring it below this line has
     * no effect.
     */
    val vm: PromoViewModel by viewModel { parametersOf(args.selectedCategory) }
    private val args: PromoListFragmentArgs by navArgs()

    private val dateTool: DateTool by inject()
    /**
     * Reading dateTool here resolves the injection when the fragment is constructed. A non-null
     * landingId takes priority over fullUrl. If neither is set, a support dialog is shown, with
     * phone and hours falling back to empty strings when shopData has no value yet.
     */
    private val adapter = PromoAdapter(emptyList(), dateTool) { promo: CrmPromotionListModel ->
        when {
            promo.landingId !== null -> openLanding(promo)
            promo.fullUrl.isNotEmpty() -> openWebView(promo.fullUrl)
            else -> {
                val title = vm.getPromoTitle().orEmpty()
                val storeInfo = vm.shopData.value
                val phone = storeInfo?.workTimeData?.storePhone.orEmpty()
                val workHours = storeInfo?.workTimeData?.workHours.orEmpty()
                val dialog = SupportBottomDialog.newInstance(
                    title = title,
                    schedule = workHours,
                    phone = phone
                )
                dialog.show(childFragmentManager)
            }
        }
    }
    /**
     * This is kept outside the binding so that setupLayout can reapply the chosen category name
     * after the view is recreated.
     */
    private var selectedFilterText: String? = null

    override fun initViewBinding(inflater: LayoutInflater) {
        binding = PromoListScreenBinding.inflate(inflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe(vm.promotions, ::handlePromotions)
        observe(vm.categories, ::handleCategories)
        failure(vm.failure, ::processError)
    }

    override fun PromoListScreenBinding.setupLayout() {
        toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
        selectedFilterText?.let {
            filterBtnText.text = it
        }
        filterBtn.onSingleClick {
            val action = PromoListFragmentDirections.showCategories(vm.selectedCategory)
            // The listener is registered before navigate so that the categories screen's result is
            // delivered here. The page is reset before loading so the list starts again from the
            // first page. binding is null-safe because the view may already be destroyed.
            PromoCategoriesFragment.setFragmentResultListener(this@PromoListFragment) { selectedId, selectedCatName ->
                showProgress()
                vm.selectedCategory = selectedId
                selectedFilterText = selectedCatName
                binding?.filterBtnText?.text = selectedFilterText
                vm.resetPage()
                vm.loadWithSelectedCategory()
            }
            findNavController().navigate(action)
        }
        resources.getDimension(R.dimen.normal_8dp)
            .also { promoList.addItemDecoration(VerticalMarginItemDecoration(it)) }
        promoList.adapter = adapter
        promoList.addOnScrollListener(
            object : PaginationScrollListener(promoList.layoutManager) {
                override fun loadMoreItems() {
                    if (!vm.isLastPage) {
                        vm.loadNextPage()
                        // The footer is added only when page is above 1. The first load relies on
                        // the full-screen progress started at the end of setupLayout.
                        if (vm.page > 1) {
                            adapter.addLoadingFooter()
                        }
                    }
                }

                override fun isLastPage(): Boolean = vm.isLastPage

                // Further pages are not requested while the footer is present.
                override fun isLoading(): Boolean = adapter.isLoadingAdded
            })
        showProgress()
    }

    override fun showProgress() {
        parentActivity.showProgress()
    }

    override fun hideProgress() {
        parentActivity.hideProgress()
    }

    private fun handlePromotions(data: List<CrmPromotionListModel>?) {
        // Null emissions are ignored and leave the progress indicator visible.
        data ?: return
        hideProgress()
        adapter.replaceItems(data)
    }

    private fun handleCategories(data: List<CrmPromotionCategoryModel>?) {
        data ?: return
        // When the id is 0, the lookup is skipped and any stored text is kept. An id with no
        // matching category sets the text to null, and the button label is then left unchanged.
        if (vm.selectedCategory != 0) {
            selectedFilterText = data.find { it.entityId == vm.selectedCategory }?.title
        }
        selectedFilterText?.let {
            binding?.filterBtnText?.text = it
        }
    }

    /**
     * The title is always the generic promotions string, and the URL is passed through
     * getMobileUrl first.
     */
    private fun openWebView(promo: String) {
        startActivity(
            WebViewActivity.getIntent(
                context = requireContext(),
                title = getString(R.string.promotions),
                link = getMobileUrl(promo),
                withBackNavigation = true
            )
        )
    }

    private fun openLanding(promo: CrmPromotionListModel) {
        val action = NavGraphMainDirections.showLanding(
            pageId = requireNotNull(promo.landingId),
            url = promo.fullUrl
        )
        findNavController().navigate(action)
    }

}
