/*
 * Exposes a Resource flow as a ResultKt flow: every collection collects upstream afresh through a
 * ToResultCollector, which skips Loading values.
 */
package com.rentetor.rentetor.extensions

import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.core.ResultKt
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ToResultFlow<T>(private val upstream: Flow<Resource<T>>) : Flow<ResultKt<T>> {
    override suspend fun collect(collector: FlowCollector<ResultKt<T>>) =
        upstream.collect(ToResultCollector(collector))
}
