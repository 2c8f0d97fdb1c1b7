/*
 * Base ViewModel that publishes a result to observers. setResult wraps the value in Event and
 * posts it, so it can be called from any thread. Subclasses supply a Factory that implements
 * build().
 */
package com.rentetor.rentetor.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.rentetor.rentetor.core.Event

abstract class CallbackViewModel<ResultType> : ViewModel() {

    private val _result = MutableLiveData<Event<ResultType>>()
    val result: LiveData<Event<ResultType>> = _result

    fun setResult(result: ResultType) {
        _result.postValue(Event(result))
    }

    abstract class Factory<ResultType> : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            // Ignores modelClass and returns whatever build() creates, cast to T without a check.
            return build() as T
        }

        protected abstract fun build(): CallbackViewModel<ResultType>
    }
}
