/*
 * Shows a paginated list of review rows: items that are MyReviewModel get a review layout, and
 * every other item goes to the paginated base adapter. getItemViewType picks the type from the
 * item, onCreateViewHolder builds the matching holder, and onBindViewHolder picks the same type
 * again before casting. The review holder gets the date tool and the product-click callback from
 * the adapter, then fills the name, image, date, like or dislike icon and tinted review text.
 */
package ua.raldara.shopapp.presentation.adapters

import android.content.res.ColorStateList
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import org.koin.core.component.KoinComponent
import ua.raldara.shopapp.R
import ua.raldara.shopapp.core.base.adapter.BaseBindingViewHolder
import ua.raldara.shopapp.core.base.adapter.BaseViewBindingPaginatedAdapter
import ua.raldara.shopapp.core.extensions.inflater
import ua.raldara.shopapp.core.listeners.onSingleClick
import ua.raldara.shopapp.databinding.MyReviewItemBinding
import ua.raldara.shopapp.presentation.model.review.MyReviewModel
import ua.raldara.shopapp.tools.DateTool
import ua.raldara.shopapp.tools.loadFromUrl

/**
 * @see BaseViewBindingPaginatedAdapter base adapter.
 * This class has pagination functionality and overrides [onCreateViewHolder], [onBindViewHolder] and [getItemViewType]
 * to add review items, delegating other item types to the base adapter.
 */
class MyReviewsAdapter(
    private val dateTool: DateTool,
    private val onProductClick: (productId: Int) -> Unit,
) : BaseViewBindingPaginatedAdapter(), KoinComponent {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BaseBindingViewHolder<*> {
        return when (viewType) {
            TYPE_REVIEW -> MyReviewViewBinding(
                binding = MyReviewItemBinding.inflate(
                    parent.context.inflater, parent, false
                ),
                dateTool = dateTool,
                onProductClick = onProductClick
            )
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(
        holder: BaseBindingViewHolder<*>,
        position: Int,
    ) {
        when (getItemViewType(position)) {
            // Both casts depend on getItemViewType returning TYPE_REVIEW only for a MyReviewModel,
            // and on onCreateViewHolder building a MyReviewViewBinding for that type. If these
            // disagree, a ClassCastException is thrown, and the !! throws if getItem returns null.
            TYPE_REVIEW -> (holder as MyReviewViewBinding).bind(getItem<Any>(position)!! as MyReviewModel, position)
            else -> super.onBindViewHolder(holder, position)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The type comes from the runtime class of the item at this position. Any other class,
        // including null, falls through to the base adapter's view type.
        return when (getItem<Any>(position)) {
            is MyReviewModel -> TYPE_REVIEW
            else -> super.getItemViewType(position)
        }
    }

    /**
     * MyReviewViewBinding class that extends BaseTypedViewHolder and binds a review item.
     *
     * @param binding layout binding.
     */
    class MyReviewViewBinding(
        private val binding: MyReviewItemBinding,
        private val dateTool: DateTool,
        private val onProductClick: (Int) -> Unit,
    ) : BaseBindingViewHolder.BaseTypedViewHolder<MyReviewModel, MyReviewItemBinding>(binding) {

        override fun bind(data: MyReviewModel, position: Int) {
            binding.productName.text = data.productName
            binding.productImage.loadFromUrl(data.productImage)
            binding.date.text = dateTool.convertDateToString(data.createdAt, DateTool.DatePattern.DD_MM_YYYY_DOT)
            // isLike sets both the icon here and the background tint in bindReview, so a liked
            // review gets the positive icon and a green-tinted text.
            binding.rating.setImageResource(
                if (data.isLike) R.drawable.ic_positive else R.drawable.ic_negative
            )
            bindReview(data)
        }

        private fun bindReview(data: MyReviewModel): MyReviewItemBinding {
            binding.review.text = data.text
            binding.review.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    binding.root.context,
                    if (data.isLike) R.color.review_green_background else R.color.review_red_background
                )
            )
            // Listeners are set again on every bind so a recycled row opens the product of the
            // review it now shows.
            binding.productImage.onSingleClick { onProductClick(data.productId) }
            binding.productName.onSingleClick { onProductClick(data.productId) }
            return binding
        }
    }

    private companion object {
        /**
         * The same constant is used in getItemViewType, onCreateViewHolder and onBindViewHolder,
         * so those three stay in step.
         */
        private const val TYPE_REVIEW = 1
    }
}
