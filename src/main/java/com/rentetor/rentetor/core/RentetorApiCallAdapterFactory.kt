/*
 * Makes Retrofit use RentetorApiCallAdapter for service methods declared to return
 * RentetorApiResponse<T>. The get method checks the raw return type, takes T out of it, and passes
 * BaseResponse<T> as the type the converter reads, along with the shared optional Chucker
 * collector.
 */
package com.rentetor.rentetor.core

import com.chuckerteam.chucker.api.ChuckerCollector
import com.squareup.moshi.Types
import com.rentetor.rentetor.network.BaseResponse
import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class RentetorApiCallAdapterFactory(
    private val chuckerCollector: ChuckerCollector?
) : CallAdapter.Factory() {
    override fun get(
        returnType: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        // Returning null lets Retrofit try the next registered factory for any other return type.
        if (getRawType(returnType) != RentetorApiResponse::class.java)
            return null
        if (returnType !is ParameterizedType)
            // A raw RentetorApiResponse gives no body type to read, so it is rejected with an
            // exception.
            throw IllegalArgumentException("resource must be parameterized")

        // For RentetorApiResponse<User> the converter must read BaseResponse<User>, so the body
        // type is wrapped here.
        val containerType = getParameterUpperBound(0, returnType)
        val bodyType = Types.newParameterizedType(BaseResponse::class.java, containerType)

        // The type argument Any has no effect at runtime because of erasure; bodyType drives
        // conversion.
        return RentetorApiCallAdapter<Any>(bodyType, retrofit, chuckerCollector)
    }
}
