/*
 * Counterpart of UserFavoritesInitialLoadState that selects the networkState LiveData of a
 * UserFavoritesDataSource.
 */
package com.rentetor.rentetor.data

import androidx.lifecycle.LiveData
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.network.paginated_source.UserFavoritesDataSource

internal object UserFavoritesNetworkState : (UserFavoritesDataSource) -> LiveData<Resource<Unit>> {
    override fun invoke(source: UserFavoritesDataSource): LiveData<Resource<Unit>> =
        source.networkState
}
