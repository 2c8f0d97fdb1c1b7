/*
 * On each call, asks the producer for an owner and returns that owner's ViewModelStore, without
 * caching either one.
 */
package com.rentetor.rentetor.ui.user_details

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider2(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore {

    override fun invoke() = ownerProducer().viewModelStore
}
