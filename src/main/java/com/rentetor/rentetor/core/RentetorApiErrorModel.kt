package com.rentetor.rentetor.core

import com.rentetor.rentetor.network.ApiError

/**
 * The error model of the Rentetor API, as the error responses carry it.
 */
typealias RentetorApiErrorModel = ApiError
