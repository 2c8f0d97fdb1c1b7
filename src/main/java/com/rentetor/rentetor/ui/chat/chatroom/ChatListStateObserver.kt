/*
 * Reacts to chat list state changes by showing the message loading view only for the Loading
 * state, then posting the state to Epoxy's background handler for the list controller.
 */
package com.rentetor.rentetor.ui.chat.chatroom

import androidx.lifecycle.Observer
import com.airbnb.epoxy.EpoxyAsyncUtil
import com.rentetor.rentetor.R
import com.rentetor.rentetor.extensions.setToVisibility
import com.rentetor.rentetor.views.LoadingView

class ChatListStateObserver(
    private val fragment: ChatRoomFragment
) : Observer<ChatRoomContract.ViewState.ChatListState> {

    override fun onChanged(state: ChatRoomContract.ViewState.ChatListState) {
        // The view!! throws if the fragment has no view, so this must only be observed while the
        // view exists.
        fragment.view!!.findViewById<LoadingView>(R.id.lv_loading_messages).setToVisibility(
            state is ChatRoomContract.ViewState.ChatListState.Loading
        )

        EpoxyAsyncUtil.getAsyncBackgroundHandler().post(SetListStateRunnable(fragment, state))
    }
}
