/*
 * Extension operators for kotlinx Flow. They pair a source with the latest value of another flow,
 * map, filter and convert Resource and ResultKt streams, debounce some items, stop on a signal,
 * run requests one after another, and share a flow in a ViewModel scope. The Pair and transform
 * forms of withLatestFrom both go through the generic channelFlow version. The completable
 * converters go through mapResourceData and mapResultData. Any state lives inside one call: atomic
 * holders in withLatestFrom and an index StateFlow in mergeSequential.
 */
package com.rentetor.rentetor.extensions

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rentetor.rentetor.core.CombineResult
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.core.ResultKt
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch


/**
 * Each source value is paired with other's latest value once other has emitted. Other's own values
 * give no output, except the single catch-up pair when combineFirstEmission is set. Example:
 * source 1, other "a" gives (1,"a"); source 2 gives (2,"a"); other "b" gives nothing; source 3
 * gives (3,"b"). Without the flag, the first output waits for source 2.
 */
@Suppress("UNCHECKED_CAST")
fun <A, B, R> Flow<A>.withLatestFrom(
    other: Flow<B>,
    combineFirstEmission: Boolean = true,
    transform: suspend (value1: A, value2: B) -> R,
): Flow<R> = channelFlow {
    coroutineScope {

        // The two holders are shared by two concurrent collectors, so they are atomic. The
        // UNINITIALIZED marker means no value yet, which lets null still count as a real value.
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
                // If collecting other is cancelled, the whole scope is cancelled, and that stops
                // the source collection too.
                this@coroutineScope.cancel(e)
            }
        }

        this@withLatestFrom.collect { value ->
            latestFrom.set(value)
            val otherValue = latestOther.get()
            // Source values that arrive before other has a value are not emitted, but they stay
            // stored so the catch-up pair above can use them.
            if (otherValue == UNINITIALIZED) return@collect
            this@channelFlow.send(transform(value, otherValue as B))
        }

    }
}


/**
 * A ToBeEmitted marker goes out before the upstream is collected, then each upstream value is
 * wrapped in Emission.
 */
fun <T> Flow<T>.startWithPreEmission() =
    mapLatest<T, CombineResult<T>> {
        CombineResult.Emission(it)
    }.onStart {
        emit(CombineResult.ToBeEmitted())
    }

/**
 * The payload is dropped but the Success, Failure or Loading state is kept, now typed as Unit.
 */
fun <T> Flow<Resource<T>>.toResourceCompletable(): Flow<Resource<Unit>> =
    mapResourceData { }

fun <T> Flow<ResultKt<T>>.toResultCompletable(): Flow<ResultKt<Unit>> =
    mapResultData { }

/**
 * Every item passes through unchanged, and body runs only for Success. The three functions below
 * follow the same pattern.
 */
fun <T> Flow<Resource<T>>.onEachResourceSuccess(
    body: suspend (value: Resource.Success<T>) -> Unit
) =
    onEach { if (it is Resource.Success) body.invoke(it) }

fun <T> Flow<ResultKt<T>>.onEachResultSuccess(
    body: suspend (value: ResultKt.Success<T>) -> Unit
) =
    onEach { if (it is ResultKt.Success) body.invoke(it) }

fun <T> Flow<Resource<T>>.onEachResourceFailure(
    body: suspend (value: Resource.Failure<T>) -> Unit
) =
    onEach { if (it is Resource.Failure) body.invoke(it) }

fun <T> Flow<ResultKt<T>>.onEachResultFailure(
    body: suspend (value: ResultKt.Failure) -> Unit
) =
    onEach { if (it is ResultKt.Failure) body.invoke(it) }

fun <S, O> Flow<S>.withLatestFrom(
    other: Flow<O>,
    combineFirstEmission: Boolean = true
): Flow<Pair<S, O>> =
    withLatestFrom(
        other = other,
        combineFirstEmission = combineFirstEmission,
        transform = { s: S, o: O -> s to o }
    )

/**
 * transformLatest cancels a transform that is still suspended when the next pair arrives, so a
 * slow block only finishes for the newest pair.
 */
fun <S, O, R> Flow<S>.transformWithLatestFrom(
    other: Flow<O>,
    combineFirstEmission: Boolean = true,
    transform: suspend FlowCollector<R>.(s: S, o: O) -> Unit
): Flow<R> =
    withLatestFrom(
        other = other,
        combineFirstEmission = combineFirstEmission
    ).transformLatest {
        transform(it.first, it.second)
    }

/**
 * Loading items are skipped, so this suspends until the first Success or Failure. first() throws
 * if the flow ends without one.
 */
suspend fun <T> Flow<Resource<T>>.firstResult(): ResultKt<T> =
    toResult().first()

