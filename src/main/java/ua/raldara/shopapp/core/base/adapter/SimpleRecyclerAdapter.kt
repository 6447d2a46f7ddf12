/*
 * Generic RecyclerView adapter over a nullable list that inflates one layout per row and passes
 * each item to the subclass's onBind. Items are only appended: setItemsSilence grows the list
 * without notifying, and setItems then reports the new rows as one range inserted at the end.
 */
package ua.raldara.shopapp.core.base.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

abstract class SimpleRecyclerAdapter<T>(
    var list: List<T>?,
    var simpleCallback: ((T) -> Unit)? = null,
) : RecyclerView.Adapter<SimpleRecyclerAdapter.SimpleRecyclerViewHolder>() {

    fun setItemsSilence(list: List<T>) {
        // Appends to a copy; when list is null, the given list becomes the backing list itself.
        this.list = this.list?.toMutableList()?.apply { addAll(list) } ?: list
    }

    fun setItems(list: List<T>) {
        setItemsSilence(list)
        // Example: 3 existing items plus 2 new ones give itemCount 5, so the inserted range starts
        // at 5 - 2 = 3 with length 2.
        notifyItemRangeInserted(this.itemCount - list.size, list.size)
    }

    override fun getItemCount(): Int {
        return list?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleRecyclerViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(getItemLayoutId(), parent, false)
        return SimpleRecyclerViewHolder(view = itemView)
    }

    override fun onBindViewHolder(holder: SimpleRecyclerViewHolder, position: Int) {
        val pos = position
        val view = holder.itemView
        // A null element is skipped and onBind is not called for that row.
        list?.get(pos)?.let {
            onBind(view, it, pos)
        }
    }

    class SimpleRecyclerViewHolder(view: View) : RecyclerView.ViewHolder(view)

    @LayoutRes
    abstract fun getItemLayoutId(): Int

    abstract fun onBind(itemView: View, data: T, pos: Int)
}
