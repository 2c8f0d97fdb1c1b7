/*
 * Decides, per key, whether enough time has passed to fetch again. shouldFetch returns true on a
 * key's first call, or once the timeout has elapsed, and records the current time; reset forgets a
 * key so its next call returns true. Both methods are synchronized on the instance.
 */
package com.rentetor.rentetor.core

import android.os.SystemClock

import androidx.collection.ArrayMap

import java.util.concurrent.TimeUnit

/**
 * Utility class that decides whether we should fetch some data or not.
 */
class RateLimiter<KEY>(timeout: Int, timeUnit: TimeUnit) {
    private val timestamps = ArrayMap<KEY, Long>()
    private val timeout: Long = timeUnit.toMillis(timeout.toLong())
    @Synchronized
    fun shouldFetch(key: KEY): Boolean {
        val lastFetched = timestamps[key]
        val now = now()
        if (lastFetched == null) {
            timestamps[key] = now
            return true
        }
        // The comparison is strict: with a 10-minute timeout (600000 ms), a fetch at 1000 and a
        // call at 601000 give exactly 600000, which returns false.
        if (now - lastFetched > timeout) {
            timestamps[key] = now
            return true
        }
        return false
    }

    private fun now(): Long {
        // Uptime does not advance during deep sleep, so the timeout counts only time the device
        // was awake.
        return SystemClock.uptimeMillis()
    }

    @Synchronized
    fun reset(key: KEY) {
        timestamps.remove(key)
    }
}
