/*
 * Upload reply carrying the non-null image url, parsed by ChatGroupImageUploadResponseJsonAdapter.
 */
package com.rentetor.rentetor.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChatGroupImageUploadResponse(
    val url: String,
) : NetworkModel
