/*
 * Reads the BaseResponse envelope with the wrapped adapter and maps it to one of the
 * RentetorApiResponse subtypes according to its status. Unlike the ResultKt adapters, success
 * keeps the envelope's meta alongside the data. Writing JSON is not supported and throws.
 */
package com.rentetor.rentetor.network.mapper

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.rentetor.rentetor.core.RentetorApiErrorResponse
import com.rentetor.rentetor.core.RentetorApiResponse
import com.rentetor.rentetor.core.RentetorApiSuccessResponse
import com.rentetor.rentetor.core.RentetorErrorResponse
import com.rentetor.rentetor.network.ApiErrorConverter
import com.rentetor.rentetor.network.BaseResponse
import java.io.IOException

class FromBaseResponseToRentetorApiResponseAdapter<T>(
    private val adapter: JsonAdapter<BaseResponse<T>>,
) : JsonAdapter<RentetorApiResponse<T>>() {

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): RentetorApiResponse<T> {
        val response = adapter.fromJson(reader)

        return when {
            // A null envelope gives RentetorErrorResponse, while a "NOK" status gives
            // RentetorApiErrorResponse, so callers can tell a missing body from a server-reported
            // error.
            response == null -> {
                RentetorErrorResponse(
                    apiError = ApiErrorConverter.createGenericError(),
                )
            }

            response.status.status == "NOK" -> {
                RentetorApiErrorResponse(
                    apiError = ApiErrorConverter.parseError(response.status),
                )
            }

            else -> {
                // Any status other than "NOK", including one the code does not know, counts as
                // success. Data must be non-null or the assertion throws, while meta is passed
                // through as it is and may be null.
                RentetorApiSuccessResponse(data = response.data!!, meta = response.meta)
            }
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: RentetorApiResponse<T>?) {
        throw UnsupportedOperationException()
    }
}
