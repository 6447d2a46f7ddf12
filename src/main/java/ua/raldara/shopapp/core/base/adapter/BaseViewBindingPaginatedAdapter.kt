/*
 * Adds a loading-footer row to the view-binding adapter for paged lists. A private marker item is
 * appended to the list, getItemViewType maps it to LOADING and every other item to UNDEFINED, and
 * onBindViewHolder binds only the footer holder. isLoadingAdded keeps a second footer from being
 * added, and removeLoadingFooter strips all markers and then redraws the whole list.
 */
package ua.raldara.shopapp.core.base.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import ua.raldara.shopapp.databinding.PaginationProgressLayoutBinding

abstract class BaseViewBindingPaginatedAdapter : BaseViewBindingAdapter() {

    companion object {
        const val LOADING = -2
        const val UNDEFINED = -1
    }

    /**
     * Set by addLoadingFooter and cleared by removeLoadingFooter, so repeated add calls before a
     * removal still leave one footer row.
     */
    var isLoadingAdded = false

    /**
     * Inflates the progress layout for whatever viewType it receives.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): BaseBindingViewHolder<out ViewBinding> {
        val binding = PaginationProgressLayoutBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return LoadingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BaseBindingViewHolder<out ViewBinding>, position: Int) {
        super.onBindViewHolder(holder, position)
        if (getItemViewType(position) == LOADING) {
            (getTypedHolder(holder) as LoadingViewHolder).bind(position)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Only the private marker item yields LOADING (-2); any other item, whatever its class,
        // yields UNDEFINED (-1).
        return when (getItem<Any>(position)) {
            is LoadingItem -> LOADING
            else -> UNDEFINED
        }
    }

    fun addLoadingFooter() {
        if (!isLoadingAdded) {
            isLoadingAdded = true
            addItem(LoadingItem())
        }
    }

    fun removeLoadingFooter() {
        isLoadingAdded = false
        // Works on a mutable copy; a null list gives a null copy, so nothing is removed and list
        // stays null.
        val currentList = list?.toMutableList()
        currentList?.removeAll { localItem ->
            localItem is LoadingItem
        }
        list = currentList
        notifyDataSetChanged()
    }

    private class LoadingViewHolder(
        private val binding: PaginationProgressLayoutBinding
    ) :
        BaseBindingViewHolder.BaseNotTypedViewHolder<PaginationProgressLayoutBinding>(binding) {
        override fun bind(position: Int) {
        }
    }

    private class LoadingItem
}
