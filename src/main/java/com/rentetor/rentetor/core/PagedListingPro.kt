/*
 * Turns a PagedListing's page list and network state into one LiveData of PagedListState, telling
 * apart first load, empty result, first-load error and shown results. fromPagedListing combines
 * the two sources, maps each pair of latest values to a state, drops equal consecutive states and
 * passes the result to conditionalDebounce. The other streams and the refresh and retry actions
 * are handed through unchanged.
 */
package com.rentetor.rentetor.core

import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import com.snakydesign.livedataextensions.Lives
import com.rentetor.rentetor.extensions.conditionalDebounce
import com.rentetor.rentetor.extensions.startWithPreEmission

data class PagedListingPro<T>(
    val pagedList: LiveData<PagedListState<T>>,
    val networkState: LiveData<Resource<Unit>>,
    val refreshState: LiveData<Resource<Unit>>,
    val refresh: () -> Unit,
    val retry: () -> Unit
) {

    sealed class PagedListState<T> {
        class LoadingNoResults<T> : PagedListState<T>() {
            /**
             * Any two LoadingNoResults are equal and hash alike, since they carry no data, so
             * distinctUntilChangedLives drops a repeated loading state.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is LoadingNoResults<*>) return false
                return true
            }

            override fun hashCode(): Int = javaClass.hashCode()
        }

        class NoResults<T> : PagedListState<T>() {
            /**
             * Equal like LoadingNoResults, so repeated empty states also count as duplicates.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is NoResults<*>) return false
                return true
            }

            override fun hashCode(): Int = javaClass.hashCode()
        }

        data class ErrorNoResults<T>(val error: Resource.Error) : PagedListState<T>()

        data class Results<T>(val results: PagedList<T>, val isLoadingMore: Boolean, val loadingMoreError: Resource.Error?) :
            PagedListState<T>() {
            // Only the list size is printed, not its contents.
            override fun toString(): String =
                "Results(results=${results.size}, isLoadingMore=$isLoadingMore, loadingMoreError=$loadingMoreError)"
        }
    }

    companion object {
        fun <T : Any> fromPagedListing(pagedListing: PagedListing<T>): PagedListingPro<T> {
            // conditionalDebounce gets 300L and a predicate that is true for every state except
            // LoadingNoResults.
            return PagedListingPro(
                pagedList = conditionalDebounce(
                    Lives.distinctUntilChangedLives(
                        Lives.combineLatest(
                            pagedListing.pagedList.startWithPreEmission(),
                            pagedListing.networkState.startWithPreEmission()
                        ) { pagedListEmission, networkStateEmission ->
                            val isLoading = networkStateEmission.orNull() is Resource.Loading
                            // Only a Resource.Failure yields an error; any other network value
                            // leaves it null.
                            val error = networkStateEmission.orNull().let { it as? Resource.Failure }?.error

                            // A non-empty list always wins: 5 items with network Loading give
                            // Results with isLoadingMore true, while 0 items with a Failure give
                            // ErrorNoResults.
                            when {
                                pagedListEmission is CombineResult.ToBeEmitted -> PagedListState.LoadingNoResults()
                                pagedListEmission is CombineResult.Emission && pagedListEmission.data.isNotEmpty() -> {
                                    PagedListState.Results(pagedListEmission.data, isLoading, error)
                                }
                                else -> {
                                    // With no items, checks run in order: network not yet emitted
                                    // or loading, then failure, then an emitted empty list, so an
                                    // empty list during loading still reads as loading.
                                    when {
                                        networkStateEmission is CombineResult.ToBeEmitted -> PagedListState.LoadingNoResults()
                                        isLoading -> PagedListState.LoadingNoResults()
                                        error != null -> PagedListState.ErrorNoResults(error)
                                        pagedListEmission is CombineResult.Emission && pagedListEmission.data.isEmpty() -> {
                                            PagedListState.NoResults()
                                        }
                                        else -> PagedListState.LoadingNoResults()
                                    }
                                }
                            }
                        }
                    ),
                    300L
                ) { it !is PagedListState.LoadingNoResults },
                networkState = pagedListing.networkState,
                refreshState = pagedListing.refreshState,
                refresh = pagedListing.refresh,
                retry = pagedListing.retry
            )
        }
    }
}
