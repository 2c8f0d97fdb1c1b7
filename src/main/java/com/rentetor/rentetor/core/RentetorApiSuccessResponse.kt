/*
 * Success result holding the unwrapped data and the response's optional meta.
 */
package com.rentetor.rentetor.core

import com.rentetor.rentetor.network.BaseResponse

data class RentetorApiSuccessResponse<T>(
    val data: T,
    val meta: BaseResponse.Meta?
) : RentetorApiResponse<T>()
