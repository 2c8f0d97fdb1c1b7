/*
 * Defers store lookup: each call asks ownerProducer for its current owner and returns that owner's
 * viewModelStore, nothing cached between calls.
 */
package com.rentetor.rentetor.ui.edit_profile

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class EditProfileFragmentViewModelStoreProducer2(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : () -> ViewModelStore {
    override fun invoke() = ownerProducer().viewModelStore
}
