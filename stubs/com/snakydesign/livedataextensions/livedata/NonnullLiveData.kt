// Stand-in for com.snakydesign.livedataextensions.livedata.NonnullLiveData (the LiveData extensions
// fork no registry serves), written from the app's calls: NonnullLiveData(initial), value never null.
package com.snakydesign.livedataextensions.livedata

import androidx.lifecycle.MutableLiveData

/** A MutableLiveData that starts with [initialValue], so its value is never null. */
open class NonnullLiveData<T : Any>(private val initialValue: T) : MutableLiveData<T>(initialValue) {
    override fun getValue(): T = super.getValue() ?: initialValue
}
