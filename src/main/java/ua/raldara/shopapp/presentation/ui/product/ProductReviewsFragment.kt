/*
 * Shows the reviews of the product held by the activity-scoped ProductViewModel and offers two
 * ways to write one. From onCreate it observes the product and the view model's failures, and it
 * rebuilds the list from product.reviews each time a product is posted. When there are no reviews,
 * an empty state replaces the list. Both the toolbar item and the button lead to goToReviewCreate.
 */
package ua.raldara.shopapp.presentation.ui.product

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import ua.raldara.core.extention.failure
import ua.raldara.core.extention.observe
import ua.raldara.shopapp.NavGraphProductDirections
import ua.raldara.shopapp.R
import ua.raldara.shopapp.core.base.ui.BaseShopAppFragment
import ua.raldara.shopapp.core.listeners.onSingleClick
import ua.raldara.shopapp.databinding.ProductReviewsFragmentBinding
import ua.raldara.shopapp.presentation.adapters.ProductReviewsAdapter
import ua.raldara.shopapp.presentation.model.items.NewProductModel
import ua.raldara.shopapp.presentation.ui.authorization.GuestAuthorizationDialog
import ua.raldara.shopapp.presentation.ui.authorization.UserAuthorizationActivity

/**
 * Every review of the product held by the activity-scoped ProductViewModel, with the way to write
 * one.
 */
class ProductReviewsFragment : BaseShopAppFragment<ProductReviewsFragmentBinding>() {

    /**
     * activityViewModels shares the product already loaded by the product page instead of loading
     * another one.
     */
    private val viewModel: ProductViewModel by activityViewModels()

    override fun initViewBinding(inflater: LayoutInflater) {
        binding = ProductReviewsFragmentBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        failure(viewModel.failure, ::processError)
        observe(viewModel.productLiveData, ::showReviews)
    }

    override fun ProductReviewsFragmentBinding.setupLayout() {
        toolbar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }
        toolbar.inflateMenu(R.menu.product_reviews)
        toolbar.setOnMenuItemClickListener {
            if (it.itemId == R.id.menuCreateReview) goToReviewCreate()
            // Returns true, so every menu click counts as handled, even for items other than
            // create review.
            true
        }
        createReview.onSingleClick { goToReviewCreate() }
    }

    private fun showReviews(product: NewProductModel?) {
        product ?: return
        binding?.apply {
            // A new adapter is made each time a product is posted. When binding is null, nothing
            // is drawn.
            reviews.adapter = ProductReviewsAdapter(product.reviews)
            emptyStateLayout.isVisible = product.reviews.isEmpty()
            reviews.isVisible = product.reviews.isNotEmpty()
        }
    }

    // As on the product page: guests are offered authorization first.
    private fun goToReviewCreate() {
        if (viewModel.isAuthenticated()) {
            findNavController().navigate(NavGraphProductDirections.showCreateReview())
        } else {
            GuestAuthorizationDialog.getInstance {
                // The dialog's callback only opens the authorization activity. Nothing here goes
                // on to review creation afterwards.
                startActivity(Intent(requireActivity(), UserAuthorizationActivity::class.java))
            }.show(childFragmentManager)
        }
    }
}
