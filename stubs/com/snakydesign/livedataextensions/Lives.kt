// Stand-in for the LiveData extensions library com.snakydesign.livedataextensions (the app uses a
// fork that no registry serves). Written from the app's calls: every operator the app imports, in
// the forms it calls them (extension, top-level with the source first, and Lives.x), each a real
// MediatorLiveData operator on androidx lifecycle.
package com.snakydesign.livedataextensions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.snakydesign.livedataextensions.livedata.SingleLiveData
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor

// region creating

/** A LiveData that holds [value] from the start. */
fun <T> liveDataOf(value: T): MutableLiveData<T> = MutableLiveData(value)

/** A LiveData that holds the value [block] gives, computed once, right away. */
fun <T> liveDataOf(block: () -> T): MutableLiveData<T> = MutableLiveData(block())

/** A LiveData that never emits. */
fun <T> emptyLiveData(): MutableLiveData<T> = MutableLiveData()

// endregion

// region mapping

/** Emits [mapper] of every value of the source. */
fun <T, R> LiveData<T>.mapLives(mapper: (T) -> R): LiveData<R> {
    val result = MediatorLiveData<R>()
    result.addSource(this) { result.value = mapper(it) }
    return result
}

@JvmName("mapLivesOf")
fun <T, R> mapLives(source: LiveData<T>, mapper: (T) -> R): LiveData<R> = source.mapLives(mapper)

fun <T, R> LiveData<T>.map(mapper: (T) -> R): LiveData<R> = mapLives(mapper)

/** Like [mapLives], but a null result is not emitted. */
fun <T, R : Any> LiveData<T>.mapNotNull(mapper: (T) -> R?): LiveData<R> {
    val result = MediatorLiveData<R>()
    result.addSource(this) { value -> mapper(value)?.let { result.value = it } }
    return result
}

@JvmName("mapNotNullOf")
fun <T, R : Any> mapNotNull(source: LiveData<T>, mapper: (T) -> R?): LiveData<R> = source.mapNotNull(mapper)

/** Runs [mapper] on [executor] and posts its result, so the value arrives later on the main thread. */
fun <T, R> LiveData<T>.mapAsync(executor: Executor, mapper: (T) -> R): LiveData<R> {
    val result = MediatorLiveData<R>()
    result.addSource(this) { value -> executor.execute { result.postValue(mapper(value)) } }
    return result
}

/**
 * Follows the LiveData that [mapper] gives for the latest value of the source; the one it gave
 * before is no longer observed. A null LiveData leaves the result without a source.
 */
fun <T, R> LiveData<T>.switchMapLives(mapper: (T) -> LiveData<R>?): LiveData<R> {
    val result = MediatorLiveData<R>()
    var current: LiveData<R>? = null
    result.addSource(this) { value ->
        val next = mapper(value)
        if (next === current) return@addSource
        current?.let { result.removeSource(it) }
        current = next
        next?.let { result.addSource(it) { nextValue -> result.value = nextValue } }
    }
    return result
}

@JvmName("switchMapLivesOf")
fun <T, R> switchMapLives(source: LiveData<T>, mapper: (T) -> LiveData<R>?): LiveData<R> =
    source.switchMapLives(mapper)

fun <T, R> LiveData<T>.switchMap(mapper: (T) -> LiveData<R>?): LiveData<R> = switchMapLives(mapper)

// endregion

// region filtering

/** Emits only the values for which [predicate] is true. */
fun <T> LiveData<T>.filter(predicate: (T) -> Boolean): LiveData<T> {
    val result = MediatorLiveData<T>()
    result.addSource(this) { if (predicate(it)) result.value = it }
    return result
}

/** Drops null values. */
fun <T : Any> LiveData<out T?>.filterNotNull(): LiveData<T> {
    val result = MediatorLiveData<T>()
    result.addSource(this) { value -> if (value != null) result.value = value }
    return result
}

/** Emits the first value, then only a value not equal to the one emitted before it. */
fun <T> LiveData<T>.distinctUntilChangedLives(): LiveData<T> {
    val result = MediatorLiveData<T>()
    var hasEmitted = false
    var last: T? = null
    result.addSource(this) { value ->
        if (!hasEmitted || last != value) {
            hasEmitted = true
            last = value
            result.value = value
        }
    }
    return result
}

@JvmName("distinctUntilChangedLivesOf")
fun <T> distinctUntilChangedLives(source: LiveData<T>): LiveData<T> = source.distinctUntilChangedLives()

fun <T> LiveData<T>.distinctUntilChanged(): LiveData<T> = distinctUntilChangedLives()

