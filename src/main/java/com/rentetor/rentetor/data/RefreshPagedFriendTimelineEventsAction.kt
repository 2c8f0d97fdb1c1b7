/*
 * Posts success to the given network state when invoked, as a callback that a paged refresh can
 * run.
 */
package com.rentetor.rentetor.data

import com.snakydesign.livedataextensions.livedata.NonnullMediatorLiveData
import com.rentetor.rentetor.core.Resource

class RefreshPagedFriendTimelineEventsAction(private val networkState: NonnullMediatorLiveData<Resource<Unit>>) :
    () -> Unit {

    override fun invoke() {
        networkState.postValue(Resource.Success(Unit))
    }
}
