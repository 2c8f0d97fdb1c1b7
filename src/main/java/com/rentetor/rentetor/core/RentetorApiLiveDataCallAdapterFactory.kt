/*
 * Makes Retrofit use RentetorApiLiveDataCallAdapter for methods returning
 * LiveData<RentetorApiResponse<T>>. The get method checks two levels of the return type: first the
 * LiveData, then its RentetorApiResponse element. It returns null at either mismatch so other
 * factories can claim the method, and otherwise hands the adapter BaseResponse<T> as the type to
 * convert.
 */
package com.rentetor.rentetor.core

import androidx.lifecycle.LiveData
import com.chuckerteam.chucker.api.ChuckerCollector
import com.squareup.moshi.Types
import com.rentetor.rentetor.network.BaseResponse
import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class RentetorApiLiveDataCallAdapterFactory(
    private val chuckerCollector: ChuckerCollector?
) : CallAdapter.Factory() {
    override fun get(
        returnType: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        // Any LiveData not holding RentetorApiResponse is left to other factories via null.
        if (getRawType(returnType) != LiveData::class.java)
            return null

        // The element type, for example RentetorApiResponse<User> for
        // LiveData<RentetorApiResponse<User>>.
        val observableType = getParameterUpperBound(0, returnType as ParameterizedType)
        val rawObservableType = getRawType(observableType)
        if (rawObservableType != RentetorApiResponse::class.java)
            return null

        if (observableType !is ParameterizedType)
            // A raw RentetorApiResponse element gives no body type, so the method is rejected.
            throw IllegalArgumentException("resource must be parameterized")

        // For LiveData<RentetorApiResponse<User>>, bodyType is User and the converter reads
        // BaseResponse<User>.
        val bodyType = getParameterUpperBound(0, observableType)
        val containerType = Types.newParameterizedType(BaseResponse::class.java, bodyType)

        // containerType, not bodyType, becomes responseType, so Retrofit picks a converter for
        // BaseResponse<T>.
        return RentetorApiLiveDataCallAdapter<Any>(containerType, retrofit, chuckerCollector)
    }
}
