/*
 * Calls the owner producer again on every invoke and returns its view model store, failing with
 * ClassCastException for any non-owner object.
 */
package com.rentetor.rentetor.ui.map

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreProviderSecond(private val ownerProducer: () -> Any) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = (ownerProducer() as ViewModelStoreOwner).viewModelStore
}