/** Emits only the first value of the source; after it the source is no longer observed. */
fun <T> LiveData<T>.toSingleLiveData(): SingleLiveData<T> = SingleLiveData(this)

// endregion

// region side effects

/**
 * Runs [action] with each value before it is emitted. With an [executor], the action runs there
 * and the value is emitted without waiting for it.
 */
fun <T> LiveData<T>.doOnNext(executor: Executor? = null, action: (T) -> Unit): LiveData<T> {
    val result = MediatorLiveData<T>()
    result.addSource(this) { value ->
        if (executor == null) action(value) else executor.execute { action(value) }
        result.value = value
    }
    return result
}

/**
 * Like [doOnNext], but with an [executor] the value is emitted only after the action has finished
 * there: the thread that delivers the value waits for it. Only for a source that emits once.
 */
fun <T> SingleLiveData<T>.doOnNextBlocking(executor: Executor? = null, action: (T) -> Unit): LiveData<T> {
    val result = MediatorLiveData<T>()
    result.addSource(this) { value ->
        if (executor == null) {
            action(value)
        } else {
            val done = CountDownLatch(1)
            executor.execute {
                try {
                    action(value)
                } finally {
                    done.countDown()
                }
            }
            done.await()
        }
        result.value = value
    }
    return result
}

/** Emits each value, then runs [action] with it, after the observers have had it. */
fun <T> LiveData<T>.doAfterNext(action: (T) -> Unit): MutableLiveData<T> {
    val result = MediatorLiveData<T>()
    result.addSource(this) { value ->
        result.value = value
        action(value)
    }
    return result
}

@JvmName("doAfterNextOf")
fun <T> doAfterNext(source: LiveData<T>, action: (T) -> Unit): MutableLiveData<T> = source.doAfterNext(action)

// endregion

// region combining

/** Emits [startingValue] first, then every value of the source. */
fun <T> LiveData<T>.startWith(startingValue: T): LiveData<T> {
    val result = MediatorLiveData<T>()
    result.setValueOnAnyThread(startingValue)
    result.addSource(this) { result.value = it }
    return result
}

@JvmName("startWithOf")
fun <T> startWith(source: LiveData<T>, startingValue: T): LiveData<T> = source.startWith(startingValue)

/** Emits every value of every source, as it comes. */
fun <T> merge(vararg sources: LiveData<T>): LiveData<T> {
    val result = MediatorLiveData<T>()
    sources.forEach { source -> result.addSource(source) { result.value = it } }
    return result
}

fun <T> LiveData<T>.merge(vararg others: LiveData<T>): LiveData<T> =
    com.snakydesign.livedataextensions.merge(this, *others)

/**
 * Emits once every source has emitted, then again on each value of any source, with the latest
 * value of each.
 */
private fun <R> combineSources(sources: List<LiveData<*>>, combine: (List<Any?>) -> R): LiveData<R> {
    val result = MediatorLiveData<R>()
    val latest = arrayOfNulls<Any?>(sources.size)
    val hasEmitted = BooleanArray(sources.size)
    sources.forEachIndexed { index, source ->
        result.addSource(source) { value ->
            latest[index] = value
            hasEmitted[index] = true
            if (hasEmitted.all { it }) result.value = combine(latest.toList())
        }
    }
    return result
}

@JvmName("combineLatestOf")
@Suppress("UNCHECKED_CAST")
fun <A, B, R> combineLatest(source1: LiveData<A>, source2: LiveData<B>, combiner: (A, B) -> R): LiveData<R> =
    combineSources(listOf(source1, source2)) { combiner(it[0] as A, it[1] as B) }

@JvmName("combineLatestOf")
@Suppress("UNCHECKED_CAST")
fun <A, B, C, R> combineLatest(
    source1: LiveData<A>,
    source2: LiveData<B>,
    source3: LiveData<C>,
    combiner: (A, B, C) -> R
): LiveData<R> = combineSources(listOf(source1, source2, source3)) { combiner(it[0] as A, it[1] as B, it[2] as C) }

@Suppress("UNCHECKED_CAST")
fun <A, B, C, D, R> combineLatest(
    source1: LiveData<A>,
    source2: LiveData<B>,
    source3: LiveData<C>,
    source4: LiveData<D>,
    combiner: (A, B, C, D) -> R
): LiveData<R> = combineSources(listOf(source1, source2, source3, source4)) {
    combiner(it[0] as A, it[1] as B, it[2] as C, it[3] as D)
}

