/*
 * Decides, per error type, whether an error should be shown, throttling by call count, elapsed
 * time or both. It keeps per-type counters and last-emission times between calls. Types with no
 * configured limit always emit.
 */
package com.rentetor.rentetor.core

import com.rentetor.rentetor.network.ApiErrorType
import org.joda.time.DateTime
import org.joda.time.Minutes
import org.joda.time.Seconds

class ErrorLimiter(private val limits: Map<ApiErrorType, Limit>) {
    /**
     * Calls counted since the last emission, per type.
     */
    private val tries: MutableMap<ApiErrorType, Int> = mutableMapOf()
    /**
     * Epoch millis of the last emission, per type. A missing entry reads as 0, so the first time
     * check always passes.
     */
    private val lastEmitted: MutableMap<ApiErrorType, Long> = mutableMapOf()

    companion object {
        private val defaultLimits = mapOf(ApiErrorType.NETWORK_ERROR to Limit.TriesOrTime(20, Minutes.minutes(5).toStandardSeconds()))
        // Returns a new instance with its own counters each time, unlike sharedDefault, which
        // returns one lazily created instance reused by every caller.
        fun default() = ErrorLimiter(defaultLimits)

        private val sharedDefaultInstance by lazy { ErrorLimiter(defaultLimits) }

        fun sharedDefault() = sharedDefaultInstance

    }

    sealed class Limit {
        class Tries(val triesBeforeEmitting: Int) : Limit()
        class Time(val timeBeforeEmitting: Seconds): Limit()
        class TriesAndTime(val triesBeforeEmitting: Int, val timeBeforeEmitting: Seconds): Limit()
        class TriesOrTime(val triesBeforeEmitting: Int, val timeBeforeEmitting: Seconds): Limit()
    }

    fun shouldEmit(type: ApiErrorType): Boolean {
        val currentLimit = limits[type] ?: return true
        return when (currentLimit) {
            is Limit.Tries -> {
                val currentTries = tries[type]

                when (currentTries) {
                    null -> {
                        tries[type] = 1
                        true
                    }

                    else -> {
                        val nextIteration = currentTries + 1
                        // With a limit of 3, the calls go true, false, true, then false, false,
                        // true. After the first call, every third call emits.
                        if (nextIteration >= currentLimit.triesBeforeEmitting) {
                            tries[type] = 0
                            true
                        } else {
                            tries[type] = nextIteration
                            false
                        }
                    }
                }
            }

            is Limit.TriesAndTime -> {
                val currentTries = tries[type]
                val currentEpoch = lastEmitted[type] ?: 0
                val camelCurrent = DateTime(currentEpoch)
                val now = DateTime()

                // A first call with no count yet satisfies the tries check.
                val hasMetTries = currentTries == null || currentTries + 1 >= currentLimit.triesBeforeEmitting
                // The comparison is strict, so exactly timeBeforeEmitting seconds is not enough.
                val hasMetTime = Seconds.secondsBetween(camelCurrent, now)
                    .isGreaterThan(currentLimit.timeBeforeEmitting)

                // Both conditions must hold, but a first call passes both, since there is no count
                // and the epoch is 0.
                if (hasMetTries && hasMetTime) {
                    lastEmitted[type] = now.millis
                    tries[type] = 0
                    true
                } else {
                    // The count still grows while the time condition blocks emission.
                    tries[type] = (currentTries ?: 0) + 1
                    false
                }
            }

            is Limit.Time -> {
                val currentEpoch = lastEmitted[type] ?: 0
                val camelCurrent = DateTime(currentEpoch)
                val now = DateTime()

                val hasMetTime = Seconds.secondsBetween(camelCurrent, now)
                    .isGreaterThan(currentLimit.timeBeforeEmitting)

                // Only an emission restarts the window. Suppressed calls do not push it back.
                if (hasMetTime) lastEmitted[type] = now.millis

                hasMetTime
            }


            is Limit.TriesOrTime -> {
                val currentTries = tries[type]
                val currentEpoch = lastEmitted[type] ?: 0
                val camelCurrent = DateTime(currentEpoch)
                val now = DateTime()

                val hasMetTries = currentTries == null || currentTries + 1 >= currentLimit.triesBeforeEmitting
                val hasMetTime = Seconds.secondsBetween(camelCurrent, now)
                    .isGreaterThan(currentLimit.timeBeforeEmitting)

                // With the default of 20 and 5 minutes, the first call emits and sets the count to
                // 0. After that, the 20th call emits, or an earlier call does once more than 300
                // seconds have passed.
                if (hasMetTries || hasMetTime) {
                    lastEmitted[type] = now.millis
                    tries[type] = 0
                    true
                } else {
                    tries[type] = (currentTries ?: 0) + 1
                    false
                }
            }
        }
    }
}
