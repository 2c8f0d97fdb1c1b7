/*
 * Reads the server's BaseResponse envelope with the wrapped adapter and turns it into a ResultKt
 * that holds a PagedResult. The envelope decides the outcome: a null envelope gives a generic
 * Failure, status "NOK" gives a Failure built by ApiErrorConverter.parseError, and any other
 * status gives Success. Writing JSON is not supported and throws.
 */
package com.rentetor.rentetor.network.mapper

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.core.ResultKt
import com.rentetor.rentetor.network.ApiErrorConverter
import com.rentetor.rentetor.network.BaseResponse
import com.rentetor.rentetor.network.model.PagedResult
import java.io.IOException

class FromBaseResponseToPagedResultKtAdapter<T>(
    private val adapter: JsonAdapter<BaseResponse<T>>,
) : JsonAdapter<ResultKt<PagedResult<T>>>() {

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ResultKt<PagedResult<T>> {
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
                // A non-NOK envelope must carry both data and meta. Success pairs the data with
                // meta's pagination, and if either is absent the assertion throws out of fromJson.
                ResultKt.Success(
                    value = PagedResult(response.data!!, response.meta!!.pagination),
                )
            }
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: ResultKt<PagedResult<T>>?) {
        throw UnsupportedOperationException()
    }
}
