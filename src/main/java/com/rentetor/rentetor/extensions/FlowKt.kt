package com.rentetor.rentetor.extensions

import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * Source values arriving before other has emitted are dropped, not buffered; after that, each
 * source value pairs with other's newest value.
 */
@Suppress("UNCHECKED_CAST")
fun <A, B, R> Flow<A>.withLatestFrom(
    other: Flow<B>,
    combineFirstEmission: Boolean,
    transform: suspend (value1: A, value2: B) -> R,
): Flow<R> = channelFlow {
    coroutineScope {

        // A sentinel instead of null lets null pass through as a real value from either flow.
        val latestFrom = AtomicReference<Any?>(UNINITIALIZED)
        val latestOther = AtomicReference<Any?>(UNINITIALIZED)

        launch {
            try {
                other.collect { value ->
                    val previous = latestOther.get()
                    val lastFrom = latestFrom.get()
                    latestOther.set(value)
                    // Emit once when the other flow delivers its first value after the source already has one
                    if (combineFirstEmission && previous == UNINITIALIZED && lastFrom != UNINITIALIZED) {
                        this@channelFlow.send(transform(lastFrom as A, value))
                    }
                }
            } catch (e: CancellationException) {
                // Cancelling the other collector cancels the whole scope, stopping the source
                // collection too.
                this@coroutineScope.cancel(e)
            }
        }

        // The scope also waits for the other collector, so the result completes only after both
        // flows complete.
        this@withLatestFrom.collect { value ->
            latestFrom.set(value)
            val otherValue = latestOther.get()
            if (otherValue == UNINITIALIZED) return@collect
            this@channelFlow.send(transform(value, otherValue as B))
        }

    }
}
