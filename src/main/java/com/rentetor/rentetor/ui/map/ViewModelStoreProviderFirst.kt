/*
 * On each invoke, calls the producer and returns that owner's view model store; a
 * ClassCastException follows if the object is not a ViewModelStoreOwner.
 */
package com.rentetor.rentetor.ui.map

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreProviderFirst(private val ownerProducer: () -> Any) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = (ownerProducer() as ViewModelStoreOwner).viewModelStore
}
