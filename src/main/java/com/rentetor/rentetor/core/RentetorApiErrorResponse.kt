package com.rentetor.rentetor.core

import com.rentetor.rentetor.network.ApiError

/**
 * T is unused by the error, so one error fits any RentetorApiResponse<T>.
 */
data class RentetorApiErrorResponse<T>(val apiError: ApiError) : RentetorApiResponse<T>()
