/*
 * Like-action response carrying user, place and event ids; Moshi generates its adapter.
 */
package com.rentetor.rentetor.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LikeActionResponse(
        val user_id: Long,
        val place_id: Long,
        val event_id: String
) : NetworkModel
