package com.rentetor.rentetor

import com.chuckerteam.chucker.api.ChuckerCollector
import timber.log.Timber

/**
 * Reports failed network calls to the debugging tools: Chucker's error list, and the log (where
 * a Flipper plugin would read it; Flipper itself is not part of the build).
 */
object DebugUtils {

    fun logChuckerThrowable(error: Throwable, chuckerCollector: ChuckerCollector) {
        chuckerCollector.onError("RentetorApi", error)
    }

    fun logFlipperThrowable(error: Throwable) {
        Timber.e(error, "RentetorApi call failed")
    }
}
