package com.rentetor.rentetor.ui.edit_profile

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

// Forwards the identifier only when it differs from the one of the loaded profile.
internal class IdentifierChangeObserver(
        private val mutableLiveData: MediatorLiveData<String>,
        private val model: EditProfileViewModel
) : Observer<String> {
    override fun onChanged(s: String?) {
        // While no profile is loaded this compares against null, so any non-null identifier is
        // forwarded.
        if (s != model.refreshUserProfileData.value?.identifier) {
            mutableLiveData.value = s
        }
    }
}
