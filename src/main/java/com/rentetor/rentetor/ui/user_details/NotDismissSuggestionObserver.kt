/*
 * Forwards into a MediatorLiveData every relation action response whose request action is anything
 * but DismissSuggestion, the complement of DismissSuggestionObserver.
 */
package com.rentetor.rentetor.ui.user_details

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.rentetor.rentetor.ui._utils.UserItemRelationButton
import com.rentetor.rentetor.ui._utils.UserRelationActionDelegate

/**
 * Emits value to mutableLiveData if it's not dismissSuggestion action
 */
class NotDismissSuggestionObserver<T>(
    private val mutableLiveData: MediatorLiveData<T>
) : Observer<T> {
    override fun onChanged(t: T) {
        // T must be a UserRelationActionDelegate.Response at runtime; any other value makes this
        // cast throw ClassCastException before anything is forwarded.
        val UserRelationRequest = (t as UserRelationActionDelegate.Response).request
        if (UserRelationRequest.action !is UserItemRelationButton.Action.DismissSuggestion) {
            mutableLiveData.value = t
        }
    }
}
