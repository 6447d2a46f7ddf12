/*
 * Shows a paginated list of promotions. Rows of view type -2 are created and bound by
 * BasePaginatedAdapter, and every other row gets a PromoViewHolder bound to the item at its
 * position. When a row is bound, the promotion's end date, parsed with dateTool, is compared with
 * the current clock, and that one difference sets the image dimming, the countdown text and the
 * badge colour. Taps pass the row's model to onPromoClicked, and the adapter keeps no selection
 * state of its own.
 */
package ua.raldara.shopapp.presentation.ui.promoList

import android.content.Context
import android.content.res.ColorStateList
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import ua.raldara.shopapp.R
import ua.raldara.shopapp.core.base.adapter.BasePaginatedAdapter
import ua.raldara.shopapp.core.base.adapter.BaseViewHolder
import ua.raldara.shopapp.core.extensions.inflater
import ua.raldara.shopapp.core.extensions.loadImageFromUrl
import ua.raldara.shopapp.databinding.PromoListItemBinding
import ua.raldara.shopapp.presentation.model.promotion.CrmPromotionListModel
import ua.raldara.shopapp.tools.DateTool

class PromoAdapter(
    list: List<CrmPromotionListModel>,
    private val dateTool: DateTool,
    private val onPromoClicked: (CrmPromotionListModel) -> Unit
) : BasePaginatedAdapter(list) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // This -2 check must match the one in onBindViewHolder, so that both creating and binding
        // those rows stay with the base adapter.
        return if (viewType == -2) {
            super.onCreateViewHolder(parent, viewType)
        } else {
            val binding = PromoListItemBinding.inflate(parent.context.inflater, parent, false)
            PromoViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        if (getItemViewType(position) == -2) super.onBindViewHolder(holder, position)
        else (holder as? PromoViewHolder)?.bind(position)
    }

    inner class PromoViewHolder(private val binding: PromoListItemBinding) :
        BaseViewHolder.BaseNotTypedViewHolder(binding.root) {
        override fun bind(position: Int) {
            val item = getItem<CrmPromotionListModel>(position)!!
            with(binding) {
                val context = root.context
                // The end moment is parsed from item.toDate with the year-month-day-hour-minute
                // pattern, so diff is the milliseconds left and turns negative once that moment
                // has passed.
                val date = dateTool.convertStringToDate(item.toDate, DateTool.DatePattern.YYYY_MONTH_DD_HH_MM)
                val current = System.currentTimeMillis()
                val diff = date.time - current
                val formattedDiff = getFormattedDiff(context, diff)
                image.apply {
                    loadImageFromUrl(item.image, R.drawable.promo_placeholder)
                    // Ended promotions are dimmed to 60% only when they have an image URL, so the
                    // placeholder stays at full opacity.
                    alpha = if (diff < 0 && item.image.isNotEmpty()) 0.6f else 1f
                }
                title.text = item.title
                addTags(item.categoryTags)
                term.text = item.duration
                // A diff of exactly zero falls into the ended branch, so the countdown never shows
                // a zero time.
                if (diff > 0) {
                    endDuration.text = context.getString(R.string.til_end, formattedDiff)
                    endDuration.backgroundTintList = ColorStateList.valueOf(context.getColor(R.color.accent_2_heavy))
                } else {
                    endDuration.text = context.getString(R.string.promo_ended)
                    endDuration.backgroundTintList = ColorStateList.valueOf(context.getColor(R.color.accent_1_light))
                }
                root.setOnClickListener { onPromoClicked(item) }
                arrow.isVisible = item.fullUrl.isNotEmpty()
            }
        }

        /**
         * Returns either the days plural alone or hours and minutes. For example, parts [0, 3, 15]
         * give "3 short_hours 15 short_mins", while [2, 5, 40] give only the two-day plural text.
         * Zero hours are left out, but minutes always appear when there are no days, and trim
         * removes the trailing space after the days text.
         */
        private fun getFormattedDiff(ctx: Context, diff: Long): String {
            val parts = dateTool.getParts(diff)
            val result = StringBuilder().apply {
                val days = parts[0]
                if (days != 0) { // Days
                    val text = ctx.resources.getQuantityString(R.plurals.days_count, days, days)
                    append("$text ")
                } else {
                    val hours = parts[1]
                    if (hours != 0) {
                        append("$hours ${ctx.getString(R.string.short_hours)} ")
                    }
                    val minutes = parts.last()
                    append("$minutes ${ctx.getString(R.string.short_mins)}")
                }
            }
            return result.toString().trim()
        }

        private fun addTags(tags: List<String>) {
            binding.apply {
                val ctx = root.context
                // Holders are recycled, so the previous row's tags are cleared first; otherwise
                // each rebind would add another set.
                tagsGroup.removeAllViews()
                tags.forEach { tag ->
                    val textView = TextView(root.context)
                    textView.apply {
                        text = tag
                        setTextColor(ContextCompat.getColor(ctx, R.color.gray_4))
                        textSize = 12f
                        // Only end padding is set, which spaces each tag from the next one inside
                        // tagsGroup.
                        setPadding(0, 0, ctx.resources.getDimensionPixelSize(R.dimen.normal_12dp), 0)
                    }
                    tagsGroup.addView(textView)
                }
            }
        }
    }
}