@Suppress("UNCHECKED_CAST")
fun <A, B, C, D, E, R> combineLatest(
    source1: LiveData<A>,
    source2: LiveData<B>,
    source3: LiveData<C>,
    source4: LiveData<D>,
    source5: LiveData<E>,
    combiner: (A, B, C, D, E) -> R
): LiveData<R> = combineSources(listOf(source1, source2, source3, source4, source5)) {
    combiner(it[0] as A, it[1] as B, it[2] as C, it[3] as D, it[4] as E)
}

@Suppress("UNCHECKED_CAST")
fun <A, B, C, D, E, F, R> combineLatest(
    source1: LiveData<A>,
    source2: LiveData<B>,
    source3: LiveData<C>,
    source4: LiveData<D>,
    source5: LiveData<E>,
    source6: LiveData<F>,
    combiner: (A, B, C, D, E, F) -> R
): LiveData<R> = combineSources(listOf(source1, source2, source3, source4, source5, source6)) {
    combiner(it[0] as A, it[1] as B, it[2] as C, it[3] as D, it[4] as E, it[5] as F)
}

@Suppress("UNCHECKED_CAST")
fun <A, B, C, D, E, F, G, R> combineLatest(
    source1: LiveData<A>,
    source2: LiveData<B>,
    source3: LiveData<C>,
    source4: LiveData<D>,
    source5: LiveData<E>,
    source6: LiveData<F>,
    source7: LiveData<G>,
    combiner: (A, B, C, D, E, F, G) -> R
): LiveData<R> = combineSources(listOf(source1, source2, source3, source4, source5, source6, source7)) {
    combiner(it[0] as A, it[1] as B, it[2] as C, it[3] as D, it[4] as E, it[5] as F, it[6] as G)
}

@Suppress("UNCHECKED_CAST")
fun <T, A, R> LiveData<T>.combineLatest(other: LiveData<A>, combiner: (T, A) -> R): LiveData<R> =
    combineSources(listOf(this, other)) { combiner(it[0] as T, it[1] as A) }

@Suppress("UNCHECKED_CAST")
fun <T, A, B, R> LiveData<T>.combineLatest(
    other1: LiveData<A>,
    other2: LiveData<B>,
    combiner: (T, A, B) -> R
): LiveData<R> = combineSources(listOf(this, other1, other2)) { combiner(it[0] as T, it[1] as A, it[2] as B) }

/** [combineLatest] into a Pair. */
@JvmName("combineLatestTogetherOf")
fun <A, B> combineLatestTogether(source1: LiveData<A>, source2: LiveData<B>): LiveData<Pair<A, B>> =
    combineLatest(source1, source2) { a, b -> Pair(a, b) }

/** [combineLatest] into a Triple. */
fun <A, B, C> combineLatestTogether(
    source1: LiveData<A>,
    source2: LiveData<B>,
    source3: LiveData<C>
): LiveData<Triple<A, B, C>> = combineLatest(source1, source2, source3) { a, b, c -> Triple(a, b, c) }

fun <T, A> LiveData<T>.combineLatestTogether(other: LiveData<A>): LiveData<Pair<T, A>> =
    com.snakydesign.livedataextensions.combineLatestTogether(this, other)

/**
 * Emits on each value of [source], combined with the latest values of [others]; nothing until
 * every one of the others has emitted. Values of the others alone emit nothing, except with
 * [combineFirstEmission]: then the first time all the others have a value, the latest value of
 * the source (if it has one) is combined with them and emitted.
 */
private fun <T, R> withLatestOf(
    source: LiveData<T>,
    others: List<LiveData<*>>,
    combineFirstEmission: Boolean,
    combine: (T, List<Any?>) -> R
): LiveData<R> {
    val result = MediatorLiveData<R>()
    val latest = arrayOfNulls<Any?>(others.size)
    val hasEmitted = BooleanArray(others.size)
    var sourceHasEmitted = false
    var latestSource: T? = null
    // The others are added first, so when the result becomes active they hand in their values
    // before the source does.
    others.forEachIndexed { index, other ->
        result.addSource(other) { value ->
            val wasReady = hasEmitted.all { it }
            latest[index] = value
            hasEmitted[index] = true
            if (combineFirstEmission && !wasReady && sourceHasEmitted && hasEmitted.all { it }) {
                @Suppress("UNCHECKED_CAST")
                result.value = combine(latestSource as T, latest.toList())
            }
        }
    }
    result.addSource(source) { value ->
        sourceHasEmitted = true
        latestSource = value
        if (hasEmitted.all { it }) result.value = combine(value, latest.toList())
    }
    return result
}

@Suppress("UNCHECKED_CAST")
fun <T, A, R> LiveData<T>.withLatestFrom(
    other: LiveData<A>,
    combineFirstEmission: Boolean = false,
    combiner: (T, A) -> R
): LiveData<R> = withLatestOf(this, listOf(other), combineFirstEmission) { value, others ->
    combiner(value, others[0] as A)
}

