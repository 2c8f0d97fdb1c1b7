/*
 * Adapts QuickBlox Performer requests to this app's LiveData, coroutine and ResultKt types, and
 * composes performers. The LiveData adapters start the request at once and set Success or Failure
 * from its callback, recording failures in Crashlytics as a generic server error. The suspending
 * form bridges the callback into a cancellable coroutine, and the Result forms wrap that or the
 * blocking perform(). then and retryWhen return new Performer objects that wrap existing ones, so
 * they can be chained before any adapter runs them.
 */
package com.rentetor.rentetor.extensions

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.quickblox.core.PerformProcessor
import com.quickblox.core.QBEntityCallback
import com.quickblox.core.exception.QBResponseException
import com.quickblox.core.server.Performer
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.core.ResultKt
import com.rentetor.rentetor.network.ApiErrorType
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Convert QBRequest to LiveData<Resource<T>>
 */
fun <T> Performer<T>.performAsResourceLiveData(): LiveData<Resource<T>> {
    // Starts as Loading with no data, so observers see progress before the callback fires.
    val internalMediator = MutableLiveData<Resource<T>>(Resource.Loading(null))
    performAsync(object : QBEntityCallback<T> {
        override fun onSuccess(t: T, bundle: Bundle?) {
            internalMediator.value = Resource.Success(t)
        }

        override fun onError(ex: QBResponseException) {
            val error = Resource.Error(type = ApiErrorType.GENERIC_SERVER_ERROR)
            FirebaseCrashlytics.getInstance().recordException(ex)
            internalMediator.value = Resource.Failure(data = null, error = error)
        }
    })
    return internalMediator
}

/**
 * Convert QBRequest to LiveData<ResultKt<T>>
 */
fun <T> Performer<T>.performAsResultLiveData(): LiveData<ResultKt<T>> {
    // Unlike the Resource variant, this has no initial value, so observers get nothing until the
    // request finishes.
    val internalMediator = MutableLiveData<ResultKt<T>>()
    performAsync(object : QBEntityCallback<T> {
        override fun onSuccess(t: T, bundle: Bundle?) {
            internalMediator.value = ResultKt.Success(t)
        }

        override fun onError(ex: QBResponseException) {
            FirebaseCrashlytics.getInstance().recordException(ex)
            val error = Resource.Error(type = ApiErrorType.GENERIC_SERVER_ERROR)
            internalMediator.value = ResultKt.Failure(error = error)
        }
    })
    return internalMediator
}

suspend fun <T> Performer<T>.performSuspending(): T = suspendCancellableCoroutine { cont ->
    performAsync(object : QBEntityCallback<T> {
        override fun onSuccess(t: T, bundle: Bundle?) {
            // Resumes with an empty cancellation handler, so a result that arrives after
            // cancellation is dropped.
            cont.resume(t) {}
        }

        override fun onError(ex: QBResponseException) {
            cont.resumeWithException(ex)
        }
    })
    // Cancelling the coroutine cancels the underlying request. Any exception from cancel() is
    // swallowed, so cancellation itself cannot fail.
    cont.invokeOnCancellation {
        try {
            cancel()
        } catch (ex: Exception) {
            // do nothing
        }
    }
}

suspend fun <T> Performer<T>.performAsResultSuspending(): ResultKt<T> = try {
    val result = performSuspending()
    ResultKt.Success(result)
} catch (ex: CancellationException) {
    throw ex
} catch (ex: Exception) {
    ResultKt.Failure(Resource.Error(ex))
}

/**
 * Blocking variant: runs perform() on the calling thread and maps any exception to a generic
 * server error.
 */
fun <T> Performer<T>.performAsResult(): ResultKt<T> = try {
    ResultKt.Success(perform())
} catch (ex: Exception) {
    FirebaseCrashlytics.getInstance().recordException(ex)
    val error = Resource.Error(type = ApiErrorType.GENERIC_SERVER_ERROR)
    ResultKt.Failure(error = error)
}

/**
 * Converts 2 QBRequest into one QBRequest
 */
fun <T, R> Performer<R>.then(next: Performer<T>): Performer<T> {
    // The combined performer discards prev's result and yields next's. next starts only after prev
    // succeeds, and an error from either goes straight to the caller's callback.
    val prev = this@then
    return object : Performer<T> {
        override fun cancel() {
            prev.cancel()
            next.cancel()
        }

        override fun performAsync(callback: QBEntityCallback<T?>) {
            prev.performAsync(object : QBEntityCallback<R?> {
                override fun onSuccess(r: R?, bundle: Bundle?) {
                    next.performAsync(object : QBEntityCallback<T?> {
                        override fun onSuccess(t: T?, bundle: Bundle?) {
                            callback.onSuccess(t, bundle)
                        }

                        override fun onError(ex: QBResponseException) {
                            callback.onError(ex)
                        }
                    })
                }

                override fun onError(ex: QBResponseException) {
                    callback.onError(ex)
                }
            })
        }

        override fun perform(): T {
            prev.perform()
            return next.perform()
        }

        override fun <U : Any?> convertTo(processor: PerformProcessor<*>): U {
            return processor.process(this) as U
        }

        /**
         * Counts as cancelled when either half is.
         */
        override fun isCanceled(): Boolean = prev.isCanceled || next.isCanceled
    }
}

fun <T> Performer<T>.retryWhen(
    retries: Int = 1,
    exceptionEvaluator: (QBResponseException) -> Boolean,
): Performer<T> = object : Performer<T> {
    // The retry count lives on the wrapper object, so every perform or performAsync call through
    // it shares the count, and it is never reset. With retries = 1, a first matching failure sets
    // it to 1 and reruns; a second failure is then passed to the caller.
    var retryCount = 0
    val parentPerformer: Performer<T> = this@retryWhen

    override fun cancel() = parentPerformer.cancel()

    override fun performAsync(callback: QBEntityCallback<T?>) {
        val retryPerformer = this
        parentPerformer.performAsync(object : QBEntityCallback<T?> {
            override fun onSuccess(t: T?, bundle: Bundle?) = callback.onSuccess(t, bundle)
            override fun onError(ex: QBResponseException) {
                // Retries only if the count allows it and the evaluator accepts this exception. A
                // retry calls this wrapper's performAsync again with the same callback.
                if (retryCount < retries && exceptionEvaluator(ex)) {
                    retryCount++
                    retryPerformer.performAsync(callback)
                } else {
                    callback.onError(ex)
                }
            }
        })
    }

    override fun perform(): T {
        return try {
            parentPerformer.perform()
        } catch (e: QBResponseException) {
            // Same rule as the async path, retried by recursion. Exceptions other than
            // QBResponseException are never retried.
            if (retryCount < retries && exceptionEvaluator(e)) {
                retryCount++
                perform()
            } else {
                throw e
            }
        }
    }

    override fun <R> convertTo(processor: PerformProcessor<*>): R = processor.process(this) as R

    override fun isCanceled(): Boolean = parentPerformer.isCanceled
}
