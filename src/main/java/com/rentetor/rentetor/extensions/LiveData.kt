/*
 * Extension and helper functions that build derived LiveData streams, mostly by registering
 * sources on a new MediatorLiveData and deciding in each source callback whether and when to set
 * the output value. They cover one-shot observation, waiting for several sources, combining,
 * debouncing and throttling on a Handler, and handling Resource and ResultKt values by state. Most
 * timing functions post to the main looper or to a Handler the caller passes in. The Resource
 * helpers near the end build on doOnNext, switchMapLives and mapLives, and mergeSequential chains
 * requests through doOnComplete.
 */
package com.rentetor.rentetor.extensions

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.snakydesign.livedataextensions.doOnNext
import com.snakydesign.livedataextensions.doOnNextBlocking
import com.snakydesign.livedataextensions.liveDataOf
import com.snakydesign.livedataextensions.mapLives
import com.snakydesign.livedataextensions.startWith
import com.snakydesign.livedataextensions.switchMapLives
import com.snakydesign.livedataextensions.livedata.SingleLiveData
import com.rentetor.rentetor.core.CombineResult
import com.rentetor.rentetor.core.Either
import com.rentetor.rentetor.core.Optional
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.core.ResultKt
import com.rentetor.rentetor.core.RentetorApiResponse
import java.util.LinkedHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlin.properties.Delegates

/**
 * Returns whether the value changed, compared with equals. For example, with a current value of 5,
 * passing 5 returns false and sets nothing.
 */
fun <T> MutableLiveData<T>.setValueIfNew(newValue: T) = (value != newValue).apply { if (this) value = newValue }

/**
 * The check reads value, which does not yet include a value still pending from an earlier
 * postValue, so two quick posts of the same new value can both go through.
 */
fun <T> MutableLiveData<T>.postValueIfNew(newValue: T) =
        (value != newValue).apply { if (this) postValue(newValue) }

/**
 * observeForever ignores lifecycles, so this observer stays registered until its first delivery,
 * which happens at once if a value is already set.
 */
fun <T> LiveData<T>.observeOnce(observer: Observer<T>) = observeForever(object : Observer<T> {
    override fun onChanged(t: T) {
        observer.onChanged(t)
        removeObserver(this)
    }
})

/**
 * The source is removed before body runs, so body may add the same source again.
 */
fun <T> MediatorLiveData<*>.addSourceOnce(source: LiveData<T>, body: (T) -> Unit) = addSource(source) {
    removeSource(source)
    body(it)
}

// Calls body once with the first value of every source, after all of them have emitted
fun <T> MediatorLiveData<*>.waitForAllOnce(sources: List<LiveData<T>>, body: (List<T>) -> Unit) {
    // The counter starts at the number of sources and drops once per first value. The list is in
    // arrival order, not source order. An empty list never calls body.
    with(AtomicInteger(sources.size)) {
        with(CopyOnWriteArrayList<T>()) {
            sources.forEach { source -> addSourceOnce(source) {
                add(it)
                if (decrementAndGet() == 0) body(this.toList())
            } }
        }
    }
}

/**
 * Each source is observed forever until its first value. The list is in arrival order, and an
 * empty list never notifies the observer.
 */
fun <T> List<LiveData<T>>.waitForAllOnce(observer: Observer<List<T>>) {
    with(AtomicInteger(size)) {
        with(CopyOnWriteArrayList<T>()) {
            this@waitForAllOnce.forEach { source -> source.observeOnce(Observer {
                add(it)
                if (decrementAndGet() == 0) observer.onChanged(this.toList())
            }) }
        }
    }
}

// Emits only once every request has emitted at least once, values ordered by request index
fun <I, O> combineLatest(requests: List<LiveData<I>>, combineFunction: (List<I>) -> O): LiveData<O> = MediatorLiveData<O>().also { data ->
    val emitted = LinkedHashMap<Int, Boolean>()
    val values = LinkedHashMap<Int, I>()

    requests.forEachIndexed{index, source -> data.addSource(source) { item ->
        emitted[index] = true
        values[index] = item
        // Every source emission after all have emitted recomputes the output. For example, with 3
        // requests where indices 0 and 2 have emitted, the size is 2 and nothing is output. Once
        // index 1 emits, combineFunction gets [v0, v1, v2]; later values overwrite their own slot.
        if (emitted.size == requests.size) {
            val cache = values.toSortedMap().values
            data.value = combineFunction(cache.toList())
        }
    }}
}

