// Stand-in for com.snakydesign.livedataextensions.livedata.SingleLiveData (the LiveData extensions
// fork no registry serves), written from the app's calls: what toSingleLiveData() returns.
package com.snakydesign.livedataextensions.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/** Emits only the first value of [source]; after it, [source] is no longer observed. */
class SingleLiveData<T>(source: LiveData<T>) : MediatorLiveData<T>() {
    init {
        addSource(source) {
            removeSource(source)
            value = it
        }
    }
}
