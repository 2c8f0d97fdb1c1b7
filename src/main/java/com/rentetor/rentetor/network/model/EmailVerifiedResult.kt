/*
 * Carries a numeric user_id and an email; the adapter requires both when decoding.
 */
package com.rentetor.rentetor.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EmailVerifiedResult(
        val user_id: Long,
        val email: String
) : NetworkModel
