/*
 * Forwards takeUntil's values here until signal first emits; a child coroutine then cancels the
 * scope, and the caught cancellation is rethrown by ensureActive only if the caller was cancelled.
 */
package com.rentetor.rentetor.extensions

import java.util.concurrent.CancellationException
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

internal suspend fun <T> FlowCollector<T>.takeUntilBody(takeUntil: Flow<T>, signal: Flow<*>) {
    try {
        // The scope also awaits the child, so it returns only once signal emits or completes, even
        // after takeUntil ends.
        coroutineScope {
            launch {
                signal.take(1).collect()
                println("signalled")
                this@coroutineScope.cancel()
            }
            takeUntil.collect { emit(it) }
        }
    } catch (exception: CancellationException) {
        // Cancelling the scope on the signal ends collection quietly.
        currentCoroutineContext().ensureActive()
    }
    return
}
