/*
 * Returns the fragment captured at construction on every call, unchanged.
 */
package com.rentetor.rentetor.ui.chat.chatroom

import androidx.fragment.app.Fragment

class FragmentOwnerProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke() = fragment
}
