/*
 * Back callback, enabled from construction, that sends each back press to the chat room view
 * model, looked up on the fragment only when the press happens.
 */
package com.rentetor.rentetor.ui.chat.chatroom

import androidx.activity.OnBackPressedCallback

class BackPressedCallback(fragment: ChatRoomFragment) : OnBackPressedCallback(true) {

    private val fragment: ChatRoomFragment

    init {
        this.fragment = fragment
    }

    override fun handleOnBackPressed() {
        fragment.viewModel.backClicked()
    }
}
