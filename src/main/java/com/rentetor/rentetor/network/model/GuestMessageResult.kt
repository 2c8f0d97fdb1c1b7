/*
 * Holds an optional description text and an optional image string.
 */
package com.rentetor.rentetor.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GuestMessageResult(
    val description: String?,
    val img: String?
) : NetworkModel
