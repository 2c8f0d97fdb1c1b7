/*
 * Asks for a refresh by pushing Unit into the shared LiveData that observers watch.
 */
package com.rentetor.rentetor.data

import androidx.lifecycle.MutableLiveData

internal class PagedEventsNewRefreshTrigger(
    private val refreshTrigger: MutableLiveData<Unit>
) : () -> Unit {

    override fun invoke() {
        // setValue must be called on the main thread.
        refreshTrigger.value = Unit
    }

}
