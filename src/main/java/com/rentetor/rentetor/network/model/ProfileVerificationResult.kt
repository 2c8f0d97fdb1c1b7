/*
 * Holds a verification response: user_id and a result read under the
 * ToProfileVerificationStatusBoolean qualifier into wasAccepted, both required.
 */
package com.rentetor.rentetor.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.rentetor.rentetor.network.mapper.ToProfileVerificationStatusBoolean

@JsonClass(generateAdapter = true)
data class ProfileVerificationResult (
        val user_id: Long,
        @ToProfileVerificationStatusBoolean
        @Json(name = "result")
        val wasAccepted: Boolean
) : NetworkModel
