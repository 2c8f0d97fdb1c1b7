/*
 * Parses one place's full detail record from JSON with Moshi, each property named exactly as its
 * JSON key. Nested objects map to their own result classes, and qualifier annotations route some
 * fields through the matching adapters in the mapper package.
 */
package com.rentetor.rentetor.network.model

import com.squareup.moshi.JsonClass
import com.rentetor.rentetor.network.mapper.ToListOfPlacePrimaryTypeResult
import com.rentetor.rentetor.network.mapper.ToNullableString
import com.rentetor.rentetor.network.mapper.ToPaymentMethodResults

/**
 * The generated adapter throws on a missing or null value for any non-nullable property, such as
 * favorite_types or experiences, so the whole record fails to parse.
 */
@JsonClass(generateAdapter = true)
data class CompletePlaceResult(
    val id: Long,
    val place_id: String,
    val name: String,
    @ToNullableString val vicinity: String?,
    val formatted_address: String,
    val international_phone_number: String?,
    @ToNullableString val website: String?,
    val city: String?,
    val lat: Double,
    val lng: Double,
    val utc_offset: Int,
    val rank: Long?,
    @ToNullableString val country: String?,
    @ToNullableString val place_image_url: String?,
    val opening_hours: OpeningHoursResult?,
    @ToListOfPlacePrimaryTypeResult val rentetor_types: List<PlacePrimaryTypeResult>,
    val comment_id: Long?,
    @ToNullableString val comment: String?,
    val place_types: List<String>,
    val favorite_types: FavoriteTypesResult,
    val favorite_list: FavoriteListResult,
    val b2b_details:B2bDetailsResult?,
    val guestMessage: GuestMessageResult?,
    val photos: List<String>?,
    @ToNullableString val email: String?,
    @ToNullableString val booknow: String?,
    val description: B2bDescription?,
    val rentetor_services: PlaceServicesResult?,
    val menu: List<String>?,
    @ToNullableString val menu_external: String?,
    val guest_feedback: Map<String, FeedbackResult>?,
    val guest_message: GuestMessageResult?,
    val experiences: ExperiencesResult,
    @ToPaymentMethodResults val payment_options: List<PaymentMethodResult>?
) : NetworkModel {

    /**
     * Value type of guest_feedback, keyed by JSON object keys; each entry must carry all three
     * fields.
     */
    @JsonClass(generateAdapter = true)
    class FeedbackResult(
        val comment_id: Long,
        val comment: String,
        val created_at: Long
    )

    /**
     * Both texts are nullable, so a description may hold only one.
     */
    @JsonClass(generateAdapter = true)
    class B2bDescription(val full: String?, val summary: String?)
}
