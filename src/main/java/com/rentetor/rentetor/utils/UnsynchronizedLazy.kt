package com.rentetor.rentetor.utils

/**
 * A lazy value for main-thread use only: no lock is taken.
 */
fun <T> unsynchronizedLazy(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)
