package ua.raldara.shopapp.core.base.adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

// Base view holder for type with view binding
sealed class BaseBindingViewHolder<VB: ViewBinding>(private val binder: VB) :
    RecyclerView.ViewHolder(binder.root){

    // View holder with an untyped viewbinding
    abstract class BaseEmptyViewHolder(binder: ViewBinding) :
        BaseBindingViewHolder<ViewBinding>(binder)

    // Base view holder with defined type and viewbinding
    abstract class BaseTypedViewHolder<T, VB: ViewBinding>(binder: VB) :
        BaseBindingViewHolder<VB>(binder){
        /**
         * Gets the item for this row along with its position.
         */
        abstract fun bind(data: T, position: Int)
    }

    // Base view holder with viewbinding
    abstract class BaseNotTypedViewHolder<VB: ViewBinding>(binder: VB) :
        BaseBindingViewHolder<VB>(binder){
        /**
         * For rows that show no item of their own, so only the position is given.
         */
        abstract fun bind(position: Int)
    }
}
