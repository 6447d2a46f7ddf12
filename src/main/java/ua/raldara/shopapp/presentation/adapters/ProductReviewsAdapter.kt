/*
 * Fills review cards with the author name, the text, a reformatted date and a like or dislike
 * icon. The text is collapsed to five lines with an end ellipsis unless its position is in
 * openReviews. The read-more and hide-more buttons add or remove the position and call
 * notifyItemChanged, and the rebind then applies the new state. Read-more is shown only when the
 * text is really ellipsized, which is known only after layout, so that check runs at once for a
 * laid-out view or later from a one-shot layout listener.
 */
package ua.raldara.shopapp.presentation.adapters

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ua.raldara.shopapp.R
import ua.raldara.shopapp.core.base.adapter.BaseBindingViewHolder
import ua.raldara.shopapp.core.base.adapter.BaseViewBindingAdapter
import ua.raldara.shopapp.core.extensions.isEllipsized
import ua.raldara.shopapp.databinding.ProductReviewLayoutBinding
import ua.raldara.shopapp.presentation.model.items.ReviewModel
import ua.raldara.shopapp.tools.DateTool

class ProductReviewsAdapter(
    private val items: List<ReviewModel>,
) : BaseViewBindingAdapter(items),
    KoinComponent {
    private val dateTool: DateTool by inject()
    /**
     * Holds the adapter positions of expanded reviews, not review identities, so expanded state
     * belongs to the slot.
     */
    private val openReviews = mutableSetOf<Int>()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BaseBindingViewHolder<out ViewBinding> = BannerViewHolder(
        ProductReviewLayoutBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        ),
    )

    override fun onBindViewHolder(holder: BaseBindingViewHolder<out ViewBinding>, position: Int) =
        getTypedHolder<BannerViewHolder>(holder).bind(items[position], position)

    inner class BannerViewHolder(
        private val binding: ProductReviewLayoutBinding,
    ) : BaseBindingViewHolder.BaseTypedViewHolder<ReviewModel, ProductReviewLayoutBinding>(binding) {

        override fun bind(data: ReviewModel, position: Int) {
            // The stored date string is parsed here with the year-month-day-hour-minute pattern
            // and reformatted below as a dotted day-month-year for the date field.
            val date = dateTool.convertStringToDate(data.date, DateTool.DatePattern.YYYY_MONTH_DD_HH_MM)
            binding.run {
                name.text = data.name
                content.text = data.content
                // A view that is laid out with no pending layout already has its final line
                // breaks, so isEllipsized can be read now; otherwise the check waits for the next
                // layout pass.
                if (content.isLaidOut && !content.isLayoutRequested) {
                    readMore.isVisible = content.isEllipsized
                } else {
                    content.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            v: View,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int,
                        ) {
                            // The listener removes itself on the first callback, so it acts only
                            // once for this bind.
                            v.removeOnLayoutChangeListener(this)
                            readMore.isVisible = content.isEllipsized
                        }
                    })
                }
                // Apply state based on whether the review is expanded
                if (openReviews.contains(position)) {
                    // Expanded: no line limit and no ellipsis, and read-more is forced hidden
                    // whatever the earlier check found.
                    content.maxLines = Int.MAX_VALUE
                    content.ellipsize = null
                    readMore.isVisible = false
                    hideMore.isVisible = true
                } else {
                    // Collapsed: hide-more is hidden, and read-more visibility is left to the
                    // ellipsis check above.
                    content.maxLines = 5
                    content.ellipsize = TextUtils.TruncateAt.END
                    hideMore.isVisible = false
                }
                this.date.text = dateTool.convertDateToString(date, DateTool.DatePattern.DD_MM_YYYY_DOT)
                val result = if (data.isLike) R.drawable.ic_positive else R.drawable.ic_negative
                ratingState.setImageResource(result)
                // position is captured at bind time, and notifyItemChanged makes the adapter
                // rebind that row with the toggled state.
                readMore.setOnClickListener {
                    openReviews.add(position)
                    notifyItemChanged(position)
                }
                hideMore.setOnClickListener {
                    openReviews.remove(position)
                    notifyItemChanged(position)
                }
                // Uses the same laid-out-or-defer pattern as the text check, here to clear all
                // root padding to zero.
                if (root.isLaidOut && !root.isLayoutRequested) {
                    root.setPadding(0, 0, 0, 0)
                } else {
                    root.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            v: View,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int,
                        ) {
                            v.removeOnLayoutChangeListener(this)
                            root.setPadding(0, 0, 0, 0)
                        }
                    })
                }
            }
        }
    }
}
