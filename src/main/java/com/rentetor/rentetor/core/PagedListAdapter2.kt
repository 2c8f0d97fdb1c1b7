/*
 * Adapts a paged list to a RecyclerView by acting as the ListUpdateCallback of its own
 * AsyncPagedListDiffer. The differ diffs each submitted list, its update callbacks become the
 * matching notify calls, and item lookup and count read from its current list.
 */
package com.rentetor.rentetor.core

import androidx.paging.AsyncPagedListDiffer
import androidx.paging.PagedList
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView

abstract class PagedListAdapter2<T : Any, VH : RecyclerView.ViewHolder> :
    RecyclerView.Adapter<VH>, ListUpdateCallback {
    val currentList: PagedList<T>?
        get() = differ.currentList

    private val differ: AsyncPagedListDiffer<T>

    protected constructor(diffCallback: DiffUtil.ItemCallback<T>) {
        // The adapter itself is passed as the update callback, so diffs computed by the differ
        // arrive in the overrides below.
        differ = AsyncPagedListDiffer(this, AsyncDifferConfig.Builder(diffCallback).build())
    }

    protected constructor(config: AsyncDifferConfig<T>) {
        differ = AsyncPagedListDiffer(this, config)
    }

    override fun onInserted(position: Int, count: Int) {
        notifyItemRangeInserted(position, count)
    }

    override fun onRemoved(position: Int, count: Int) {
        notifyItemRangeRemoved(position, count)
    }

    override fun onMoved(fromPosition: Int, toPosition: Int) {
        notifyItemMoved(fromPosition, toPosition)
    }

    override fun onChanged(position: Int, count: Int, payload: Any?) {
        notifyItemRangeChanged(position, count, payload)
    }

    fun submitList(pagedList: PagedList<T>) {
        differ.submitList(pagedList)
    }

    /**
     * Reading through the differ also lets the paged list load around this position.
     */
    protected open fun getItem(position: Int) = differ.getItem(position)

    override fun getItemCount() = differ.itemCount

}
