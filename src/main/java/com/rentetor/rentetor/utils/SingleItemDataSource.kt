/*
 * Paging source that holds one item. The initial load returns it at position 0 with a total count
 * of 1, range loads return nothing, and the factory wraps the same item in each new source.
 */
package com.rentetor.rentetor.utils

import androidx.paging.DataSource
import androidx.paging.PositionalDataSource

class SingleItemDataSource<T>(val item: T) : PositionalDataSource<T>() {

    override fun loadInitial(params: LoadInitialParams, callback: LoadInitialCallback<T>) {
        callback.onResult(listOf(item), 0, 1)
    }

    override fun loadRange(params: LoadRangeParams, callback: LoadRangeCallback<T>) {
        callback.onResult(emptyList())
    }

    class Factory<T>(val item: T) : DataSource.Factory<Int, T>() {

        override fun create(): DataSource<Int, T> {
            return SingleItemDataSource(item)
        }
    }
}
