/*
 * Pairs a required timeline event with a required post comment for Moshi.
 */
package com.rentetor.rentetor.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GetEventAndCommentResponse(
    val event: TimelineEventResult,
    val subevent: TimelinePostCommentResult
) : NetworkModel
