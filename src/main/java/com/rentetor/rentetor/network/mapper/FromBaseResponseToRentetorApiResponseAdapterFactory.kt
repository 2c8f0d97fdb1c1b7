/*
 * Lets Moshi deserialize RentetorApiResponse<X> by wrapping a BaseResponse<X> adapter in
 * FromBaseResponseToRentetorApiResponseAdapter. For any other raw type it returns null, so Moshi
 * moves on to its next factory.
 */
package com.rentetor.rentetor.network.mapper

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.rentetor.rentetor.core.RentetorApiResponse
import com.rentetor.rentetor.network.BaseResponse
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Applies only to a parameterized RentetorApiResponse<X>. Its type argument is needed to build the
 * BaseResponse<X> adapter, so a raw type returns null.
 */
class FromBaseResponseToRentetorApiResponseAdapterFactory : JsonAdapter.Factory {

    override fun create(
        type: Type,
        annotations: MutableSet<out Annotation>,
        moshi: Moshi,
    ): JsonAdapter<*>? {
        if (Types.getRawType(type) != RentetorApiResponse::class.java) {
            return null
        }

        if (type !is ParameterizedType) {
            return null
        }

        // No PagedResult check is made here, unlike in the ResultKt factories, so
        // RentetorApiResponse<PagedResult<X>> is read as BaseResponse<PagedResult<X>>.
        val adapter: JsonAdapter<BaseResponse<Any?>> =
            moshi.adapter(
                Types.newParameterizedType(
                    BaseResponse::class.java,
                    type.actualTypeArguments.first(),
                )
            )

        return FromBaseResponseToRentetorApiResponseAdapter(adapter = adapter)
    }
}
