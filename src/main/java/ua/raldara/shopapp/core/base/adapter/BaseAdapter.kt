/*
 * Keeps a nullable list of untyped items behind a RecyclerView adapter and offers each edit in two
 * forms: the Silence methods change only the list, and the others call them and then refresh the
 * whole view with notifyDataSetChanged. Every edit copies the current list with toMutableList,
 * changes the copy and assigns it back, so a list reference taken earlier does not see later
 * edits. Binding does nothing here; subclasses supply view holders and binding.
 */
package ua.raldara.shopapp.core.base.adapter

import androidx.recyclerview.widget.RecyclerView

abstract class BaseAdapter(var list: List<Any?>? = null) :
    RecyclerView.Adapter<BaseViewHolder>() {

    /**
     * Gives -1 both when the list is null and when it is empty.
     */
    val lastItemIndex get() = list?.lastIndex ?: -1

    override fun getItemCount(): Int = list?.size ?: 0

    /**
     * Replace all list items without notify adapter
     */
    open fun replaceItemsSilence(list: List<Any?>?) {
        // If list is null the copy is null, so every step is skipped and list stays null.
        with(this@BaseAdapter.list?.toMutableList()) {
            this?.clear()
            list?.let { this?.addAll(it) }
            this@BaseAdapter.list = this
        }
    }

    /**
     * Set new items to adapter list without notify adapter
     */
    open fun setItemsSilence(items: List<Any?>?) {
        // A null list takes the given items directly, or an empty list if items is null; otherwise
        // the items are appended to a copy.
        if (list == null) {
            list = items ?: emptyList()
            return
        }
        with(this@BaseAdapter.list?.toMutableList()) {
            this?.addAll(items ?: emptyList())
            this@BaseAdapter.list = this
        }
    }

    /**
     * Clear all adapter items without notify adapter
     */
    open fun clearAllSilence() {
        with(this@BaseAdapter.list?.toMutableList()) {
            this?.clear()
            this@BaseAdapter.list = this
        }
    }

    fun clearAllItems() = clearAllSilence().apply { notifyDataSetChanged() }

    /**
     * Replace all list items with notify adapter
     */
    open fun replaceItems(list: List<Any?>?) {
        // An empty or null list goes through setItemsSilence, so a null argument still leaves a
        // non-null empty list.
        if (this@BaseAdapter.list.isNullOrEmpty()) setItemsSilence(list) else replaceItemsSilence(
            list
        )
        notifyDataSetChanged()
    }

    fun <T> setupItem(pos: Int, callback: T.() -> Unit) {
        callback(this@BaseAdapter.list?.get(pos) as T)
        notifyItemChanged(pos)
    }

    /**
     * Set items to adapter list with notify all adapter
     */
    open fun setItemsWithNotifyAll(items: List<Any?>?) {
        setItemsSilence(items)
        notifyDataSetChanged()
    }

    fun <T> getItemList(): List<T> =
        (this@BaseAdapter.list as? List<T>) ?: emptyList()

    fun <T> getItem(pos: Int): T? = if (pos >= 0) {
        this@BaseAdapter.list?.get(pos) as? T
    } else null

    fun <VH : BaseViewHolder> RecyclerView.ViewHolder.findType(): VH =
        (this as VH)

    fun <VH : BaseViewHolder> getTypedHolder(holder: RecyclerView.ViewHolder): VH =
        (holder as VH)

    open fun addItemSilence(item: Any?) {
        with(this@BaseAdapter.list?.toMutableList()) {
            this?.add(item)
            this@BaseAdapter.list = this
        }
    }

    open fun addItem(item: Any?) {
        if (this@BaseAdapter.list == null) setItemsSilence(arrayListOf(item))
        else addItemSilence(item)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
    }
}
