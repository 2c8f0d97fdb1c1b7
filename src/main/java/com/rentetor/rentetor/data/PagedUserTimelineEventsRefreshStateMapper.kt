package com.rentetor.rentetor.data

import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.data.paginated_source.FriendTimelineEventsBoundaryCallback

internal class PagedUserTimelineEventsRefreshStateMapper(
    private val boundaryCallback: FriendTimelineEventsBoundaryCallback<*>
) : (Resource<Unit>) -> Resource<Unit> {

    /**
     * Every state passes through unchanged; only a success also moves the next page to load.
     */
    override fun invoke(input: Resource<Unit>) = when (input) {
        is Resource.Success -> {
            // the refresh loaded the first page, so paging continues with the second
            boundaryCallback.nextPageToLoad = 2
            input
        }
        else -> input
    }

}
