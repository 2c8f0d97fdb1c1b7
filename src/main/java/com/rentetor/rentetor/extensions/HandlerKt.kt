/*
 * Adapts a Handler into an Executor whose commands are posted to its looper.
 */
package com.rentetor.rentetor.extensions

import android.os.Handler
import java.util.concurrent.Executor

fun Handler.toExecutor(): Executor =
    Executor { command -> post(command) }
