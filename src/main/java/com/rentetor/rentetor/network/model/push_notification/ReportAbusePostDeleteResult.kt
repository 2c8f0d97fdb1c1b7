/*
 * Holds a report-abuse post deletion result with required userId and eventId and optional
 * subEventId and replyId.
 */
package com.rentetor.rentetor.network.model.push_notification

import com.squareup.moshi.JsonClass
import com.rentetor.rentetor.network.model.NetworkModel

@JsonClass(generateAdapter = true)
class ReportAbusePostDeleteResult(
    val userId: Long,
    val eventId: String,
    val subEventId: String?,
    val replyId: String?
): NetworkModel
