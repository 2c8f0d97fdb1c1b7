/*
 * Pairs a required icon string with a name, serialized by a Moshi class-specific adapter.
 */
package com.rentetor.rentetor.database.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IconDataInfo(
    val icon: String,
    val name: String
): EntityModel