@Suppress("UNCHECKED_CAST")
fun <T, A, B, R> LiveData<T>.withLatestFrom(
    other1: LiveData<A>,
    other2: LiveData<B>,
    combineFirstEmission: Boolean = false,
    combiner: (T, A, B) -> R
): LiveData<R> = withLatestOf(this, listOf(other1, other2), combineFirstEmission) { value, others ->
    combiner(value, others[0] as A, others[1] as B)
}

fun <T, A> LiveData<T>.withLatestFrom(
    other: LiveData<A>,
    combineFirstEmission: Boolean = false
): LiveData<Pair<T, A>> = withLatestFrom(other, combineFirstEmission) { value, a -> Pair(value, a) }

fun <T, A, B> LiveData<T>.withLatestFrom(
    other1: LiveData<A>,
    other2: LiveData<B>,
    combineFirstEmission: Boolean = false
): LiveData<Triple<T, A, B>> = withLatestFrom(other1, other2, combineFirstEmission) { value, a, b -> Triple(value, a, b) }

// endregion

/** setValue on the main thread; elsewhere the value is posted and arrives later. */
internal fun <T> MutableLiveData<T>.setValueOnAnyThread(value: T) {
    if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) this.value = value else postValue(value)
}

/** The operators called as Lives.x(source, ...). */
object Lives {
    fun <T> liveDataOf(value: T): MutableLiveData<T> = MutableLiveData(value)

    fun <T, R> mapLives(source: LiveData<T>, mapper: (T) -> R): LiveData<R> = source.mapLives(mapper)

    fun <T, R : Any> mapNotNull(source: LiveData<T>, mapper: (T) -> R?): LiveData<R> = source.mapNotNull(mapper)

    fun <T, R> switchMapLives(source: LiveData<T>, mapper: (T) -> LiveData<R>?): LiveData<R> =
        source.switchMapLives(mapper)

    fun <T> distinctUntilChangedLives(source: LiveData<T>): LiveData<T> = source.distinctUntilChangedLives()

    fun <T> toSingleLiveData(source: LiveData<T>): SingleLiveData<T> = source.toSingleLiveData()

    fun <T> doAfterNext(source: LiveData<T>, action: (T) -> Unit): MutableLiveData<T> = source.doAfterNext(action)

    fun <T> startWith(source: LiveData<T>, startingValue: T): LiveData<T> = source.startWith(startingValue)

    fun <T> merge(vararg sources: LiveData<T>): LiveData<T> =
        com.snakydesign.livedataextensions.merge(*sources)

    fun <A, B, R> combineLatest(source1: LiveData<A>, source2: LiveData<B>, combiner: (A, B) -> R): LiveData<R> =
        source1.combineLatest(source2, combiner)

    fun <A, B, C, R> combineLatest(
        source1: LiveData<A>,
        source2: LiveData<B>,
        source3: LiveData<C>,
        combiner: (A, B, C) -> R
    ): LiveData<R> = source1.combineLatest(source2, source3, combiner)

    fun <A, B, C, D, R> combineLatest(
        source1: LiveData<A>,
        source2: LiveData<B>,
        source3: LiveData<C>,
        source4: LiveData<D>,
        combiner: (A, B, C, D) -> R
    ): LiveData<R> = com.snakydesign.livedataextensions.combineLatest(source1, source2, source3, source4, combiner)

    fun <A, B> combineLatestTogether(source1: LiveData<A>, source2: LiveData<B>): LiveData<Pair<A, B>> =
        source1.combineLatestTogether(source2)

    fun <T, A, R> withLatestFrom(
        source: LiveData<T>,
        other: LiveData<A>,
        combineFirstEmission: Boolean = false,
        combiner: (T, A) -> R
    ): LiveData<R> = source.withLatestFrom(other, combineFirstEmission, combiner)
}

// region folding

/** Emits the running fold of the source's values: [accumulator] of the last result and each value. */
fun <T, R> LiveData<T>.scan(initial: R, accumulator: (R, T) -> R): LiveData<R> {
    val result = MediatorLiveData<R>()
    var accumulated = initial
    result.addSource(this) {
        accumulated = accumulator(accumulated, it)
        result.value = accumulated
    }
    return result
}

/** Emits every value of each LiveData [mapper] gives, keeping the earlier ones observed. */
fun <T, R> LiveData<T>.flatMap(mapper: (T) -> LiveData<R>): LiveData<R> {
    val result = MediatorLiveData<R>()
    result.addSource(this) { value -> result.addSource(mapper(value)) { result.value = it } }
    return result
}

// endregion
