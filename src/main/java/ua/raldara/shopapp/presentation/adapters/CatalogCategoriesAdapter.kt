/*
 * Shows catalog categories as cards with an image and a name, and gives special categories a
 * custom title color and an extra icon. A tap passes the category to onItemClickListener, stores
 * its position in selectedIndex and redraws all rows. When selectable is true, the card at
 * selectedIndex gets a stroke and the activated state, and every other card gets neither.
 */
package ua.raldara.shopapp.presentation.adapters

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import ua.raldara.shopapp.R
import ua.raldara.shopapp.core.base.adapter.BaseBindingViewHolder
import ua.raldara.shopapp.core.base.adapter.BaseViewBindingAdapter
import ua.raldara.shopapp.core.extensions.gone
import ua.raldara.shopapp.core.extensions.visible
import ua.raldara.shopapp.databinding.CategoryLayoutBinding
import ua.raldara.shopapp.presentation.model.catalog.CatalogCategoryModel
import ua.raldara.shopapp.presentation.ui.main.catalog.isSpecial
import ua.raldara.shopapp.tools.placeholder

class CatalogCategoriesAdapter(
	private val items: List<CatalogCategoryModel>,
	private val selectable: Boolean = false,
	private val onItemClickListener: (CatalogCategoryModel) -> Unit
) : BaseViewBindingAdapter(items) {

	/**
	 * Position of the highlighted card, starting at the first row. Taps update it even when
	 * selectable is false, but it only affects drawing when selectable is true.
	 */
	var selectedIndex = 0

	override fun onCreateViewHolder(
		parent: ViewGroup,
		viewType: Int
	): CatalogCategoryViewHolder {
		return CatalogCategoryViewHolder(
			CategoryLayoutBinding.inflate(
				LayoutInflater.from(parent.context),
				parent,
				false
			)
		)
	}

	inner class CatalogCategoryViewHolder(
		private val binding: CategoryLayoutBinding
	) : BaseBindingViewHolder.BaseTypedViewHolder<CatalogCategoryModel, CategoryLayoutBinding>(binding) {

		override fun bind(data: CatalogCategoryModel, position: Int) {
			val isSpecialEvent = data.isSpecial
			binding.image.scaleType = ImageView.ScaleType.FIT_CENTER
			// The image load runs only when getDrawable returns a non-null placeholder.
			binding.root.context.getDrawable(R.drawable.category_item_placeholder)
				?.let {
					Glide.with(binding.root)
						.load(data.image)
						.placeholder(
							it,
							binding.image,
							scaleType = ImageView.ScaleType.CENTER_CROP
						)
						.into(binding.image)
				}
			binding.title.text = data.name
			if (isSpecialEvent) {
				// Color.parseColor throws IllegalArgumentException if textColor is not a valid
				// color string, so special categories need a well-formed color.
				binding.title.setTextColor(
					ColorStateList.valueOf(
						Color.parseColor(data.textColor)
					)
				)
				Glide.with(binding.title)
					.load(data.icon)
					.into(binding.icon)
				binding.icon.visible()
			} else {
				// Non-special rows reset the title color and hide the icon, undoing what a
				// recycled holder may have shown for a special category.
				binding.title.setTextColor(binding.root.context.getColor(R.color.white))
				binding.icon.gone()
			}
			binding.root.setOnClickListener {
				onItemClickListener(data)
				selectedIndex = position
				// All rows are redrawn so the old and new selected cards both update their stroke;
				// position is the value captured when this row was bound.
				notifyDataSetChanged()
			}
			if (selectable) {
				binding.card.strokeWidth = if (position == selectedIndex)
					binding.root.resources.getDimensionPixelSize(R.dimen.normal_1dp)
				else 0
				binding.card.isActivated = position == selectedIndex
			} else binding.card.strokeWidth = 0
		}
	}

	override fun onBindViewHolder(holder: BaseBindingViewHolder<out ViewBinding>, position: Int) {
		with(items[position]) category@{
			with(holder.getTypedHolder<CatalogCategoryModel, CategoryLayoutBinding, CatalogCategoryViewHolder>()) {
				bind(this@category, position)
			}
		}
	}
}