fun <T> LiveData<T>.debounce(duration: Long = 1000L): MediatorLiveData<T> {
    val mld = MediatorLiveData<T>()
    val handler = Handler(Looper.getMainLooper())
    // The runnable reads the source's value when it fires, not the value that triggered it. With
    // duration 1000, emissions at 0, 400 and 900 ms give one output at about 1900 ms.
    val runnable = Runnable { mld.value = value }
    mld.addSource(this) {
        handler.removeCallbacks(runnable)
        handler.postDelayed(runnable, duration)
    }
    return mld
}

// Items for which debounceItem returns false are forwarded without delay
fun <T> LiveData<T>.conditionalDebounce(debounce: Long = 1000L, debounceItem: (T) -> Boolean): LiveData<T> {
    val output = MediatorLiveData<T>()
    val handler = Handler(Looper.getMainLooper())
    val runnable = Runnable { output.value = value }
    output.addSource(this) {
        handler.removeCallbacks(runnable)
        // Any new item cancels a pending debounced one. A delay of 0 still goes through the
        // main-looper queue rather than being set inline.
        handler.postDelayed(runnable, if (debounceItem(it)) debounce else 0L)
    }
    return output
}

fun <T> LiveData<Resource<T>>.filterSuccess(): LiveData<Resource.Success<T>> {
    val mutableLiveData = MediatorLiveData<Resource.Success<T>>()
    // Loading and Failure are dropped, so the output keeps the last Success.
    mutableLiveData.addSource(this) {
        if (it is Resource.Success)
            mutableLiveData.value = it
    }
    return mutableLiveData
}

fun <T : Any> LiveData<T>.scanWithFirstValue(accumulator: (T, T) -> T): MutableLiveData<T> {
    // The notNull delegate throws if read before assignment. The first-emission branch always
    // assigns before any read. With a summing accumulator, inputs 1, 2, 3 give 1, 3, 6.
    var accumulatedValue: T by Delegates.notNull()
    var hasEmittedFirst = false
    val data = MediatorLiveData<T>()
    data.addSource(this) { emittedValue ->
        if (!hasEmittedFirst) {
            hasEmittedFirst = true
            // The first value is emitted as-is and becomes the seed for later values.
            accumulatedValue = emittedValue
        } else {
            accumulatedValue = accumulator(accumulatedValue, emittedValue)
        }
        data.value = accumulatedValue
    }
    return data
}

// Blocks the calling (non-main) thread until the LiveData emits a value
fun <T> LiveData<T>.blockingGet(): T {
    var data: T? = null
    val latch = CountDownLatch(1)
    val observer = object : Observer<T> {
        override fun onChanged(t: T) {
            data = t
            latch.countDown()
            removeObserver(this)
        }
    }

    // Waiting here on the main thread would block the very looper that must deliver the value.
    if (Looper.myLooper() == Looper.getMainLooper()) {
        throw UnsupportedOperationException("blockingGet should not be used in the MainThread")
    }

    // observeForever has to be called on the main thread, hence the post. A value already held is
    // delivered right after registration.
    Handler(Looper.getMainLooper()).post {
        observeForever(observer)
    }

    // Without a timeout, this waits until a value arrives or the thread is interrupted.
    latch.await()

    // data holds whatever was delivered, including null when T is nullable.
    @Suppress("UNCHECKED_CAST")
    return data as T
}

fun <T> LiveData<Resource<T>>.filterFailure(): LiveData<Resource.Failure<T>> {
    val mutableLiveData = MediatorLiveData<Resource.Failure<T>>()
    // Success and Loading are dropped, so the output keeps the last Failure.
    mutableLiveData.addSource(this) {
        if (it is Resource.Failure)
            mutableLiveData.value = it
    }
    return mutableLiveData
}

fun <T> LiveData<T>.ignoreFirstValueWhen(predicate: (T) -> Boolean): LiveData<T> {
    val mediator = MediatorLiveData<T>()
    var isFirstEmission = true

    // The predicate is only checked for the first emission. For example, with predicate isEmpty, a
    // first empty list is dropped, but later empty lists pass.
    mediator.addSource(this) {
        if (!isFirstEmission) mediator.value = it
        else {
            if (!predicate(it)) mediator.value = it
            isFirstEmission = false
        }
    }
    return mediator
}

