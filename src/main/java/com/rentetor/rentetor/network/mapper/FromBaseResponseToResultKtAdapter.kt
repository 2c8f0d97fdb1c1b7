/*
 * Reads the BaseResponse envelope with the wrapped adapter and turns it into a plain ResultKt of
 * the envelope's data. A null envelope gives a generic Failure, status "NOK" gives a Failure from
 * ApiErrorConverter.parseError, and every other status gives Success, with meta discarded. Writing
 * JSON throws.
 */
package com.rentetor.rentetor.network.mapper

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.core.ResultKt
import com.rentetor.rentetor.network.ApiErrorConverter
import com.rentetor.rentetor.network.BaseResponse
import java.io.IOException

class FromBaseResponseToResultKtAdapter<T>(
    private val adapter: JsonAdapter<BaseResponse<T>>,
) : JsonAdapter<ResultKt<T>>() {

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ResultKt<T> {
        val response = adapter.fromJson(reader)

        return when {
            response == null -> {
                ResultKt.Failure(
                    error = Resource.Error.from(
                        apiError = ApiErrorConverter.createGenericError(),
                    ),
                )
            }

            response.status.status == "NOK" -> {
                ResultKt.Failure(
                    error = Resource.Error.from(
                        apiError = ApiErrorConverter.parseError(response.status),
                    ),
                )
            }

            else -> {
                // Data must be present in a non-NOK envelope; if the data field is missing, the
                // assertion throws out of fromJson.
                ResultKt.Success(value = response.data!!)
            }
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: ResultKt<T>?) {
        throw UnsupportedOperationException()
    }
}
