/*
 * Forwards to the MediatorLiveData only the responses for reject-incoming-request actions,
 * whatever their result state.
 */
package com.rentetor.rentetor.ui.community

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

import com.rentetor.rentetor.ui._utils.UserItemRelationButton
import com.rentetor.rentetor.ui._utils.UserRelationActionDelegate

internal class RejectIncomingRequestFilter<T>(
    private val mutableLiveData: MediatorLiveData<T>
) : Observer<T> {

    override fun onChanged(o: T) {
        // The cast throws on any other type, so the observed source must emit Response objects.
        o as UserRelationActionDelegate.Response
        if (o.request.action is UserItemRelationButton.Action.RejectIncomingRequest) {
            mutableLiveData.value = o
        }
    }
}
