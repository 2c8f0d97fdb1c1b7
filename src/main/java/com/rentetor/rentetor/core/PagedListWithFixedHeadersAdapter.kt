/*
 * Lays out one RecyclerView as a fixed header list, then a paged list, then an optional trailing
 * network-state row. Headers are held by a separate differ. Their count is added to every position
 * the paged differ reports and subtracted when reading paged items. Setting networkState adds,
 * removes or redraws the trailing row.
 */
package com.rentetor.rentetor.core

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

abstract class PagedListWithFixedHeadersAdapter<FixedHeaderType : Any, PagedListType : Any> constructor(
    fixedHeaderDiffCallback: DiffUtil.ItemCallback<FixedHeaderType>,
    pagedListDiffCallback: DiffUtil.ItemCallback<PagedListType>
) : PagedListAdapter2<PagedListType, RecyclerView.ViewHolder>(pagedListDiffCallback) {

    private val fixedItemsAsyncListDiffer = SyncListDiffer(this, fixedHeaderDiffCallback)

    /**
     * Header count is where paged items begin: with 2 headers, paged item 0 sits at adapter
     * position 2.
     */
    protected fun itemStartingPosition() = fixedItemsAsyncListDiffer.currentList.size

    fun submitFixedHeaderList(newList: List<FixedHeaderType>) {
        fixedItemsAsyncListDiffer.submitList(newList)
    }

    protected fun getFixedHeaderItem(position: Int): FixedHeaderType? = fixedItemsAsyncListDiffer.currentList.getOrNull(position)

    /**
     * Maps adapter position to paged index, e.g. position 5 with 2 headers reads paged item 3.
     */
    protected fun getPagedListItem(position: Int): PagedListType? {
        return getItem(position - itemStartingPosition())
    }

    // The extra row, when shown, is the last item of the adapter
    open var networkState: Resource<Unit>? = null
        set(newNetworkState) {
            val previousState = field
            val hadExtraRow = hasExtraRow()
            field = newNetworkState
            val hasExtraRow = hasExtraRow()
            if (hadExtraRow != hasExtraRow) {
                if (hadExtraRow) {
                    // The field is already updated, so itemCount no longer counts the row and
                    // equals its old index: 2 headers plus 10 items remove position 12.
                    notifyItemRemoved(itemCount)
                } else {
                    notifyItemInserted(itemCount - 1)
                }
            } else if (hasExtraRow && previousState != newNetworkState) {
                // The row stays but its state changed, so only that row is redrawn.
                notifyItemChanged(itemCount - 1)
            }
        }

    protected fun hasExtraRow() = networkState is Resource.Loading || networkState is Resource.Failure

    override fun getItemCount(): Int {
        return super.getItemCount() + itemStartingPosition() + if (hasExtraRow()) 1 else 0
    }

    override fun onChanged(position: Int, count: Int, payload: Any?) {
        // Paged differ positions exclude headers, so they are shifted past them.
        notifyItemRangeChanged(position + itemStartingPosition(), count, payload)
    }

    override fun onMoved(fromPosition: Int, toPosition: Int) {
        notifyItemMoved(
            fromPosition + itemStartingPosition(),
            toPosition + itemStartingPosition()
        )
    }

    override fun onInserted(position: Int, count: Int) {
        notifyItemRangeInserted(position + itemStartingPosition(), count)
    }

    override fun onRemoved(position: Int, count: Int) {
        notifyItemRangeRemoved(position + itemStartingPosition(), count)
    }
}
