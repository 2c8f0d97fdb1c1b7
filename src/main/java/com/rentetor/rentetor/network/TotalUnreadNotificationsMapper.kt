package com.rentetor.rentetor.network

import com.rentetor.rentetor.core.RentetorApiErrorResponse
import com.rentetor.rentetor.core.RentetorApiResponse
import com.rentetor.rentetor.core.RentetorApiSuccessResponse
import com.rentetor.rentetor.core.RentetorErrorResponse
import com.rentetor.rentetor.network.model.GetPagedNotificationEventsResponse

/**
 * Reduces a notification page to its unread count; the list itself is ignored.
 */
private object TotalUnreadNotificationsMapper : (RentetorApiResponse<GetPagedNotificationEventsResponse>) -> RentetorApiResponse<Int> {

    /**
     * Success keeps meta unchanged. Both error kinds are rebuilt with the same apiError because
     * the type parameter changes to Int.
     */
    operator override fun invoke(
        apiResponse: RentetorApiResponse<GetPagedNotificationEventsResponse>
    ): RentetorApiResponse<Int> =
        when (apiResponse) {
            is RentetorApiSuccessResponse -> RentetorApiSuccessResponse(
                data = apiResponse.data.unread,
                meta = apiResponse.meta
            )
            is RentetorApiErrorResponse -> RentetorApiErrorResponse(apiResponse.apiError)
            is RentetorErrorResponse -> RentetorErrorResponse(apiResponse.apiError)
        }
}
