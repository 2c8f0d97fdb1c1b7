/*
 * Forwards only true values to the MediatorLiveData. False and null are dropped rather than
 * emitted, so downstream observers only ever see true.
 */
package com.rentetor.rentetor.ui.community

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

internal class TrueValueFilter<T>(
        private val mutableLiveData: MediatorLiveData<T>
) : Observer<T> {

    override fun onChanged(o: T) {
        o as Boolean?
        if (o == true) {
            mutableLiveData.value = o
        }
    }
}
