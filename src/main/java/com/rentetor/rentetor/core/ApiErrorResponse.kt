package com.rentetor.rentetor.core

/**
 * Error response from the WebService.
 * @see ApiResponse
 */
data class ApiErrorResponse<T>(val errorMessage: String) : ApiResponse<T>()
