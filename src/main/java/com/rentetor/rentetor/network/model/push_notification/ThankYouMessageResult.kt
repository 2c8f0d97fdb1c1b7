/*
 * Holds a thank-you message with a required title and place_id; timeStamp defaults to current
 * epoch milliseconds, and the other fields may be null.
 */
package com.rentetor.rentetor.network.model.push_notification

import com.squareup.moshi.JsonClass
import com.rentetor.rentetor.network.model.NetworkModel

@JsonClass(generateAdapter = true)
data class ThankYouMessageResult(
    val title: String,
    val timeStamp: Long = System.currentTimeMillis(),
    val place_id: Long,
    val description: String?,
    val img_url: String?,
    val author: String?
): NetworkModel
