/*
 * Chat message content: pic and txt pass through ToNullableStringAdapter, and place may be null.
 */
package com.rentetor.rentetor.network.model

import com.squareup.moshi.JsonClass
import com.rentetor.rentetor.network.mapper.ToNullableString

@JsonClass(generateAdapter = true)
class ChatMessageContentResult(
    @ToNullableString val pic: String?,
    @ToNullableString val txt: String?,
    val place: IncompletePlaceResult?,
) : NetworkModel
