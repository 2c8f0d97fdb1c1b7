/*
 * Returns the fragment's arguments bundle at call time, throwing IllegalStateException when the
 * fragment has no arguments set.
 */
package com.rentetor.rentetor.ui.chat.chatroom

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArgumentsGetter(
    private val fragment: Fragment
) : () -> Bundle {

    override fun invoke() = fragment.arguments
        ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
