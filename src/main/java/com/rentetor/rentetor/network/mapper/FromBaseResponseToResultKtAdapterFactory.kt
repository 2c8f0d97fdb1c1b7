/*
 * A Moshi adapter factory for ResultKt<X> where X is not a PagedResult. It asks Moshi for a
 * BaseResponse<X> adapter and wraps it in FromBaseResponseToResultKtAdapter. Returning null for
 * other types lets Moshi try its next factory.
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

class FromBaseResponseToResultKtAdapterFactory : JsonAdapter.Factory {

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

        // The paged factory accepts only the PagedResult case that this one rejects. For any
        // ResultKt type at most one of the two applies, so their registration order does not
        // change the result.
        val resultKtType = type.actualTypeArguments.first()
        // Paged results are handled by FromBaseResponseToPagedResultKtAdapterFactory
        if (Types.getRawType(resultKtType) == PagedResult::class.java) {
            return null
        }

        val adapter: JsonAdapter<BaseResponse<Any?>> =
            moshi.adapter(
                Types.newParameterizedType(
                    BaseResponse::class.java,
                    resultKtType,
                )
            )

        return FromBaseResponseToResultKtAdapter(adapter = adapter)
    }
}
