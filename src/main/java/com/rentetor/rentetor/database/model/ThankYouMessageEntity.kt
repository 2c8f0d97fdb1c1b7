package com.rentetor.rentetor.database.model

import com.rentetor.rentetor.network.mapper.ToNullableString

class ThankYouMessageEntity(
    val place_id: Long,
    val timestamp: Long,
    val title: String,
    @ToNullableString val description: String?,
    @ToNullableString val picture_url: String?,
    @ToNullableString val author: String?,
) : EntityModel
