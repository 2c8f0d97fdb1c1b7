/*
 * Function object that selects an event-likes data source's initialLoad LiveData, so callers can
 * pass this selection as a plain function value.
 */
package com.rentetor.rentetor.data

import androidx.lifecycle.LiveData
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.network.paginated_source.EventLikesDataSource

internal object UsersLikedEventInitialLoad : (EventLikesDataSource) -> LiveData<Resource<Unit>> {
    override fun invoke(source: EventLikesDataSource): LiveData<Resource<Unit>> {
        return source.initialLoad
    }
}
