/*
 * Shows each order item as a row with its image and name, and reports taps to onClick as the
 * item's productId plus a flag. The flag is true for the review button and false for the image.
 * onCreateViewHolder inflates the row layout into a ReviewOrdersViewHolder. onBindViewHolder takes
 * the item at the position from the base adapter's list and hands it to the holder's bind, which
 * loads the image and attaches both tap handlers.
 */
package ua.raldara.shopapp.presentation.adapters.shops_map

import android.view.LayoutInflater
import android.view.ViewGroup

import com.bumptech.glide.Glide

import ua.raldara.shopapp.R
import ua.raldara.shopapp.core.base.adapter.BaseBindingViewHolder
import ua.raldara.shopapp.core.base.adapter.BaseTypedViewBindingAdapter
import ua.raldara.shopapp.core.listeners.onSingleClick
import ua.raldara.shopapp.databinding.ProductReviewItemLayoutBinding
import ua.raldara.shopapp.presentation.model.review.OrderItemModel
import ua.raldara.shopapp.tools.placeholder

class ReviewOrdersAdapter(
    items: MutableList<OrderItemModel>,
    private val onClick: (Int, Boolean) -> Unit
) : BaseTypedViewBindingAdapter<OrderItemModel,
        ReviewOrdersAdapter.ReviewOrdersViewHolder>(items) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReviewOrdersViewHolder = ReviewOrdersViewHolder(
        ProductReviewItemLayoutBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )

    override fun onBindViewHolder(holder: ReviewOrdersViewHolder, position: Int) {
        holder.bind(list[position], position)
    }

    inner class ReviewOrdersViewHolder(
        private val binding: ProductReviewItemLayoutBinding
    ) : BaseBindingViewHolder.BaseTypedViewHolder<OrderItemModel, ProductReviewItemLayoutBinding>(binding) {

        override fun bind(data: OrderItemModel, position: Int) = with(binding) {
            with(this@ReviewOrdersAdapter) {
                // Glide ties the request to the image view and loads listingImage into it. The
                // project's placeholder helper supplies the placeholder, and a 5000 ms timeout
                // keeps a slow load from waiting indefinitely.
                Glide.with(binding.imgOrder)
                    .load(data.listingImage)
                    .placeholder(
                        R.drawable.product_placeholder,
                        binding.imgOrder
                    )
                    .timeout(5000)
                    .into(binding.imgOrder)

                tvOrderName.text = data.name
                // Handlers are attached on each bind and capture this bind's data, so a reused
                // holder reports the item it currently shows.
                reviewButton.onSingleClick {
                    // An item with a null productId ignores the tap, so onClick never receives a
                    // missing id.
                    data.productId?.let {
                        onClick.invoke(it, true)
                    }
                }
                // The image tap uses the same id but passes false, which lets the caller tell the
                // two actions apart.
                imgOrder.onSingleClick {
                    data.productId?.let {
                        onClick.invoke(it, false)
                    }
                }
            }
        }
    }
}
