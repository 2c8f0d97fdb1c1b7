/*
 * Looks up the ViewModelStore lazily, asking the producer for its owner on every call instead of
 * caching it.
 */
package com.rentetor.rentetor.ui.user_details

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore {

    override fun invoke() = ownerProducer().viewModelStore
}
