/*
 * Adds a paging progress footer to BaseAdapter, shown in one of two ways. With no onPageLoading
 * callback, a LoadingItem marker is appended to the list and drawn as a loading row. With a
 * callback set, showing and hiding are passed to it as true and false, and the list is left
 * untouched. isLoadingAdded stops repeated add calls from adding a second footer. The loading row
 * layout, vertical or horizontal, follows orientation.
 */
package ua.raldara.shopapp.core.base.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import ua.raldara.shopapp.databinding.PaginationHorizontalProgressLayoutBinding
import ua.raldara.shopapp.databinding.PaginationProgressLayoutBinding

abstract class BasePaginatedAdapter(
    list: List<Any>,
    val orientation: Companion.LayoutType = Companion.LayoutType.VERTICAL,
) : BaseAdapter(list) {

    var isLoadingAdded: Boolean = false
    var onPageLoading: ((Boolean) -> Unit)? = null

    open fun addLoadingFooter() {
        if (!isLoadingAdded) {
            isLoadingAdded = true
            when (val callBack = onPageLoading) {
                null -> addItem(LoadingItem())
                else -> callBack(true)
            }
        }
    }

    open fun removeLoadingFooter() {
        // Cleared before either branch, so a later addLoadingFooter works again.
        isLoadingAdded = false
        when (val callBack = onPageLoading) {
            null -> {
                list = list?.toMutableList()?.apply {
                    // Removes every LoadingItem, so any duplicates go too, and the other items
                    // keep their order.
                    removeAll { it is LoadingItem }
                }
                notifyDataSetChanged()
            }
            else -> callBack(false)
        }

    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        if (getItemViewType(position) == LOADING) {
            when (orientation) {
                LayoutType.HORIZONTAL ->
                    getTypedHolder<LoadingViewHorizontalHolder>(holder).bind(position)
                else -> getTypedHolder<LoadingViewHolder>(holder).bind(position)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // For example, with three items followed by the LoadingItem, position 3 gives LOADING and
        // positions 0 to 2 give UNDEFINED.
        return if (getItem<Any>(position) is LoadingItem) LOADING
        else UNDEFINED
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        when (orientation) {
            LayoutType.HORIZONTAL -> LoadingViewHorizontalHolder(
                PaginationHorizontalProgressLayoutBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            else -> LoadingViewHolder(
                PaginationProgressLayoutBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

    companion object {
        const val UNDEFINED = -1
        const val LOADING = -2

        enum class LayoutType {
            VERTICAL,
            HORIZONTAL,
        }
    }

    private inner class LoadingViewHorizontalHolder(binder: PaginationHorizontalProgressLayoutBinding) :
        BaseViewHolder.BaseNotTypedViewHolder(binder.root) {
        override fun bind(position: Int) {}
    }

    private inner class LoadingViewHolder(binder: PaginationProgressLayoutBinding) :
        BaseViewHolder.BaseNotTypedViewHolder(binder.root) {
        override fun bind(position: Int) {}
    }

    private inner class LoadingItem
}
