/*
 * Hands out shared executors by task kind. The no-argument constructor gives disk work one thread,
 * network and quickbloxIO work three each, and UI work the main looper. The primary constructor
 * accepts other executors.
 */
package com.rentetor.rentetor.core

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * Global executor pools for the whole application.
 */
open class AppExecutors(
    private val diskIO: Executor,
    private val networkIO: Executor,
    private val mainThread: Executor,
    private val quickbloxIO: Executor
) {
    constructor() : this(
        Executors.newSingleThreadExecutor(),
        Executors.newFixedThreadPool(3),
        MainThreadExecutor(),
        Executors.newFixedThreadPool(3)
    )

    fun diskIO(): Executor {
        return diskIO
    }

    fun networkIO(): Executor {
        return networkIO
    }

    fun mainThread(): Executor {
        return mainThread
    }

    fun quickbloxIO(): Executor = quickbloxIO

    private class MainThreadExecutor : Executor {
        private val mainThreadHandler = Handler(Looper.getMainLooper())

        /**
         * Runs later on the main thread, never inline, even when called from it.
         */
        override fun execute(command: Runnable) {
            mainThreadHandler.post(command)
        }
    }
}
