/*
 * Calls the owner producer on each invocation, so the owner is resolved lazily, and returns that
 * owner's view model store.
 */
package com.rentetor.rentetor.ui.chat.chatroom

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer2(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore {

    override fun invoke() = ownerProducer().viewModelStore
}
