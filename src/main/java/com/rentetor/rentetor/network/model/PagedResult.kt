/*
 * Pairs one page of data of any type T with its pagination details from BaseResponse.Meta.
 */
package com.rentetor.rentetor.network.model

import com.squareup.moshi.JsonClass
import com.rentetor.rentetor.network.BaseResponse

@JsonClass(generateAdapter = true)
data class PagedResult<T>(
    val data: T,
    val pagination: BaseResponse.Meta.Pagination
)
