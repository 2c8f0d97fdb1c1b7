/*
 * Holds partner content as nullable strings, each tagged with the ToNullableString qualifier, plus
 * an optional nested type record. Any key absent from the JSON is left null.
 */
package com.rentetor.rentetor.network.model

import com.squareup.moshi.JsonClass
import com.rentetor.rentetor.network.mapper.ToNullableString

@JsonClass(generateAdapter = true)
data class PartnerDataResult(
    @ToNullableString
    val summary_title: String?,
    @ToNullableString
    val summary: String?,
    @ToNullableString
    val description_title: String?,
    @ToNullableString
    val description: String?,
    @ToNullableString
    val body_image_1: String?,
    @ToNullableString
    val body_image_2: String?,
    @ToNullableString
    val body_image_3: String?,
    @ToNullableString
    val website_url: String?,
    @ToNullableString
    val display_url: String?,
    @ToNullableString
    val type: String?,
    val type_value: PartnerTypeResult?
) : NetworkModel
