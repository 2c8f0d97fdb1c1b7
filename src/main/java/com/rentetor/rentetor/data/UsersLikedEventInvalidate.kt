/*
 * Invalidates the event-likes data source the factory currently holds, and does nothing when no
 * source exists yet.
 */
package com.rentetor.rentetor.data

import com.rentetor.rentetor.network.paginated_source.EventLikesDataSource

internal class UsersLikedEventInvalidate(
    private val sourceFactory: EventLikesDataSource.Factory
) : () -> Unit {
    override fun invoke() {
        sourceFactory.sourceLiveData.value?.invalidate()
    }
}