/**
 * Sharing starts at the first subscriber and lasts until viewModelScope is cancelled. New
 * collectors get the last value replayed.
 */
fun <T> Flow<T>.shareHere(viewModel: ViewModel): SharedFlow<T> =
    shareIn(viewModel.viewModelScope, SharingStarted.Lazily, 1)

/**
 * Reads the single replayed value. It throws NoSuchElementException before the first emission,
 * while the replay cache is still empty.
 */
val <T> SharedFlow<T>.value: T get() = replayCache.first()

fun <T> Flow<T>.conditionalDebounce(
    timeout: Long = 1000,
    shouldDebounce: (T) -> Boolean
): Flow<@UnsafeVariance T> = flatMapLatest {
    // flatMapLatest drops a pending delayed item when any newer item arrives. Example with timeout
    // 1000: a debounced A followed by B at 300 ms means only B is emitted.
    if (shouldDebounce(it)) flow { delay(timeout); emit(it) } else flowOf(it)
}

fun <T> Flow<T>.takeUntil(
    signal: Flow<*>
): Flow<T> = flow {
    try {
        coroutineScope {
            // Stops the whole scope as soon as the signal emits once
            val signalJob = launch {
                signal.take(1).collect()
                // This is also reached if signal completes without emitting, so an empty signal
                // ends the flow as well.
                this@coroutineScope.cancel()
            }

            collect {
                emit(it)
            }

            // Stops the signal watcher once upstream completes, so coroutineScope can return.
            signalJob.cancel()
        }
    } catch (e: CancellationException) {
        // Swallows the cancellation raised by the signal so the flow ends normally, and rethrows
        // when the collector's own coroutine was cancelled.
        currentCoroutineContext().ensureActive()
    }
}

/**
 * Sequentially merges all the requests together
 */
fun <T> mergeSequential(
    requests: List<Flow<ResultKt<T>>>
): Flow<ResultKt<T>> {
    if (requests.isEmpty())
        // Without this return, requests[0] would throw on an empty list.
        return emptyFlow()

    // The current index drives which request is collected. The StateFlow never completes, so the
    // result does not complete on its own.
    val currentRequestIndex = MutableStateFlow(0)

    return currentRequestIndex
        .transformLatest {
            requests[it].collect(this)
        }
        .onEach {
            // Each item that passes downstream moves the index up by one, capped at the last
            // request. transformLatest then cancels the running request and starts the next one,
            // so all items of the last request pass.
            with(currentRequestIndex) {
                val newValue = value + 1

                if (newValue < requests.size)
                    value = newValue
            }
        }
}

fun <T> Flow<Resource<T>>.filterResourceSuccess(): Flow<Resource.Success<T>> =
    mapNotNull { it as? Resource.Success<T> }

fun <T> Flow<Resource<T>>.filterResourceFailure(): Flow<Resource.Failure<T>> =
    mapNotNull { it as? Resource.Failure<T> }

fun <T> Flow<Resource<T>>.filterResourceLoading(): Flow<Resource.Loading<T>> =
    mapNotNull { it as? Resource.Loading<T> }

/**
 * body runs only on Success. Failure is rebuilt with only its error, and Loading becomes
 * Loading(null).
 */
fun <X, Y> Flow<Resource<X>>.mapResourceData(body: (X) -> Y): Flow<Resource<Y>> =
    map {
        when (it) {
            is Resource.Success -> Resource.Success<Y>(body(it.data))
            is Resource.Failure -> Resource.Failure<Y>(error = it.error)
            is Resource.Loading -> Resource.Loading<Y>(null)
        }
    }

fun <T> Flow<ResultKt<T>>.filterResultSuccess(): Flow<ResultKt.Success<T>> =
    mapNotNull { it as? ResultKt.Success<T> }

fun <T> Flow<ResultKt<T>>.filterResultFailure(): Flow<ResultKt.Failure> =
    mapNotNull { it as? ResultKt.Failure }

fun <X, Y> Flow<ResultKt<X>>.mapResultData(body: (X) -> Y): Flow<ResultKt<Y>> =
    map {
        when (it) {
            is ResultKt.Success -> ResultKt.Success<Y>(body(it.value))
            is ResultKt.Failure -> it
        }
    }

/**
 * Loading items are dropped, because ResultKt has no loading state.
 */
fun <T> Flow<Resource<T>>.toResult(): Flow<ResultKt<T>> =
    mapNotNull {
        when (it) {
            is Resource.Success -> ResultKt.Success<T>(it.data)
            is Resource.Failure -> ResultKt.Failure(it.error)
            is Resource.Loading -> null
        }
    }
