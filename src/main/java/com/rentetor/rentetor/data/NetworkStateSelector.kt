/*
 * Function object that returns a PlaceFavoritesDataSource's networkState LiveData, usable wherever
 * a (source) -> LiveData function is expected.
 */
package com.rentetor.rentetor.data

import androidx.lifecycle.LiveData
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.network.paginated_source.PlaceFavoritesDataSource

object NetworkStateSelector: (PlaceFavoritesDataSource)->LiveData<Resource<Unit>> {
    override fun invoke(t1: PlaceFavoritesDataSource) =
        t1.networkState

}
