/*
 * Forwards every relation-action response to the MediatorLiveData except dismiss-suggestion and
 * reject-incoming-request actions. This is the reverse of the two single-action filters.
 */
package com.rentetor.rentetor.ui.community

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

import com.rentetor.rentetor.ui._utils.UserItemRelationButton
import com.rentetor.rentetor.ui._utils.UserRelationActionDelegate

internal class NotDismissedOrRejectedFilter<T>(
        private val mutableLiveData: MediatorLiveData<T>
) : Observer<T> {

    override fun onChanged(o: T) {
        o as UserRelationActionDelegate.Response
        // The early return drops both excluded actions. Every other action passes through whatever
        // its result state.
        if (o.request.action is UserItemRelationButton.Action.DismissSuggestion ||
                o.request.action is UserItemRelationButton.Action.RejectIncomingRequest) return
        mutableLiveData.value = o
    }
}