fun <T : Any> LiveData<T>.throttleWithTimeout(delay: Long, timeUnit: TimeUnit, handler: Handler): LiveData<T> {
    val mediator = MediatorLiveData<T>()

    var lastValue: T by Delegates.notNull()

    val callback = Runnable { mediator.value = lastValue }

    // Each value replaces lastValue and restarts the timer. Only a value followed by a full quiet
    // period is emitted, on the caller's handler. For example, delay 2 with SECONDS waits 2000 ms.
    mediator.addSource(this) { value ->
        handler.removeCallbacks(callback)
        lastValue = value

        val delayInMillis = timeUnit.toMillis(delay)

        handler.postDelayed(callback, delayInMillis)
    }

    return mediator
}

// Emits immediately when the last emission is older than the delay, otherwise waits for the remainder
fun <T : Any> LiveData<T>.throttleWithTimeoutOld(delay: Long, timeUnit: TimeUnit, handler: Handler): LiveData<T> {
    val mediator = MediatorLiveData<T>()

    val lastEmissionTimeUnit = TimeUnit.MILLISECONDS

    // Starting at 0 makes the first elapsed time huge, so the first value is posted without delay.
    var lastEmission = 0L
    var lastValue: T by Delegates.notNull()

    val callback = Runnable {
        lastEmission = System.currentTimeMillis()
        mediator.value = lastValue
    }

    mediator.addSource(this) { value ->
        handler.removeCallbacks(callback)
        lastValue = value

        val delayInMillis = timeUnit.toMillis(delay)
        val now = System.currentTimeMillis()
        // lastEmission is already in milliseconds, so this conversion leaves it unchanged. With a
        // delay of 500 ms and the last emission 200 ms ago, the callback waits 300 ms.
        val timeSinceLastEmission = now - lastEmissionTimeUnit.toMillis(lastEmission)

        if (timeSinceLastEmission > delayInMillis) {
            handler.post(callback)
        } else {
            handler.postDelayed(callback, delayInMillis - timeSinceLastEmission)
        }
    }

    return mediator
}

fun <T> LiveData<T>.toOptional(): LiveData<Optional<T>> = mapLives(this) { Optional.ofNullable(it) }

/**
 * Each value is wrapped in Emission, and a ToBeEmitted placeholder comes before the source's first
 * value.
 */
fun <T> LiveData<T>.startWithPreEmission(): LiveData<CombineResult<T>> =
        startWith(mapLives(this) { CombineResult.Emission(it) }, CombineResult.ToBeEmitted())

fun <X, Y> LiveData<Resource<X>>.mapResourceData(body: (X) -> Y): LiveData<Resource<Y>> = mapLives(this) { it.mapResourceData(body) }

fun <X, Y> LiveData<ResultKt<X>>.mapResultData(body: (X) -> Y): LiveData<ResultKt<Y>> = mapLives(this) { it.mapResultData(body) }

/**
 * Only Success calls body, and its LiveData stays the source until the next upstream value.
 * Loading and Failure are rebuilt with null data.
 */
fun <X, Y> LiveData<Resource<X>>.switchMapResourceSuccess(body: (X) -> LiveData<Resource<Y>>): LiveData<Resource<Y>> = switchMapLives(this) { resource ->
    when (resource) {
        is Resource.Loading -> liveDataOf(Resource.Loading(null))
        is Resource.Success -> body(resource.data)
        is Resource.Failure -> liveDataOf(Resource.Failure(error = resource.error, data = null))
    }
}

/**
 * Failure is passed on unchanged inside a fresh LiveData.
 */
fun <I, O> LiveData<ResultKt<I>>.switchMapSuccess(body: (I) -> LiveData<ResultKt<O>>): LiveData<ResultKt<O>> =
        switchMapLives(this) { result ->
            when (result) {
                is ResultKt.Success -> body(result.value)
                is ResultKt.Failure -> liveDataOf(result)
            }
        }

/**
 * Each emission is converted by the response's own toResource.
 */
fun <T> LiveData<RentetorApiResponse<T>>.mapToResource(): LiveData<Resource<T>> = mapLives(this) { it.toResource() }

/**
 * Each emission is converted by the response's own toResult.
 */
fun <T> LiveData<RentetorApiResponse<T>>.mapToResult(): LiveData<ResultKt<T>> = mapLives(this) { it.toResult() }

