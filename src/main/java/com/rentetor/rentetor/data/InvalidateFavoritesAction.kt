/*
 * When invoked, invalidates the factory's current data source; it does nothing while
 * sourceLiveData holds no source.
 */
package com.rentetor.rentetor.data

import com.rentetor.rentetor.network.paginated_source.PlaceFavoritesDataSource

 class InvalidateFavoritesAction(private val sourceFactory: PlaceFavoritesDataSource.Factory)
    : () -> Unit {
    override fun invoke() {
        sourceFactory.sourceLiveData.value?.invalidate()
    }
}
