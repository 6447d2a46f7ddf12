/*
 * Lists promotion categories as rows with a title and a radio button, and checks the row whose
 * entityId equals selectedId. Each tap passes the row's model to onPromoClicked. The adapter never
 * changes selectedId itself, so the check moves only when selectedId is set from outside and the
 * rows are bound again.
 */
package ua.raldara.shopapp.presentation.ui.promoList

import android.view.ViewGroup
import ua.raldara.shopapp.core.base.adapter.BaseBindingViewHolder
import ua.raldara.shopapp.core.base.adapter.BaseTypedViewBindingAdapter
import ua.raldara.shopapp.core.extensions.inflater
import ua.raldara.shopapp.databinding.PromoCategoryItemBinding
import ua.raldara.shopapp.presentation.model.promotion.CrmPromotionCategoryModel

class PromoCategoriesAdapter(
    list: List<CrmPromotionCategoryModel>,
    private val onPromoClicked: (CrmPromotionCategoryModel) -> Unit
) : BaseTypedViewBindingAdapter<CrmPromotionCategoryModel, PromoCategoriesAdapter.PromoCategoryViewHolder>(
    list
) {

    /**
     * This is read during bind, so changing it affects only rows bound afterwards. With the
     * default 0, no row is checked unless a category has entityId 0.
     */
    var selectedId = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromoCategoryViewHolder {
        val binding = PromoCategoryItemBinding.inflate(parent.context.inflater, parent, false)
        return PromoCategoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PromoCategoryViewHolder, position: Int) {
        holder.bind(list[position], position)
    }

    inner class PromoCategoryViewHolder(private val binding: PromoCategoryItemBinding) :
        BaseBindingViewHolder.BaseTypedViewHolder<CrmPromotionCategoryModel, PromoCategoryItemBinding>(binding) {

        override fun bind(data: CrmPromotionCategoryModel, position: Int) {
            with(binding) {
                text.text = data.title
                radio.isChecked = data.entityId == selectedId
                root.setOnClickListener { onPromoClicked(data) }
            }
        }
    }
}
