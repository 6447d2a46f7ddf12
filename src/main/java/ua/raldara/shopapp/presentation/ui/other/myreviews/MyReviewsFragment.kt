/*
 * Shows a paged list of reviews that the view model collects, asking it for the next page whenever
 * the pagination scroll listener calls for more items. Each list the view model posts holds every
 * review loaded so far, so the adapter's items are replaced outright and are never appended to. An
 * empty result hides the list and shows the empty-state layout instead. Tapping a review opens
 * ProductActivity for that review's product id. The back arrow finishes the host activity when it
 * is MyReviewsActivity, and otherwise moves up in the navigation graph.
 */
package ua.raldara.shopapp.presentation.ui.other.myreviews

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.navigation.fragment.findNavController
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ua.raldara.shopapp.R
import ua.raldara.shopapp.core.base.ui.BaseShopAppFragment
import ua.raldara.shopapp.core.extensions.gone
import ua.raldara.shopapp.core.extensions.setNavigationClick
import ua.raldara.shopapp.core.extensions.visible
import ua.raldara.shopapp.databinding.MyReviewsScreenBinding
import ua.raldara.shopapp.presentation.adapters.MyReviewsAdapter
import ua.raldara.shopapp.presentation.model.review.MyReviewModel
import ua.raldara.shopapp.presentation.ui.product.ProductActivity
import ua.raldara.shopapp.tools.DateTool
import ua.raldara.shopapp.tools.PaginationScrollListener
import ua.raldara.shopapp.tools.decorator.VerticalMarginItemDecoration

class MyReviewsFragment : BaseShopAppFragment<MyReviewsScreenBinding>() {

    private val vm by viewModel<MyReviewsViewModel>()

    private val dateTool by inject<DateTool>()

    /**
     * Lazy, so the adapter is built on first use with the injected dateTool; its click callback
     * receives a product id.
     */
    private val adapter by lazy { MyReviewsAdapter(dateTool, ::onProductClick) }

    override fun initViewBinding(inflater: LayoutInflater) {
        binding = MyReviewsScreenBinding.inflate(inflater)
    }

    override fun MyReviewsScreenBinding.setupLayout() {
        with(toolbar) {
            setNavigationClick {
                // The screen can be hosted alone in MyReviewsActivity or inside a navigation
                // graph, and back handling differs between the two.
                if (parentActivity is MyReviewsActivity) {
                    parentActivity.finish()
                } else {
                    findNavController().navigateUp()
                }
            }
        }

        val decoration = VerticalMarginItemDecoration(
            resources.getDimension(R.dimen.normal_14dp)
        )
        reviews.addItemDecoration(decoration)
        reviews.addOnScrollListener(object : PaginationScrollListener(
            reviews.layoutManager
        ) {
            override fun loadMoreItems() {
                vm.loadNextPage()
            }

            // Once the view model has received an empty page, the listener stops asking for more.
            override fun isLastPage() = vm.isLastPage

            // The loading state comes from the adapter's isLoadingAdded flag, not from the view
            // model.
            override fun isLoading() = adapter.isLoadingAdded
        })
        reviews.adapter = adapter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vm.reviewsLiveData.observe(viewLifecycleOwner) {
            handleReviews(it)
        }
    }

    private fun handleReviews(reviews: List<MyReviewModel>?) {
        // A null value is ignored.
        reviews ?: return
        // The list only grows across pages, so it stays empty only when no page so far has
        // returned any reviews.
        if (reviews.isNotEmpty()) {
            adapter.replaceItems(reviews)
        } else {
            showEmptyScreen()
        }
    }

    private fun showEmptyScreen() {
        // The binding is nullable, so nothing happens once the view is gone.
        binding?.apply {
            emptyStateLayout.root.visible()
            reviews.gone()
        }
    }

    private fun onProductClick(productId: Int) {
        val intent = ProductActivity.getIntent(requireContext(), productId)
        startActivity(intent)
    }
}
