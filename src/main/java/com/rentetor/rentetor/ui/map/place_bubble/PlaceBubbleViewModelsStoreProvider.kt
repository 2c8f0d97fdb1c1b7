/*
 * Resolves the ViewModelStore lazily: each invoke calls ownerProducer again and returns that
 * owner's current store, caching nothing.
 */
package com.rentetor.rentetor.ui.map.place_bubble

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class PlaceBubbleViewModelsStoreProvider(
        private val ownerProducer: () -> ViewModelStoreOwner) : Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}
