package com.rentetor.rentetor.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The envelope of every backend answer: the payload in "data", paging in "meta" and the outcome in
 * "response" (status "OK" or "NOK", a code, and a message that is a string or a map of field errors).
 */
@JsonClass(generateAdapter = true)
data class BaseResponse<T>(
    val data: T?,
    val meta: Meta?,
    @Json(name = "response") val status: Status,
) {
    @JsonClass(generateAdapter = true)
    data class Meta(val pagination: Pagination) {
        @JsonClass(generateAdapter = true)
        data class Pagination(
            val total: Int,
            val count: Int,
            val per_page: Int,
            val current_page: Int,
            val total_pages: Int,
            val links: Links?,
        ) {
            @JsonClass(generateAdapter = true)
            data class Links(val prev: String?, val next: String?)
        }
    }

    @JsonClass(generateAdapter = true)
    data class Status(val status: String, val code: String, val msg: ErrorMessage) {
        sealed class ErrorMessage {
            @JsonClass(generateAdapter = true)
            data class Normal(val msg: String) : ErrorMessage()

            @JsonClass(generateAdapter = true)
            data class Fields(val fieldsToListOfErrorsString: Map<String, List<String>>) : ErrorMessage()
        }
    }
}
