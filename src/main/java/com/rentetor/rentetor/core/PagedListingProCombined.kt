/*
 * Turns a PagedListing's paged list and network state into one LiveData stream of PagedListState
 * values that a screen can render directly. The two sources are combined, each combined pair is
 * mapped to a single state, repeated equal states are dropped, and the stream then goes through a
 * conditional debounce and a scan over the previous state. The network, refresh and retry members
 * of the listing are passed through unchanged.
 */
package com.rentetor.rentetor.core

import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import com.snakydesign.livedataextensions.combineLatest
import com.snakydesign.livedataextensions.distinctUntilChangedLives
import com.rentetor.rentetor.extensions.conditionalDebounce
import com.rentetor.rentetor.extensions.scanWithFirstValue
import com.rentetor.rentetor.extensions.startWithPreEmission

/**
 * Holds the derived list state alongside the listing's original network and refresh streams and
 * its refresh and retry callbacks.
 */
data class PagedListingProCombined<T>(
    val pagedList: LiveData<PagedListState<T>>,
    val networkState: LiveData<Resource<Unit>>,
    val refreshState: LiveData<Resource<Unit>>,
    val refresh: () -> Unit,
    val retry: () -> Unit
) {
    /**
     * Lists the states a list screen can be in; only Results carries a PagedList.
     */
    sealed class PagedListState<T> {
        data class Results<T>(
            val pagedList: PagedList<T>,
            val isLoadingMore: Boolean,
            val loadingMoreError: Resource.Error?
        ) : PagedListState<T>() {
            // Prints only the list size instead of the whole paged list
            override fun toString(): String {
                return "Results(results=" + pagedList.size + ", isLoadingMore=" + isLoadingMore +
                        ", loadingMoreError=" + loadingMoreError + ")"
            }
        }

        data class Error<T>(
            val error: Resource.Error
        ) : PagedListState<T>()

        /**
         * Equality is by type alone, so two separate instances count as equal and
         * distinctUntilChangedLives drops the repeated emission.
         */
        class EmptyState<T> : PagedListState<T>() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                return other is EmptyState<*>
            }

            override fun hashCode(): Int = javaClass.hashCode()
        }

        class NoResults<T> : PagedListState<T>() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                return other is NoResults<*>
            }

            override fun hashCode(): Int = javaClass.hashCode()
        }

        /**
         * A null results field means there is nothing to show while loading; a non-null one keeps
         * the earlier page visible.
         */
        data class LoadingList<T>(val results: Results<T>?) : PagedListState<T>()
    }

    companion object {
        fun <T : Any> fromPagedListing(
            pagedListing: PagedListing<T>,
            isFilteringResults: Boolean = false
        ): PagedListingProCombined<T> {

            // Both sources are wrapped before combining, so a state is produced even before either
            // source has emitted.
            return PagedListingProCombined(
                pagedListing.pagedList.startWithPreEmission()
                    .combineLatest(
                        pagedListing.networkState.startWithPreEmission()) { pagedList, networkState->
                        val isLoading = networkState.orNull() is Resource.Loading
                        // The error is kept even when a non-empty list is showing, so Results can
                        // report a failure to load more.
                        val error = (networkState.orNull() as? Resource.Failure)?.error


                        // Order decides priority: an unemitted list means loading, a non-empty
                        // list always wins, and only an empty list is turned into loading, error
                        // or empty states.
                        when {
                            pagedList is CombineResult.ToBeEmitted -> {
                                PagedListState.LoadingList<T>(null)
                            }
                            pagedList is CombineResult.Emission && pagedList.data.isNotEmpty() -> {
                                PagedListState.Results(pagedList.data, isLoading, error)
                            }
                            networkState is CombineResult.ToBeEmitted -> {
                                PagedListState.LoadingList<T>(null)
                            }
                            isLoading -> {
                                PagedListState.LoadingList<T>(null)
                            }
                            error != null -> {
                                PagedListState.Error<T>(error)
                            }
                            // An empty list with settled network state becomes NoResults when
                            // filtering and EmptyState otherwise.
                            pagedList is CombineResult.Emission && pagedList.data.isEmpty() -> {
                                if (isFilteringResults)
                                    PagedListState.NoResults<T>()
                                else
                                    PagedListState.EmptyState<T>()
                            }
                            else -> PagedListState.LoadingList<T>(null)
                        }

                    }
                    .distinctUntilChangedLives()
                    .conditionalDebounce(300L) { it !is PagedListState.LoadingList }
                    .scanWithFirstValue { old, new ->
                        when {
                            // A bare loading state inherits the previous results, so for example
                            // Results(size 20) followed by LoadingList(null) yields LoadingList
                            // holding those 20 items.
                            new is PagedListState.LoadingList && new.results == null -> {
                                when (old) {
                                    is PagedListState.LoadingList -> new.copy(old.results)
                                    is PagedListState.Results -> new.copy(old)
                                    else -> new
                                }
                            }
                            else -> new
                        }
                    },
                pagedListing.networkState,
                pagedListing.refreshState,
                pagedListing.refresh,
                pagedListing.retry
            )
        }
    }

}
