/*
 * Builds paged LiveData lists by calling LivePagedListBuilder's non-public static create method
 * through reflection, so callers can supply the notify and fetch executors directly. The
 * single-item helper feeds that builder and wraps the result in a PagedListing whose network state
 * is fixed at success.
 */
package com.rentetor.rentetor.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.snakydesign.livedataextensions.liveDataOf
import com.rentetor.rentetor.core.PagedListing
import com.rentetor.rentetor.core.Resource
import java.util.concurrent.Executor

/**
 * The reflective lookup matches create by its exact parameter types, with the initial key declared
 * as Any; if the paging library changes that signature, getDeclaredMethod throws
 * NoSuchMethodException when build is called.
 */
object LivePagedListBuilderUtils {
    /**
     * Builds a [LiveData] &lt; [PagedList] &gt;, from the given parameters.
     */
    @Suppress("UNCHECKED_CAST")
    fun <Key, Value> build(
        initialLoadKey: Key?,
        config: PagedList.Config,
        boundaryCallback: PagedList.BoundaryCallback<Value>?,
        dataSourceFactory: DataSource.Factory<Key, Value>,
        notifyExecutor: Executor,
        fetchExecutor: Executor
    ): LiveData<PagedList<Value>> = LivePagedListBuilder::class.java
        .getDeclaredMethod(
            "create",
            Any::class.java,
            PagedList.Config::class.java,
            PagedList.BoundaryCallback::class.java,
            DataSource.Factory::class.java,
            Executor::class.java,
            Executor::class.java
        )
        .apply { isAccessible = true }
        .invoke(
            null,
            initialLoadKey,
            config,
            boundaryCallback,
            dataSourceFactory,
            notifyExecutor,
            fetchExecutor
        ) as LiveData<PagedList<Value>>
    
    /**
     * The notify executor is also passed as the fetch executor, so loads run there too. Network
     * state is always Success and retry does nothing. Refresh only sets refreshState to Success
     * and does not reload the data source.
     */
    fun <T : Any> buildSingleItemPagedListing(item: T, notifyExecutor: Executor): PagedListing<T> {
        // With placeholders disabled, the list's size counts only the items actually loaded.
        val config = PagedList.Config.Builder()
            .setEnablePlaceholders(false)
            .setPageSize(20)
            .build()
        val livePagedList = build(
            initialLoadKey = null,
            config = config,
            dataSourceFactory = SingleItemDataSource.Factory(item),
            notifyExecutor = notifyExecutor,
            fetchExecutor = notifyExecutor,
            boundaryCallback = null,
        )
        // This has no value until refresh is invoked for the first time.
        val refreshState = MutableLiveData<Resource<Unit>>()
        
        return PagedListing(
            pagedList = livePagedList,
            networkState = liveDataOf(Resource.Success(Unit)),
            refreshState = refreshState,
            retry = {
            },
            refresh = {
                refreshState.value = Resource.Success(Unit)
            }
        )
    }
}
