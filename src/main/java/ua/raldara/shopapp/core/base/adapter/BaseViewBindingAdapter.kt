/*
 * Holds a nullable list of untyped items for a RecyclerView adapter whose holders are
 * BaseBindingViewHolder types, using the same edit scheme as BaseAdapter. Each edit copies the
 * list, changes the copy and reassigns it, and the non-Silence methods then call
 * notifyDataSetChanged. Subclasses supply holder creation and binding, and use getTypedHolder and
 * findType to cast holders to their own types.
 */
package ua.raldara.shopapp.core.base.adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BaseViewBindingAdapter(var list: List<Any?>? = null) :
    RecyclerView.Adapter<BaseBindingViewHolder<out ViewBinding>>() {

    val lastItemIndex get() = list?.lastIndex ?: -1

    override fun getItemCount(): Int = list?.size ?: 0

    /**
     * Replace all list items without notify adapter
     */
    open fun replaceItemsSilence(list: List<Any?>?) {
        // Unlike the other edits, a null list is replaced here by a new empty list, so the result
        // is never null.
        with(this@BaseViewBindingAdapter.list?.toMutableList() ?: mutableListOf()) {
            clear()
            list?.let { addAll(it) }
            this@BaseViewBindingAdapter.list = this
        }
    }

    /**
     * Set new items to adapter list without notify adapter
     */
    open fun setItemsSilence(items: List<Any?>?) {
        if (list == null) {
            list = items ?: emptyList()
            return
        }
        with(this@BaseViewBindingAdapter.list?.toMutableList()) {
            this?.addAll(items ?: emptyList())
            this@BaseViewBindingAdapter.list = this
        }
    }

    open fun addItem(item: Any?) {
        // With a null list, the item becomes a one-element list; addItemSilence alone would leave
        // the list null.
        if (list == null) setItemsSilence(arrayListOf(item))
        else addItemSilence(item)
        notifyDataSetChanged()
    }

    open fun addItemSilence(item: Any?) {
        with(this@BaseViewBindingAdapter.list?.toMutableList()) {
            this?.add(item)
            this@BaseViewBindingAdapter.list = this
        }
    }

    /**
     * Clear all adapter items without notify adapter
     */
    open fun clearAllSilence() {
        with(this@BaseViewBindingAdapter.list?.toMutableList()) {
            this?.clear()
            this@BaseViewBindingAdapter.list = this
        }
    }

    fun clearAllItems() = clearAllSilence().apply { notifyDataSetChanged() }

    /**
     * Replace all list items with notify adapter
     */
    open fun replaceItems(list: List<Any?>?) {
        if (this@BaseViewBindingAdapter.list.isNullOrEmpty()) setItemsSilence(list)
        else replaceItemsSilence(list)
        notifyDataSetChanged()
    }

    fun <T> setupItem(pos: Int, callback: T.() -> Unit) =
        list?.get(pos)?.let {
            callback(it as T)
            notifyItemChanged(pos)
    }

    /**
     * Set items to adapter list with notify all adapter
     */
    open fun setItemsWithNotifyAll(items: List<Any?>?) {
        setItemsSilence(items)
        notifyDataSetChanged()
    }

    fun <T> getItemList(): List<T> = (this@BaseViewBindingAdapter.list as? List<T>) ?: emptyList()

    fun <T> getItem(pos: Int): T? = if (pos >= 0) {
        this@BaseViewBindingAdapter.list?.get(pos) as? T
    } else null

    /**
     * Returns -1 when the item is absent or the list is null, since getItemList then gives an
     * empty list.
     */
    fun <T>getPositionOfItem(item: T): Int = getItemList<T>().indexOf(item)

    fun <VH : BaseBindingViewHolder<out ViewBinding>> RecyclerView.ViewHolder.findType(): VH =
        (this as VH)

    fun <VH : BaseBindingViewHolder<out ViewBinding>> getTypedHolder(holder: RecyclerView.ViewHolder): VH =
        (holder as VH)

    /**
     * This receiver form also fixes the item and binding types, so bind can be called on the
     * result without naming the holder class.
     */
    fun <T, VB : ViewBinding, VH : BaseBindingViewHolder.BaseTypedViewHolder<T, VB>> RecyclerView.ViewHolder.getTypedHolder(): VH =
        (this as VH)

    override fun onBindViewHolder(holder: BaseBindingViewHolder<out ViewBinding>, position: Int) {
    }
}
