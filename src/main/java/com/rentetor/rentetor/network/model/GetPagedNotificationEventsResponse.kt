/*
 * Carries one page of notification events plus an unread count.
 */
package com.rentetor.rentetor.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetPagedNotificationEventsResponse(
    val list: List<NotificationEventResult>,
    val unread: Int
) : NetworkModel
