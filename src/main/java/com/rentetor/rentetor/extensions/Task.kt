package com.rentetor.rentetor.extensions

import com.google.android.gms.tasks.Task
import java.util.concurrent.CancellationException
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Awaits for completion of the task without blocking a thread.
 *
 * This suspending function is cancellable.
 * If the [Job] of the current coroutine is cancelled or completed while this suspending function is waiting, this function
 * *immediately* resumes with [CancellationException].
 *
 * If the task completes with an exception then it is thrown by this suspending function.
 * If the task is cancelled, [CancellationException] is thrown.
 *
 */
suspend fun <T> Task<T>.await(): T {
    // fast path
    if (isCanceled) throw CancellationException("Task $this was cancelled")
    // Fast path: a finished task returns or throws without suspending.
    if (isComplete) {
        val e = exception
        return if (e == null) {
            @Suppress("UNCHECKED_CAST")
            result
        } else {
            throw e
        }
    }

    return suspendCancellableCoroutine { cont ->
        addOnCanceledListener { cont.cancel() }
        addOnCompleteListener {

            // Complete listeners also fire for cancelled tasks, so cancellation is checked before
            // the exception is read.
            if (isCanceled) {
                val cause = CancellationException("Task $this was cancelled")
                cont.cancel(cause)
            } else if (isComplete) {
                val cause = exception
                if (cause != null) {
                    cont.resumeWithException(cause)
                } else {
                    @Suppress("UNCHECKED_CAST")
                    cont.resume(it.result, {})
                }
            }
        }
    }
}
