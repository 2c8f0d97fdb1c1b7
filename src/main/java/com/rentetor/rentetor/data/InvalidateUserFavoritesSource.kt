/*
 * Wraps a UserFavoritesDataSource.Factory as a no-argument callback that invalidates the factory's
 * current data source, and does nothing if none exists yet.
 */
package com.rentetor.rentetor.data

import com.rentetor.rentetor.network.paginated_source.UserFavoritesDataSource

internal class InvalidateUserFavoritesSource(private val sourceFactory: UserFavoritesDataSource.Factory) : () -> Unit {
    override fun invoke() {
        invalidateSource()
    }

    fun invalidateSource() {
        sourceFactory.sourceLiveData.value?.invalidate()
    }
}