// Stops listening to the source after the first non-loading value
fun <T> LiveData<Resource<T>>.asCompletable(): LiveData<Resource<T>> {
    val mediator = MediatorLiveData<Resource<T>>()
    mediator.addSource(this) {
        if (it is Resource.Loading) mediator.value = it
        else {
            // The source is removed on the first Success or Failure, so later emissions, including
            // new Loading states, never reach the output.
            mediator.removeSource(this)
            mediator.value = it
        }
    }
    return mediator
}

/**
 * Keeps only the state and, for Failure, its error; data is replaced by Unit.
 */
fun <T> LiveData<Resource<T>>.toCompletable(): LiveData<Resource<Unit>> = mapLives(this) {
    when (it) {
        is Resource.Loading -> Resource.Loading(Unit)
        is Resource.Success -> Resource.Success(Unit)
        is Resource.Failure -> Resource.Failure(Unit, it.error)
    }
}

/** The function form MainViewModel calls. */
@JvmName("toCompletableOf")
fun <T> toCompletable(source: LiveData<Resource<T>>): LiveData<Resource<Unit>> = source.toCompletable()

/** The function forms the view models call. */
@JvmName("filterSuccessOf")
fun <T> filterSuccess(source: LiveData<Resource<T>>): LiveData<Resource.Success<T>> = source.filterSuccess()

/**
 * A distinct JVM name is needed because this function compiles to the same static signature as the
 * extension form with the same name.
 */
@JvmName("filterFailureOf")
fun <T> filterFailure(source: LiveData<Resource<T>>): LiveData<Resource.Failure<T>> = source.filterFailure()

/**
 * As above, the JVM name avoids a signature clash with the extension of the same name.
 */
@JvmName("conditionalDebounceOf")
fun <T> conditionalDebounce(source: LiveData<T>, debounce: Long = 1000L, debounceItem: (T) -> Boolean): LiveData<T> =
    source.conditionalDebounce(debounce, debounceItem)

// Runs the requests one after another, moving to the next once the current one completes
fun <T> mergeSequential(requests: List<LiveData<Resource<T>>>): LiveData<Resource<T>> {
    // An empty list gives a LiveData that never holds a value.
    if (requests.isEmpty()) return MutableLiveData()

    val currentRequestIndex = MutableLiveData(0)

    return switchMapLives(currentRequestIndex) { requestsIndex ->
        requests[requestsIndex]
    }.doOnComplete {
        // The index is never null because it starts at 0. A Failure advances just like a Success,
        // and completion of the last request changes nothing. With 3 requests, the index goes 0,
        // 1, 2 and then stays.
        val next = currentRequestIndex.value!! + 1
        if (next < requests.size)
            currentRequestIndex.value = next
    }
}

typealias Block<T> = (T) -> Unit

/**
 * The predicate runs for Success items only; other items are passed to doOnNext without running
 * it.
 */
fun <T> LiveData<Resource<T>>.doOnSuccess(executor: Executor? = null, predicate: Block<Resource.Success<T>>) =
        doOnNext(executor) { if (it is Resource.Success) predicate(it) }

fun <T> LiveData<Resource<T>>.doOnError(executor: Executor? = null, predicate: Block<Resource.Failure<T>>) =
        doOnNext(executor) { if (it is Resource.Failure) predicate(it) }

/**
 * Success is passed as Left and Failure as Right; Loading never calls the predicate.
 */
fun <T> LiveData<Resource<T>>.doOnComplete(executor: Executor? = null, predicate: Block<Either<Resource.Success<T>, Resource.Failure<T>>>) =
        doOnNext(executor) {
            if (it is Resource.Success) predicate(Either.Left(it))
            else if (it is Resource.Failure) predicate(Either.Right(it))
        }

/**
 * These are the SingleLiveData forms built on doOnNextBlocking, filtered by state the same way.
 */
fun <T> SingleLiveData<Resource<T>>.doOnSuccessBlocking(executor: Executor? = null, predicate: Block<Resource.Success<T>>) =
        doOnNextBlocking(executor) { if (it is Resource.Success) predicate(it) }

fun <T> SingleLiveData<Resource<T>>.doOnErrorBlocking(executor: Executor? = null, predicate: Block<Resource.Failure<T>>) =
        doOnNextBlocking(executor) { if (it is Resource.Failure) predicate(it) }
