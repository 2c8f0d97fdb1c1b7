/*
 * Asks the factory's current data source to retry its failed loads; it does nothing while no
 * source is set.
 */
package com.rentetor.rentetor.data

import com.rentetor.rentetor.network.paginated_source.PlaceFavoritesDataSource

 class RetryAllFailedAction(private val sourceFactory: PlaceFavoritesDataSource.Factory)
    : () -> Unit {
    override fun invoke() {
        sourceFactory.sourceLiveData.value?.retryAllFailed()
    }
}
