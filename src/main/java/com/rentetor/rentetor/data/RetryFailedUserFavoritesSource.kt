/*
 * Wraps a UserFavoritesDataSource.Factory as a no-argument callback that calls retryAllFailed on
 * the factory's current data source, or does nothing when none exists yet.
 */
package com.rentetor.rentetor.data

import com.rentetor.rentetor.network.paginated_source.UserFavoritesDataSource

internal class RetryFailedUserFavoritesSource(private val sourceFactory: UserFavoritesDataSource.Factory) : () -> Unit {
    override fun invoke() {
        retryFailed()
    }

    fun retryFailed() {
        sourceFactory.sourceLiveData.value?.retryAllFailed()
    }
}
