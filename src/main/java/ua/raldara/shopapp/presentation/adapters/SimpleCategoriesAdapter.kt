/*
 * Lists catalog filter groups as plain name rows; tapping a row's name hands that group to the
 * onClickListener given at construction.
 */
package ua.raldara.shopapp.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import ua.raldara.shopapp.core.base.adapter.BaseBindingViewHolder
import ua.raldara.shopapp.core.base.adapter.BaseViewBindingAdapter
import ua.raldara.shopapp.core.listeners.onSingleClick
import ua.raldara.shopapp.databinding.SimpleCategoryLayoutBinding
import ua.raldara.shopapp.presentation.model.catalog.CatalogFilterItemGroupModel

class SimpleCategoriesAdapter(
  list:List<CatalogFilterItemGroupModel>,
  private val onClickListener:(CatalogFilterItemGroupModel)->Unit
):BaseViewBindingAdapter(list)
{
  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): BaseBindingViewHolder<out ViewBinding> {
    val binding = SimpleCategoryLayoutBinding.inflate(LayoutInflater.from(parent.context),parent,false)
    return CategoryViewHolder(binding)
  }

  override fun onBindViewHolder(
    holder: BaseBindingViewHolder<out ViewBinding>,
    position: Int
  ) {
    // The !! means a position whose item is null or can't be read as CatalogFilterItemGroupModel
    // throws instead of leaving the row empty.
    val data = getItem<CatalogFilterItemGroupModel>(position)!!
    getTypedHolder<CategoryViewHolder>(holder)?.bind(data,position)
  }

  inner class CategoryViewHolder(private val binding: SimpleCategoryLayoutBinding):
    BaseBindingViewHolder.BaseTypedViewHolder<CatalogFilterItemGroupModel,SimpleCategoryLayoutBinding>(binding)
  {
    override fun bind(data: CatalogFilterItemGroupModel, position: Int) {
      binding.name.text=data.title
      // Only the name view carries the listener, so taps elsewhere in the row do nothing. The
      // listener is reattached on each bind, so a recycled row reports its current group.
      binding.name.onSingleClick { onClickListener(data) }
    }

  }
}
