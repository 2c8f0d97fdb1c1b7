/*
 * A Moshi adapter factory that claims only ResultKt<PagedResult<X>> and returns null for every
 * other type, so Moshi tries its next factory. It unwraps both type levels to find X, asks Moshi
 * for a BaseResponse<X> adapter and wraps it in FromBaseResponseToPagedResultKtAdapter.
 */
package com.rentetor.rentetor.network.mapper

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.rentetor.rentetor.core.ResultKt
import com.rentetor.rentetor.network.BaseResponse
import com.rentetor.rentetor.network.model.PagedResult
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class FromBaseResponseToPagedResultKtAdapterFactory : JsonAdapter.Factory {

    override fun create(
        type: Type,
        annotations: MutableSet<out Annotation>,
        moshi: Moshi,
    ): JsonAdapter<*>? {
        if (Types.getRawType(type) != ResultKt::class.java) {
            return null
        }

        if (type !is ParameterizedType) {
            return null
        }

        val resultKtType = type.actualTypeArguments.first()
        if (Types.getRawType(resultKtType) != PagedResult::class.java) {
            return null
        }

        if (resultKtType !is ParameterizedType) {
            return null
        }

        // For ResultKt<PagedResult<Car>> this picks Car, so the envelope is read as
        // BaseResponse<Car>, not as BaseResponse<PagedResult<Car>>.
        val pagedResultType = resultKtType.actualTypeArguments.first()

        val adapter: JsonAdapter<BaseResponse<Any?>> =
            moshi.adapter(
                Types.newParameterizedType(
                    BaseResponse::class.java,
                    pagedResultType,
                )
            )

        return FromBaseResponseToPagedResultKtAdapter(adapter = adapter)
    }
}
