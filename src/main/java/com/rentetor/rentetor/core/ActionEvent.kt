/*
 * A LiveData that delivers each set value once. setValue raises a pending flag and the observer
 * wrapper lowers it before forwarding, so each value reaches only the first observer notified and
 * is not replayed when an observer becomes active again.
 */
package com.rentetor.rentetor.core

import android.util.Log
import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class ActionEvent<T> : MutableLiveData<T>() {
    private val mPending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        if (hasActiveObservers()) {
            Log.w(TAG, "Multiple observers registered but only one will be notified of changes.")
        }

        // Observe the internal MutableLiveData
        super.observe(owner, Observer { t ->
            if (mPending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        })
    }

    @MainThread
    override fun setValue(t: T) {
        // The flag must be set before super.setValue, which dispatches at once to active observers
        // that check it.
        mPending.set(true)
        super.setValue(t)
    }

    @MainThread
    fun call(t: T) {
        setValue(t)
    }

    companion object {
        private const val TAG = "ActionEvent"
    }
}

fun ActionEvent<Unit>.call() {
    call(Unit)
}
