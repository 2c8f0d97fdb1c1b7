// Stand-in for com.snakydesign.livedataextensions.livedata.NonnullMediatorLiveData (the LiveData
// extensions fork no registry serves), written from the app's calls: NonnullMediatorLiveData(initial),
// addSource/removeSource, value never null.
package com.snakydesign.livedataextensions.livedata

import android.os.Looper
import androidx.lifecycle.MediatorLiveData

/**
 * A MediatorLiveData that starts with [initialValue]. Made off the main thread, the initial value is
 * posted; until it lands, value reads as [initialValue].
 */
open class NonnullMediatorLiveData<T : Any>(private val initialValue: T) : MediatorLiveData<T>() {
    init {
        if (Looper.myLooper() == Looper.getMainLooper()) value = initialValue else postValue(initialValue)
    }

    override fun getValue(): T = super.getValue() ?: initialValue
}
