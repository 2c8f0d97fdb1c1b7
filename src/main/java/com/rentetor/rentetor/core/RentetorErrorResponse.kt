/*
 * Local failure, the network or generic error case, wrapping an ApiError.
 */
package com.rentetor.rentetor.core

import com.rentetor.rentetor.network.ApiError

data class RentetorErrorResponse<T>(
    val apiError: ApiError
) : RentetorApiResponse<T>()
