/*
 * Carries two Long ids, created_at and a nested place, all required, plus optional notes read
 * under the ToNullableString qualifier.
 */
package com.rentetor.rentetor.network.model

import com.squareup.moshi.JsonClass
import com.rentetor.rentetor.network.mapper.ToNullableString

@JsonClass(generateAdapter = true)
data class ReminderPlaceResult(
    val reminder_id: Long,
    val place_id: Long,
    @ToNullableString val notes: String?,
    val created_at: Long,
    val place: IncompletePlaceResult,
) : NetworkModel
