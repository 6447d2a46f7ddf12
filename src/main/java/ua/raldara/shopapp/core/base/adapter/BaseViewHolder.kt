/*
 * Sealed root for three kinds of view holder: one bound with a data item and its position, one
 * bound with only a position, and one with no bind method.
 */
package ua.raldara.shopapp.core.base.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

sealed class BaseViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
    abstract class BaseTypedViewHolder<T>(view: View) : BaseViewHolder(view) {
        abstract fun bind(data: T, position: Int)
    }

    abstract class BaseNotTypedViewHolder(view: View) : BaseViewHolder(view) {
        abstract fun bind(position: Int)
    }

    abstract class BaseEmptyViewHolder(view: View) : BaseViewHolder(view)
}
