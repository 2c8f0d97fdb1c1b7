/*
 * Delays a callback until no new value has arrived for delay milliseconds, running it on the main
 * thread. Each call cancels the pending runnable and posts a fresh one. The owner's lifecycle
 * pauses this work on stop and restarts it on start.
 */
package com.rentetor.rentetor.core

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

class Debounce<RequestValue>(
    owner: LifecycleOwner,
    private val delay: Long
) : LifecycleObserver {

    private var worker: DebounceRunnable<RequestValue>? = null
    private val handler: Handler
    var callback: ((RequestValue) -> (Unit))? = null

    init {
        owner.lifecycle.addObserver(this)
        handler = Handler(Looper.getMainLooper())
    }

    fun call(requestValue: RequestValue) {
        // Without a callback the value is dropped, not queued.
        val currentCallback = callback ?: return
        val currentWorker = worker
        // Replacing the pending runnable is what makes only the latest value within the delay
        // window get delivered.
        if (currentWorker != null) handler.removeCallbacks(currentWorker)
        val tempWorker = DebounceRunnable(
            requestValue = requestValue,
            callback = currentCallback
        , innerCallback =  {
            handler.removeCallbacks(worker!!)
            worker = null
        })
        worker = tempWorker
        handler.postDelayed(tempWorker, delay)
    }

    fun cancelPendingCallback() {
        val currentWorker = worker
        if (currentWorker != null) handler.removeCallbacks(currentWorker)
        worker = null
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        val currentWorker = worker
        // Reposts the held value with the full delay again, not the time that was left.
        if (currentWorker != null) call(requestValue = currentWorker.requestValue)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        val currentWorker = worker
        // The worker reference is kept, so onStart can reschedule it.
        if (currentWorker != null) handler.removeCallbacks(currentWorker)
    }

    private data class DebounceRunnable<RequestValue>(
        val requestValue: RequestValue,
        val callback: (RequestValue) -> Unit,
        val innerCallback: () -> Unit
    ) : Runnable {
        override fun run() {
            innerCallback()
            callback(requestValue)
        }

    }
}
