package com.rentetor.rentetor.network

import com.rentetor.rentetor.core.RentetorApiErrorResponse
import com.rentetor.rentetor.core.RentetorApiResponse
import com.rentetor.rentetor.core.RentetorApiSuccessResponse
import com.rentetor.rentetor.core.RentetorErrorResponse
import com.rentetor.rentetor.network.model.GetPagedNotificationEventsResponse
import com.rentetor.rentetor.network.model.NotificationEventResult

/**
 * Keeps only the page's list, dropping null entries, so [a, null, b] becomes [a, b].
 */
private object PagedNotificationEventsMapper : (RentetorApiResponse<GetPagedNotificationEventsResponse>) -> RentetorApiResponse<List<NotificationEventResult>> {

    /**
     * Success keeps meta unchanged. Both error kinds are rebuilt with the same apiError so their
     * type parameter fits the List result.
     */
    operator override fun invoke(
        apiResponse: RentetorApiResponse<GetPagedNotificationEventsResponse>
    ): RentetorApiResponse<List<NotificationEventResult>> =
        when (apiResponse) {
            is RentetorApiSuccessResponse -> RentetorApiSuccessResponse(
                data = apiResponse.data.list.filterNotNull(),
                meta = apiResponse.meta
            )
            is RentetorApiErrorResponse -> RentetorApiErrorResponse(apiResponse.apiError)
            is RentetorErrorResponse -> RentetorErrorResponse(apiResponse.apiError)
        }
}
