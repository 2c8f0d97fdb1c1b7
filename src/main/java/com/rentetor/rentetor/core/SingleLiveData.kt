package com.rentetor.rentetor.core

import android.os.Handler
import android.os.Looper

import androidx.annotation.MainThread
import androidx.lifecycle.MutableLiveData

import java.util.concurrent.atomic.AtomicBoolean

/**
 * A MutableLiveData that accepts only the first value set or posted to it.
 *
 * @param <T> The type of data held by this instance
 */
open class SingleLiveData<T> : MutableLiveData<T>() {
    /**
     * One flag serves setValue and postValue, so whichever comes first wins. A set after a pending
     * post is dropped too.
     */
    private val emitted = AtomicBoolean(false)

    override fun setValue(t: T?) {
        if (emitted.compareAndSet(false, true)) {
            super.setValue(t)
        }
    }

    @MainThread
    override fun postValue(value: T?) {
        if (emitted.compareAndSet(false, true)) {
            Handler(Looper.getMainLooper()).post { super.setValue(value) }
        }
    }

    companion object {
        fun <T> from(value: T): SingleLiveData<T> {
            val data = SingleLiveData<T>()

            // setValue is only allowed on the main thread, so other threads post, and delivery
            // happens later.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                data.value = value
            } else {
                data.postValue(value)
            }

            return data
        }
    }
}
