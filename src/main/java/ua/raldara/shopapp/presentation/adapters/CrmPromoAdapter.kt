/*
 * Shows promo strings, one TextView per item. When isShrink is set and there is more than one
 * string, each one is cut to a single line.
 */
package ua.raldara.shopapp.presentation.adapters

import android.view.View
import android.widget.TextView
import ua.raldara.shopapp.R
import ua.raldara.shopapp.core.base.adapter.SimpleRecyclerAdapter

class CrmPromoAdapter(
  data: List<String>,
  val isShrink: Boolean
) : SimpleRecyclerAdapter<String>(data) {

  // дял адаптера, если только 1 строка, то показываем полностью
  val singleItem = data.size == 1

  override fun getItemLayoutId(): Int = R.layout.crm_promo_item

  override fun onBind(itemView: View, data: String, pos: Int) {
    itemView.findViewById<TextView>(R.id.promoTitle).apply {
      text = data
      // With isShrink true, three items give maxLines 1 and one item gives 99. With isShrink
      // false, the value is always 99.
      maxLines = if (isShrink && !singleItem) 1 else 99
    }
  }
}
