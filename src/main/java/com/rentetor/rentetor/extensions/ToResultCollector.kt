/*
 * Converts each Resource into a ResultKt for the downstream collector, dropping Loading states so
 * only Success and Failure values pass through.
 */
package com.rentetor.rentetor.extensions

import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.core.ResultKt
import kotlinx.coroutines.flow.FlowCollector

internal class ToResultCollector<T>(private val downstream: FlowCollector<ResultKt<T>>) :
    FlowCollector<Resource<T>> {
    override suspend fun emit(value: Resource<T>) {
        val result = when (value) {
            is Resource.Loading -> null
            is Resource.Success -> ResultKt.Success(value.data)
            is Resource.Failure -> ResultKt.Failure(value.error)
        }
        // Null marks Loading, which emits nothing.
        result?.let { downstream.emit(it) }
    }
}
