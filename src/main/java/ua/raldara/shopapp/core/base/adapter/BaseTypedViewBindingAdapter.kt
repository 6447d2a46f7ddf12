package ua.raldara.shopapp.core.base.adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * Unlike BaseAdapter, the list is never null and holds no nulls, so no method needs a null branch.
 */
abstract class BaseTypedViewBindingAdapter<T : Any, VH : BaseBindingViewHolder<out ViewBinding>>(
    var list: List<T> = mutableListOf(),
) : RecyclerView.Adapter<VH>() {

    val itemList get() = list

    /**
     * Renamed on the JVM, where getList() is already the getter of list.
     */
    @JvmName("getListOfItems")
    fun getList(): List<T> = list

    val lastItemIndex get() = list.lastIndex

    override fun getItemCount(): Int = list.size

    /**
     * Replace all list items without notify adapter
     */
    open fun replaceItemsSilence(list: List<T>?) {
        // A copy is cleared and refilled, so the list passed in is never kept itself.
        with(this@BaseTypedViewBindingAdapter.list.toMutableList()) {
            clear()
            list?.let { addAll(it) }
            this@BaseTypedViewBindingAdapter.list = this
        }
    }

    /**
     * Set new items to adapter list without notify adapter
     */
    open fun setItemsSilence(items: List<T>?) = with(
        this@BaseTypedViewBindingAdapter.list.toMutableList()
    ) {
        addAll(items ?: emptyList())
        list = this
    }

    open fun addItem(item: T) {
        addItemSilence(item)
        notifyDataSetChanged()
    }

    open fun addItemSilence(item: T) = with(
        this@BaseTypedViewBindingAdapter.list.toMutableList()
    ) {
        add(item)
        list = this
    }

    /**
     * Clear all adapter items without notify adapter
     */
    open fun clearAllSilence() = with(
        this@BaseTypedViewBindingAdapter.list.toMutableList()
    ) {
        clear()
        list = this
    }

    fun clearAllItems() = clearAllSilence().apply { notifyDataSetChanged() }

    /**
     * Replace all list items with notify adapter
     */
    open fun replaceItems(list: List<T>?) {
        // This list is never null, so both branches end with the same items; only a non-empty list
        // goes through the clearing path.
        if (this.list.isNullOrEmpty()) setItemsSilence(list) else replaceItemsSilence(list)
        notifyDataSetChanged()
    }

    /**
     * This T shadows the class T, so the cast is unchecked and a wrong type fails only when the
     * callback uses the item.
     */
    fun <T> setupItem(pos: Int, callback: T.() -> Unit) = list[pos]?.let {
        callback(it as T)
        notifyItemChanged(pos)
    }

    /**
     * Set items to adapter list with notify all adapter
     */
    open fun setItemsWithNotifyAll(items: List<T>?) {
        setItemsSilence(items)
        notifyDataSetChanged()
    }

    /**
     * Bounds are checked, so an out-of-range position gives null instead of throwing.
     */
    fun getItem(pos: Int): T? = if (pos in this.list.indices) list[pos] else null

    fun <VH> RecyclerView.ViewHolder.findType(): VH =
        (this as VH)

    fun <VH> getTypedHolder(holder: RecyclerView.ViewHolder): VH =
        (holder as VH)

    /**
     * Uses equals, so the first equal item is found; -1 if none.
     */
    fun getPositionOfItem(item: T): Int = itemList.indexOf(item)

    override fun onBindViewHolder(holder: VH, position: Int) {
    }
}
