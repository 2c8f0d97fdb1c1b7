/*
 * Bundles the live paged list, its load and refresh states, and actions to refresh or retry.
 */
package com.rentetor.rentetor.core

import androidx.lifecycle.LiveData
import androidx.paging.PagedList

data class PagedListing<T : Any>(
    val pagedList: LiveData<PagedList<T>>,
    val networkState: LiveData<Resource<Unit>>,
    val refreshState: LiveData<Resource<Unit>>,
    val refresh: () -> Unit,
    val retry: () -> Unit
)
