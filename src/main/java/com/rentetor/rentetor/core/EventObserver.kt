/*
 * Delivers each Event's content to the handler at most once. Null events, events already handled
 * and null content are all skipped.
 */
package com.rentetor.rentetor.core

import androidx.lifecycle.Observer

class EventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<Event<T>> {

    override fun onChanged(event: Event<T>?) {
        event?.getContentIfNotHandled()?.let { value ->
            onEventUnhandledContent(value)
        }
    }
}
