/*
 * Retrofit asks this factory about each service method's return type. It gives an adapter only for
 * Call<ResultKt<...>> and returns null otherwise, so Retrofit goes on to other factories.
 */
package com.rentetor.rentetor.network.mapper

import com.chuckerteam.chucker.api.ChuckerCollector
import com.rentetor.rentetor.core.ResultKt
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

class ResultKtCallAdapterFactory(
    private val chuckerCollector: ChuckerCollector?,
) : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != Call::class.java) return null
        val apiResultType = getParameterUpperBound(0, returnType as ParameterizedType)
        return if (apiResultType is ParameterizedType && apiResultType.rawType == ResultKt::class.java) {
            // Any is only a placeholder here, because the real body type travels in apiResultType.
            ResultKtCallAdapter<Any>(retrofit, apiResultType, chuckerCollector)
        } else {
            null
        }
    }
}
