/*
 * Holds an adapter's list and, on each submit, diffs the old list against the new one through the
 * item callback. It then sends insert, remove, move and change calls to the adapter via
 * AdapterListUpdateCallback instead of a full refresh, and the diff runs on the calling thread.
 */
package com.rentetor.rentetor.core

import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * Diffs a submitted list against the current one on the calling thread and dispatches the changes
 * to the adapter at once, from position 0.
 */
class SyncListDiffer<T : Any>(
    adapter: RecyclerView.Adapter<*>,
    private val diffCallback: DiffUtil.ItemCallback<T>
) {
    private val updateCallback = AdapterListUpdateCallback(adapter)

    var currentList: List<T> = emptyList()
        private set

    fun submitList(newList: List<T>) {
        val oldList = currentList
        // Only the same instance is skipped; an equal but distinct list is still diffed.
        if (oldList === newList) return
        val result = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = oldList.size
            override fun getNewListSize() = newList.size
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                diffCallback.areItemsTheSame(oldList[oldItemPosition], newList[newItemPosition])
            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                diffCallback.areContentsTheSame(oldList[oldItemPosition], newList[newItemPosition])
            override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int) =
                diffCallback.getChangePayload(oldList[oldItemPosition], newList[newItemPosition])
        })
        // Set before dispatching, so adapter code run by the dispatch already sees the new list.
        currentList = newList
        result.dispatchUpdatesTo(updateCallback)
    }
}
