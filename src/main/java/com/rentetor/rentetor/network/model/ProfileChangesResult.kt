/*
 * Holds a profile-change response: required user_id and a result read under the
 * ToProfileVerificationStatusBoolean qualifier into wasAccepted, plus nullable username,
 * identifier and partner_type.
 */
package com.rentetor.rentetor.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.rentetor.rentetor.network.mapper.ToProfileVerificationStatusBoolean

@JsonClass(generateAdapter = true)
data class ProfileChangesResult (
        val user_id: Long,
        @ToProfileVerificationStatusBoolean
        @Json(name = "result")
        val wasAccepted: Boolean,
        val username: String?,
        val identifier: String?,
        val partner_type: PartnerTypeResult?
) : NetworkModel
