/*
 * Shows the promotion categories with an extra "all categories" row on top, hands the picked
 * category back to the calling fragment through the fragment result API, then navigates back. The
 * view model comes from the parent fragment's scope and is given the selected-category navigation
 * argument. onViewCreated subscribes to categories and failures and then starts loading;
 * setupLayout shows the progress indicator, and handleCategories hides it once non-null data
 * arrives. Callers read the pick through the companion's setFragmentResultListener, which uses the
 * same result and bundle keys.
 */
package ua.raldara.shopapp.presentation.ui.promoList

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import ua.raldara.core.extention.failure
import ua.raldara.core.extention.observe
import ua.raldara.shopapp.R
import ua.raldara.shopapp.core.base.ui.BaseShopAppFragment
import ua.raldara.shopapp.databinding.PromoCategoriesScreenBinding
import ua.raldara.shopapp.presentation.model.promotion.CrmPromotionCategoryModel
import ua.raldara.shopapp.tools.decorator.createDivider

class PromoCategoriesFragment : BaseShopAppFragment<PromoCategoriesScreenBinding>() {
    // Shared with the parent fragment so the selection survives this screen
    private val vm: PromoViewModel by lazy {
        requireParentFragment().getViewModel<PromoViewModel> {
            parametersOf(
                args.selectedCategory
            )
        }
    }
    private val args: PromoCategoriesFragmentArgs by navArgs()

    override fun initViewBinding(inflater: LayoutInflater) {
        binding = PromoCategoriesScreenBinding.inflate(inflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both subscriptions are set up before loadCategories is called.
        observe(vm.categories, ::handleCategories)
        failure(vm.failure, ::processError)
        vm.loadCategories()
    }

    override fun PromoCategoriesScreenBinding.setupLayout() {
        toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        list.addItemDecoration(createDivider(requireContext()))
        showProgress()
    }

    override fun showProgress() {
        parentActivity.showProgress()
    }

    override fun hideProgress() {
        parentActivity.hideProgress()
    }

    private fun handleCategories(data: List<CrmPromotionCategoryModel>?) {
        // A null emission is ignored, so the progress indicator stays visible until real data
        // arrives.
        data ?: return
        hideProgress()

        binding?.apply {
            // The synthetic row uses entity id 0, so three loaded categories give four rows with
            // index 0 being "all categories".
            val list = listOf(
                CrmPromotionCategoryModel(
                    0,
                    getString(R.string.all_categories),
                    true
                )
            ) + data
            val adapter = PromoCategoriesAdapter(list) {
                // Bundles the picked row's id and title under the ID and TITLE keys, which the
                // companion listener reads back.
                setFragmentResult(
                    RESULT,
                    bundleOf(
                        ID to it.entityId,
                        TITLE to it.title
                    )
                )
                // The result is set before leaving, so it is waiting for the caller when it
                // becomes active again.
                findNavController().navigateUp()
            }
            // Marks the row matching the id this screen was opened with; 0 selects the "all
            // categories" row.
            adapter.selectedId = args.selectedCategory
            this.list.adapter = adapter
        }
    }

    companion object {
        const val RESULT = "result"
        const val ID = "id"
        const val TITLE = "NAME"

        fun setFragmentResultListener(fragment: Fragment, resultListener: (categoryId: Int, categoryName: String) -> Unit) {
            fragment.setFragmentResultListener(RESULT) { _, bundle ->
                val id = bundle.getInt(ID)
                val name = bundle.getString(TITLE)
                // A result without a title is dropped and the callback is not invoked.
                if (name != null) {
                    resultListener(id, name)
                }
            }
        }
    }
}
